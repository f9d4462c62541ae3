package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.ThemeColors;

// Holds, among others, the drawing code for the account and purchase buttons,
// their labels and the restore text.
public class OptionsScreen implements n{
	// batch layout
	private l batch;
	private d layout;

	// game variables
	com.jalnetor.enso.GameViewport viewport;
	private j camera;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<a_2> actors;

	// display variable
	private e assets;
	private ThemeColors palette;
	private b.a.a.c statusChecker;
	com.badlogic.gdx.scenes.scene2d.ui.Button accountButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button restoreButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
	private String displayTitle;
	private String errorTitle;
	private String errorMessage;
	boolean errorActive;
	com.badlogic.gdx.scenes.scene2d.ui.Button actor;

	/**
	 * Draws the rounded title frame, the account and restore buttons, their labels and the restore
	 * sign. Depth test and blending are switched on at the start and off at the end even when the
	 * asset check fails, so later drawing starts without them.
	 */
	public void drawOptions()	{
		// GL state
		Gdx.gl20.glEnable(com.badlogic.gdx.graphics.GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(com.badlogic.gdx.graphics.GL20.GL_SRC_ALPHA, com.badlogic.gdx.graphics.GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(com.badlogic.gdx.graphics.GL20.GL_BLEND);

		Matrix4 transform = new Matrix4();
		Matrix4 modelView = new Matrix4();

		// All drawing is skipped unless all three of these checks pass. Only the GL state above
		// and below runs.
		if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class) && assets.isLoaded("i18n/MyBundle", I18NBundle.class) ){

			// draw rounded rectangle
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			{
				// body
				transform.idt().scale(240f/2f,25f,1).trn(viewport.getOffsetX() +375f,accountButton.j()+135f,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				// u_texture and u_color are set once here. The two corner pieces only update
				// u_projTrans, so they reuse this colour.
				assets.get("shader/circleseg", q.class).a("u_texture",0);
				assets.get("data/mytexture.png", m.class).e();
				assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I,palette.buttonBorderColor.J,palette.buttonBorderColor.K,palette.buttonBorderColor.L);
				// Each mesh draws only if its own check passes. If one fails, that piece is left
				// out and the rest still draw.
				if (assets.isLoaded("buttonsettingbody"))	{assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class),4);}

				// left corner
				transform.idt().scale(1f,1f,1f).rotate(0,0,1,90f).trn(viewport.getOffsetX() +375f - 240f/2f,accountButton.j()+135,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);

				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);}

				// right corner
				transform.idt().scale(1f,1f,1f).rotate(0,0,1,-90f).trn(viewport.getOffsetX() +375f + 240f/2f,accountButton.j()+135,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class),4);}

				// body inside
				transform.idt().scale(240f/2f,20f,1).trn(viewport.getOffsetX() +375f,accountButton.j()+135f,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				assets.get("shader/circleseg", q.class).a("u_color",palette.buttonFillColor.I,palette.buttonFillColor.J,palette.buttonFillColor.K,palette.buttonFillColor.L);
				if (assets.isLoaded("buttonsettingbody"))	{assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class),4);}

				// left corner inside
				transform.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90f).trn(viewport.getOffsetX() +375f - 240f/2f,accountButton.j()+135,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class),4);}

				// right corner inside
				transform.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90f).trn(viewport.getOffsetX() +375f + 240f/2f,accountButton.j()+135,0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				if (assets.isLoaded("buttonsettingcircle"))	{assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class),4);}
			}
			batch.b();
			batch.a((q) null);

			//  Draw Google buttons
			batch.a(camera.f);
			batch.a();

			// draw google account button
			if (accountButton.x())	{
				batch.a(palette.buttonActiveColor);
				// The left edge is the button centre minus half the scaled size, with the centre
				// at offsetX + 375. For example, a back texture 450 wide scales by 8/9 to 400, so
				// the edge is at offsetX + 175. The front image reuses the back texture's sizes,
				// so both images must stay the same size.
				batch.a(assets.get("data/button_google_back.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
				batch.a(palette.foregroundColor);
				batch.a(assets.get("data/button_google_front_2.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
				// Active and idle branches run the same three colour steps. Only the colour of the
				// back image differs.
				batch.a(com.badlogic.gdx.graphics.Color.c);
			}
			else{
				batch.a(palette.buttonIdleColor);
				batch.a(assets.get("data/button_google_back.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
				batch.a(palette.foregroundColor);
				batch.a(assets.get("data/button_google_front_2.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,370,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
				batch.a(com.badlogic.gdx.graphics.Color.c);
			}

			// draw google restore purchase button
			if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{

				if (restoreButton.x())	{
					batch.a(palette.buttonActiveColor);
					batch.a(assets.get("data/button_google_back.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
					batch.a(palette.foregroundColor);
					batch.a(assets.get("data/button_google_front_2_buy.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
					batch.a(com.badlogic.gdx.graphics.Color.c);
				}
				else{
					batch.a(palette.buttonIdleColor);
					batch.a(assets.get("data/button_google_back.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
					batch.a(palette.foregroundColor);
					batch.a(assets.get("data/button_google_front_2_buy.png", m.class), 405 + (viewport.getOffsetX() - 30) - assets.get("data/button_google_back.png", m.class).a() * (8f/9f)/2f,264,  assets.get("data/button_google_back.png", m.class).a() * (8f/9f),  assets.get("data/button_google_back.png", m.class).b() * (8f/9f));
					batch.a(com.badlogic.gdx.graphics.Color.c);
				}
			}
			batch.b();
			batch.a((q) null);


			// draw text for google buttons
			batch.a(assets.get("shader/distancefont",q.class));
			batch.a();
			if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt"))	{
				// title of the google button
				assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.8f,0.8f);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.5f,0.5f);
				// layout.b and layout.c_3 are read right after layout.a is called with the same
				// font and string. Keep that pairing when adding text, or positions will use the
				// previous string's values.
				layout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttitle") );
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
				// The title reuses the 135 from the rounded frame, so it is centred inside that
				// frame.
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttitle"),  viewport.getOffsetX() +375f - layout.b/2f, accountButton.j() + layout.c_3/2f +135f);

				// text of the google button
				if (accountButton.x()){
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext2"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					// offsetX - 30 + 405 + 30 is offsetX + 405, which is 30 right of the button
					// centre. The label is therefore shifted right of the button's middle.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext2"),  viewport.getOffsetX() - 30 +405+30 - layout.b/2f, assets.get("data/button_google_back.png", m.class).b() * (8f/9f)/2f + 370 + layout.c_3/2f);
				}
				else{
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext1"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_accounttext1"),  viewport.getOffsetX() - 30 +405+30 - layout.b/2f, assets.get("data/button_google_back.png", m.class).b() * (8f/9f)/2f + 370 + layout.c_3/2f);
				}


				// title of the google account button
				if (displayTitle != null && statusChecker.e() && !errorActive)	{
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), displayTitle );
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,displayTitle,  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + 10);
				}
				//	error title and message
				if (errorActive)	{
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), errorTitle);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					// The title sits one and a half of its own layout.c_3 above the message, both
					// 20 above offsetY. With c_3 = 30, the title is at offsetY + 65 and the
					// message at offsetY + 20.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,errorTitle,  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + layout.c_3/2f +  layout.c_3 + 20);
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), errorMessage);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,errorMessage,  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + 20);
				}

				// draw google restore button text
				if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext1"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					// The two restore lines are placed one layout.c_3/1.5 above and below the
					// button's vertical centre plus half a line. Each uses the value measured for
					// its own string.
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext1"),  viewport.getOffsetX() - 30 +405+30 - layout.b/2f, assets.get("data/button_google_back.png", m.class).b() * (8f/9f)/2f + 264 + layout.c_3/2f + layout.c_3/1.5f);
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext2"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext2"),  viewport.getOffsetX() - 30 +405+30 - layout.b/2f, assets.get("data/button_google_back.png", m.class).b() * (8f/9f)/2f + 264 + layout.c_3/2f - layout.c_3/1.5f);
				}
				else	{
					// With no restore button, three lines are stacked above offsetY + 20 in steps
					// of one and a half lines. With c_3 = 20 for every line, they land at offsetY
					// + 140, 110 and 80, top to bottom.
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"),  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + layout.c_3/2f +  layout.c_3+ layout.c_3/2f +layout.c_3 + layout.c_3/2f +layout.c_3 + layout.c_3/2f + layout.c_3 + 20);
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"),  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + layout.c_3/2f +  layout.c_3+ layout.c_3/2f +layout.c_3 + layout.c_3/2f +layout.c_3 + 20);
					layout.a(assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"));
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(palette.foregroundColor);
					assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"),  viewport.getOffsetX() +375f - layout.b/2f,viewport.getOffsetY() + layout.c_3/2f +  layout.c_3+ layout.c_3/2f +layout.c_3 + 20);
				}
			}
			batch.b();
			batch.a((q) null);

			// draw sign of restore button
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
			// The sign is drawn under the same condition as the restore button and its two text
			// lines.
			if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())	{
				// sign
				transform.idt().rotate(0,0,1,45f).scale(0.088f,0.08f,1).trn(viewport.getOffsetX() - 30 + 405  - 48, 309 , 0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				assets.get("shader/circleseg", q.class).a("u_texture",0);
				assets.get("data/mytexture.png", m.class).e();
				assets.get("shader/circleseg", q.class).a("u_color",palette.buttonFillColor.I, palette.buttonFillColor.J, palette.buttonFillColor.K, palette.buttonFillColor.L);
				if (assets.isLoaded("buttonleftmainborder"))	{assets.get("buttonleftmainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);}
				// sign
				transform.idt().rotate(0,0,1,45f).scale(0.028f,0.1f,1f).trn(viewport.getOffsetX() - 30 + 405 - 40, 312, 0f);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				assets.get("shader/circleseg", q.class).a("u_color",1.0f,0.0f,1.0f);
				if (assets.isLoaded("buttonleftmainborder"))	{assets.get("buttonleftmainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);}
				// sign
				transform.idt().scale(0.45f,0.45f,1).trn(viewport.getOffsetX() - 30 +405 - 65,292,0);
				modelView = camera.f.cpy();
				modelView.mul(transform);
				assets.get("shader/circleseg", q.class).a("u_projTrans",modelView);
				assets.get("shader/circleseg", q.class).a("u_color",1.0f,0.0f,1.0f);
				if (assets.isLoaded("powerupcirclemesh"))	{assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);}
			}
			batch.e();
			batch.b();
			batch.a((q) null);
		}
		Gdx.gl20.glDisable(com.badlogic.gdx.graphics.GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(com.badlogic.gdx.graphics.GL20.GL_BLEND);

	}
}
