package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.TweenTarget;

/**
 * Everything is placed relative to anchor, with a horizontal center at anchor x + 375. The
 * purchase button, its texts and its mark use fixed y values (244, 224, 272, 289) that do not
 * follow anchor.getY(), so moving anchor vertically leaves them in place.
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {
	EnsoGame game;
	private AssetManager assets;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private TweenTarget alphaTrack;
	private GlyphLayout layout;
	private String errorText1;
	private String errorText2;
	boolean hasError;
	TweenTarget anchor;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;

	// Draws the settings button: a body with a circle at each end, then a smaller inner layer on top.
	public void drawSettingsRing() {
		// Depth test and blending are switched on here and off again at the end whether or not
		// anything was drawn. Callers always leave this method with both disabled, even if they
		// had them on before.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 mat = new Matrix4();
		Matrix4 proj = new Matrix4();
		// The whole ring is skipped unless both the shader and the texture pass this check. Each
		// mesh is checked on its own below, so a missing mesh leaves out only its piece.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			//// center body
			float ch = 200;
			// The body comes to anchor + 375 in x and anchor + 315 (375 - 60) in y, and every
			// piece of the ring uses that same y.
			mat.idt().scale(ch/2.0f,25,1).trn(anchor.getX()+375,anchor.getY()+375+-60,0);
			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();
			// The two flanking circles also use this u_color, because it is not set again until
			// the inner body. Setting a color between the body and the circles would recolor them.
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.accentColor.I,palette.accentColor.J,palette.accentColor.K, palette.accentColor.L);
			if(assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// flanking circles
			float fh = 200;

			// The circle x values are the body's x minus and plus fh/2.0f, 100 units either side.
			// With anchor x 0 they come to 275 and 475.
			mat.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// inner center body
			mat.idt().scale(ch/2.0f,20,1).trn(anchor.getX()+375,anchor.getY()+375+-60,0);

			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			// The inner pieces pass 0.8 of the outer values (20 of 25 here, 0.8 of 1 for the
			// circles) and are drawn after the outer ones, in outlineColor.
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I,palette.outlineColor.J,palette.outlineColor.K, palette.outlineColor.L);
			if(assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			//// inner flanking circles
			mat.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.e();
			batch.b();
		 	batch.a((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	com.badlogic.gdx.scenes.scene2d.ui.Button backToMenuButton2;
	// Draws the version page: purchase button, titles and texts, and the mark on the purchase button.
	public void drawModeOverlay() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 mat = new Matrix4();
		Matrix4 proj = new Matrix4();
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("shader/distancefont", ShaderProgram.class)
				&& assets.isLoaded("font/regular_con32_s32-3.fnt")
				&& assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.a(camera.f);
			batch.a();
			// A texture whose a() is 450 is drawn with 400 (450 × 0.8888889).
			float backScale = 0.8888889f;
			if(PurchaseSystem.hasManager()) {
				// flagOffsetY is repeated as the literal 244 in the buy text position below, so
				// change both together.
				int flagOffsetY = 244;
				// purchase button sprite
				if (backToMenuButton2.x()) {
					batch.a(palette.flagColorOn);
					batch.a(assets.get("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).a() * backScale, assets.get("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(palette.textColor);
					// The front image takes its position and size from button_google_back.png, not
					// from its own texture, so both layers share one rectangle. The two branches
					// differ only in flagColorOn versus flagColorOff for the back layer.
					batch.a(assets.get("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).a() * backScale, assets.get("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(com.badlogic.gdx.graphics.Color.c);
				} else {
					batch.a(palette.flagColorOff);
					batch.a(assets.get("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).a() * backScale, assets.get("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(palette.textColor);
					batch.a(assets.get("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).a() * backScale, assets.get("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(com.badlogic.gdx.graphics.Color.c);
				}
			}
			batch.b();
			batch.a((ShaderProgram)null);

			//// text
		 	batch.a(assets.get("shader/distancefont", ShaderProgram.class));
			batch.a(camera.f);
			batch.a();
			float titleOffsetY = 315;
			float creditsMargin = 20f;
			if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(0.5f, 0.5f);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.8f, 0.8f);

				// layout is shared. Every x and y below uses the values left by the setText just
				// before its draw, so each setText must stay ahead of its draw and be given the
				// same text.
				layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"));
				// Titles take their alpha from alphaTrack.getScale(). The buy, price and restore
				// texts use palette.textColor as it is and so do not follow that fade.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"),
						anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY + (layout.c_3/2));

				if(hasError) {
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText1);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					// errorText1 goes at anchor y + 1.5 × its layout.c_3 + creditsMargin, and
					// errorText2 at anchor y + creditsMargin.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText1,
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3/2) + layout.c_3 + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText2);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText2,
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + creditsMargin);
				}

				if(PurchaseSystem.hasManager()) {
					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// The x here is anchor x + 405, which is 30 right of the button's 375 line
					// (-30 + 405 + 30).
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase(),
							anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.get("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 244 + (layout.c_3/2) + (layout.c_3/1.3f));

					// The regular font's h() value drops to 0.6 for the price line and returns to
					// 0.8 at the end of this branch. Anything drawn in between inherits 0.6, and
					// an early exit would leave it at 0.6.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.6f, 0.6f);
					// When d() gives null, mode_buytext2 is shown in place of the price.
					if(PurchaseSystem.getInformation("fullversion").getLocalPricing() != null) {
						// Only digits, '.', ',' and '-' survive, so "$0.99" becomes "0.99" before
						// a space and c() are appended.
						String priceText = PurchaseSystem.getInformation("fullversion").getLocalPricing().replaceAll("[^\\d.,-]", "");
						priceText += " " + PurchaseSystem.getInformation("fullversion").getPriceCurrencyCode();
						layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), priceText);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, priceText,
								anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.get("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 224 + (layout.c_3 / 1.3f));
					}
					else {
						layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"));
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"),
									anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.get("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 224 + (layout.c_3 / 1.3f));
					}

					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.8f, 0.8f);
					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2));

					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle") ));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle")),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2) - layout.c_3 - layout.c_3);

					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
							 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
							 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()) );
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
								 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
								 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2) - layout.c_3 - layout.c_3 - layout.c_3 - layout.c_3);
				}
				else {
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// Restore texts stack upward from anchor y + creditsMargin (20): text5 at 1.5
					// × c_3, text4 at 3 × c_3 and text3 at 4.5 × c_3, each using its own
					// layout.c_3.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + (layout.c_3 / 2)  + layout.c_3 + (layout.c_3 / 2) + layout.c_3 + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + (layout.c_3 / 2) + layout.c_3 + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + creditsMargin);
				}
			}
			batch.b();
		 	batch.a((ShaderProgram)null);


		 	//// mark on the purchase button
		 	batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();
			// The mark is drawn only when PurchaseSystem.c() is true, the same condition as the
			// button sprite.
			if(PurchaseSystem.hasManager()) {
				//// two bars rotated by 45 degrees
				mat.idt().rotate(0, 0, 1, 45).scale(0.088f,0.08f,1).trn(anchor.getX() - 30 + 405 - 48,289,0);
				proj = camera.f.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
				assets.get("data/mytexture.png", Texture.class).e();
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);

				if (assets.isLoaded("buttonleftmainborder")) {
					assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				// The second bar uses x anchor + 335 and y 292, that is 8 right of and 3 above the
				// first bar at anchor + 327 and 289.
				mat.idt().rotate(0, 0, 1, 45).scale(0.028f,0.1f,1).trn(anchor.getX() - 30 + 405 - 40,289+3,0);
				proj = camera.f.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
				if (assets.isLoaded("buttonleftmainborder")) {
					assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				//// circle around the mark
				mat.idt().scale(0.45f,0.45f,1).trn(anchor.getX() - 30 + 405 - 65,272,0);
				// The circle uses x anchor + 310 and y 272, left of and below both bars.
				proj = camera.f.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
				if (assets.isLoaded("powerupcirclemesh")) {
					assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
			}
			batch.e();
			batch.b();
		 	batch.a((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
}
