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
public class CircleButtonRenderer implements com.badlogic.gdx.n {
	EnsoGame game;
	private AssetManager assets;
	private com.badlogic.gdx.graphics.g2d.l batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.j camera;
	private TweenTarget alphaTrack;
	private GlyphLayout layout;
	private String errorText1;
	private String errorText2;
	boolean hasError;
	TweenTarget anchor;
	com.badlogic.gdx.f.a.a.a_2 centerSelector;
	com.badlogic.gdx.f.a.a.a_2 antiLeftButton2;
	com.badlogic.gdx.f.a.a.a_2 antiRightButton;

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
		if(assets.b("shader/circleseg", ShaderProgram.class)
				&& assets.b("data/mytexture.png", Texture.class)) {
			batch.a(assets.a("shader/circleseg", ShaderProgram.class));
			batch.a();
			//// center body
			float ch = 200;
			// The body comes to anchor + 375 in x and anchor + 315 (375 - 60) in y, and every
			// piece of the ring uses that same y.
			mat.b().d(ch/2.0f,25,1).a(anchor.getX()+375,anchor.getY()+375+-60,0);
			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.a("data/mytexture.png", Texture.class).e();
			// The two flanking circles also use this u_color, because it is not set again until
			// the inner body. Setting a color between the body and the circles would recolor them.
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color", palette.accentColor.I,palette.accentColor.J,palette.accentColor.K, palette.accentColor.L);
			if(assets.c("buttonsettingbody")) {
				assets.a("buttonsettingbody", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// flanking circles
			float fh = 200;

			// The circle x values are the body's x minus and plus fh/2.0f, 100 units either side.
			// With anchor x 0 they come to 275 and 475.
			mat.b().d(1,1,1).b(0,0,1,90).a(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.b().d(1,1,1).b(0,0,1,-90).a(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// inner center body
			mat.b().d(ch/2.0f,20,1).a(anchor.getX()+375,anchor.getY()+375+-60,0);

			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			// The inner pieces pass 0.8 of the outer values (20 of 25 here, 0.8 of 1 for the
			// circles) and are drawn after the outer ones, in outlineColor.
			assets.a("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I,palette.outlineColor.J,palette.outlineColor.K, palette.outlineColor.L);
			if(assets.c("buttonsettingbody")) {
				assets.a("buttonsettingbody", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			//// inner flanking circles
			mat.b().d(0.8f,0.8f,1).b(0,0,1,90).a(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.b().d(0.8f,0.8f,1).b(0,0,1,-90).a(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.f.a();
			proj.b(mat);
			assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.c("buttonsettingcircle")) {
				assets.a("buttonsettingcircle", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.e();
			batch.b();
		 	batch.a((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	com.badlogic.gdx.f.a.a.a_2 backToMenuButton2;
	// Draws the version page: purchase button, titles and texts, and the mark on the purchase button.
	public void drawModeOverlay() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 mat = new Matrix4();
		Matrix4 proj = new Matrix4();
		if(assets.b("shader/circleseg", ShaderProgram.class)
				&& assets.b("shader/distancefont", ShaderProgram.class)
				&& assets.c("font/regular_con32_s32-3.fnt")
				&& assets.c("font/bold_con56_s32-3.fnt")
				&& assets.b("i18n/MyBundle", I18NBundle.class)
				&& assets.b("data/mytexture.png", Texture.class)) {
			batch.a(camera.f);
			batch.a();
			// A texture whose a() is 450 is drawn with 400 (450 × 0.8888889).
			float backScale = 0.8888889f;
			if(PurchaseSystem.c()) {
				// flagOffsetY is repeated as the literal 244 in the buy text position below, so
				// change both together.
				int flagOffsetY = 244;
				// purchase button sprite
				if (backToMenuButton2.x()) {
					batch.a(palette.flagColorOn);
					batch.a(assets.a("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.a("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.a("data/button_google_back.png", Texture.class).a() * backScale, assets.a("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(palette.textColor);
					// The front image takes its position and size from button_google_back.png, not
					// from its own texture, so both layers share one rectangle. The two branches
					// differ only in flagColorOn versus flagColorOff for the back layer.
					batch.a(assets.a("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.a("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.a("data/button_google_back.png", Texture.class).a() * backScale, assets.a("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(com.badlogic.gdx.graphics.b_2.c);
				} else {
					batch.a(palette.flagColorOff);
					batch.a(assets.a("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.a("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.a("data/button_google_back.png", Texture.class).a() * backScale, assets.a("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(palette.textColor);
					batch.a(assets.a("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.a("data/button_google_back.png", Texture.class).a() * backScale) / 2.0f, flagOffsetY, assets.a("data/button_google_back.png", Texture.class).a() * backScale, assets.a("data/button_google_back.png", Texture.class).b() * backScale);
					batch.a(com.badlogic.gdx.graphics.b_2.c);
				}
			}
			batch.b();
			batch.a((ShaderProgram)null);

			//// text
		 	batch.a(assets.a("shader/distancefont", ShaderProgram.class));
			batch.a(camera.f);
			batch.a();
			float titleOffsetY = 315;
			float creditsMargin = 20f;
			if(assets.c("font/regular_con32_s32-3.fnt") && assets.c("font/bold_con56_s32-3.fnt")) {
				assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(0.5f, 0.5f);
				assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.8f, 0.8f);

				// layout is shared. Every x and y below uses the values left by the setText just
				// before its draw, so each setText must stay ahead of its draw and be given the
				// same text.
				layout.setText(assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"));
				// Titles take their alpha from alphaTrack.getScale(). The buy, price and restore
				// texts use palette.textColor as it is and so do not follow that fade.
				assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
				assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"),
						anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY + (layout.c_3/2));

				if(hasError) {
					layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText1);
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					// errorText1 goes at anchor y + 1.5 × its layout.c_3 + creditsMargin, and
					// errorText2 at anchor y + creditsMargin.
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText1,
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3/2) + layout.c_3 + creditsMargin);

					layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText2);
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText2,
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + creditsMargin);
				}

				if(PurchaseSystem.c()) {
					layout.setText(assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase());
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// The x here is anchor x + 405, which is 30 right of the button's 375 line
					// (-30 + 405 + 30).
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase(),
							anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.a("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 244 + (layout.c_3/2) + (layout.c_3/1.3f));

					// The regular font's h() value drops to 0.6 for the price line and returns to
					// 0.8 at the end of this branch. Anything drawn in between inherits 0.6, and
					// an early exit would leave it at 0.6.
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.6f, 0.6f);
					// When d() gives null, mode_buytext2 is shown in place of the price.
					if(PurchaseSystem.b("fullversion").d() != null) {
						// Only digits, '.', ',' and '-' survive, so "$0.99" becomes "0.99" before
						// a space and c() are appended.
						String priceText = PurchaseSystem.b("fullversion").d().replaceAll("[^\\d.,-]", "");
						priceText += " " + PurchaseSystem.b("fullversion").c();
						layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), priceText);
						assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, priceText,
								anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.a("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 224 + (layout.c_3 / 1.3f));
					}
					else {
						layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.a ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"));
						assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.a ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"),
									anchor.getX() - 30 + 405 + 30 - (layout.b / 2), (assets.a("data/button_google_back.png", Texture.class).b() * backScale) / 2 + 224 + (layout.c_3 / 1.3f));
					}

					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.8f, 0.8f);
					layout.setText(assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"));
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2));

					layout.setText(assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
							assets.a("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
							assets.a("i18n/MyBundle", I18NBundle.class).format("main_antititle") ));
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
								assets.a("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
								assets.a("i18n/MyBundle", I18NBundle.class).format("main_antititle")),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2) - layout.c_3 - layout.c_3);

					layout.setText(assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
							 assets.a("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
							 assets.a("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()) );
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.I,palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
					assets.a("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
								 assets.a("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
								 assets.a("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + titleOffsetY - 56  + (layout.c_3/2) - layout.c_3 - layout.c_3 - layout.c_3 - layout.c_3);
				}
				else {
					layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext3") );
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// Restore texts stack upward from anchor y + creditsMargin (20): text5 at 1.5
					// × c_3, text4 at 3 × c_3 and text3 at 4.5 × c_3, each using its own
					// layout.c_3.
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + (layout.c_3 / 2)  + layout.c_3 + (layout.c_3 / 2) + layout.c_3 + creditsMargin);

					layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext4") );
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + (layout.c_3 / 2) + layout.c_3 + creditsMargin);

					layout.setText(assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext5") );
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.a("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"),
							anchor.getX() + 375 - (layout.b / 2), anchor.getY() + (layout.c_3 / 2) + layout.c_3 + creditsMargin);
				}
			}
			batch.b();
		 	batch.a((ShaderProgram)null);


		 	//// mark on the purchase button
		 	batch.a(assets.a("shader/circleseg", ShaderProgram.class));
			batch.a();
			// The mark is drawn only when PurchaseSystem.c() is true, the same condition as the
			// button sprite.
			if(PurchaseSystem.c()) {
				//// two bars rotated by 45 degrees
				mat.b().b(0, 0, 1, 45).d(0.088f,0.08f,1).a(anchor.getX() - 30 + 405 - 48,289,0);
				proj = camera.f.a();
				proj.b(mat);
				assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.a("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
				assets.a("data/mytexture.png", Texture.class).e();
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);

				if (assets.c("buttonleftmainborder")) {
					assets.a("buttonleftmainborder", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				// The second bar uses x anchor + 335 and y 292, that is 8 right of and 3 above the
				// first bar at anchor + 327 and 289.
				mat.b().b(0, 0, 1, 45).d(0.028f,0.1f,1).a(anchor.getX() - 30 + 405 - 40,289+3,0);
				proj = camera.f.a();
				proj.b(mat);
				assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
				if (assets.c("buttonleftmainborder")) {
					assets.a("buttonleftmainborder", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				//// circle around the mark
				mat.b().d(0.45f,0.45f,1).a(anchor.getX() - 30 + 405 - 65,272,0);
				// The circle uses x anchor + 310 and y 272, left of and below both bars.
				proj = camera.f.a();
				proj.b(mat);
				assets.a("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.a("shader/circleseg", ShaderProgram.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
				if (assets.c("powerupcirclemesh")) {
					assets.a("powerupcirclemesh", Mesh.class).render(assets.a("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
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
