package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

// Drawing code for the feedback dialog and its buttons.
public class ButtonRenderer implements com.badlogic.gdx.Screen {

	/**
	 * Selects the page drawn. CONTACTUS gets the three-circle row and every other value gets the
	 * five-circle row. Text exists only for FIRSTQUESTION, CONTACTUS and RATEUS, while the buttons
	 * and the title are drawn in every state.
	 */
	FeedbackFlow.DialogState flowStep;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	public com.badlogic.gdx.assets.AssetManager assets;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
	private Label anchor;
	Label anchor4;
	Label auxPos;
	Label bottomPanel;

	com.badlogic.gdx.scenes.scene2d.ui.Button levelIcon1;
	com.badlogic.gdx.scenes.scene2d.ui.Button contactLink;
	com.badlogic.gdx.scenes.scene2d.ui.Button laterButton;

	/**
	 * Draws the circle row, then the three buttons, then all text, in that order. Nothing but the
	 * GL enable and disable calls runs unless both the circle shader and the texture report loaded
	 * through assets.b.
	 */
	public void draw() {
		// The settings turned on here are turned off again at the end of the method, on both the
		// loaded and the not-loaded path. An early return added in between would leave them on.
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 aux1 = new Matrix4();
		Matrix4 aux2 = new Matrix4();

		if (assets.isLoaded("shader/circleseg", q.class)
				&& assets.isLoaded("data/mytexture.png", m.class)) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			// In CONTACTUS the row has three powerupcirclemesh circles at x offsets 0, -80 and
			// +80. Otherwise it has five achievelogo circles at 0, -80, -160, +80 and +160, so
			// neighbours are always 80 apart.
			if (flowStep == FeedbackFlow.DialogState.CONTACTUS) {
				// The factor is 0.7 + getScale() / 30, so a getScale() of 6 gives 0.9. 90 / 5 is
				// integer division and gives 18. The row is centred on anchor4.getX() + 375,
				// anchor4.getY() + 310.
				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);
				assets.get("shader/circleseg", q.class).a("u_texture",
						0);
				assets
						.get("data/mytexture.png",
								m.class).e();

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);

				// The mesh is skipped when assets.c reports its name absent, but u_projTrans and
				// u_color have already been passed by then.
				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				// Only the x offset differs between copies. The factor and u_color are repeated
				// for each copy, so an edit to one copy has to be made in all of them.
				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375
								- 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);

				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				aux1.idt().scale(0.7f + auxPos.getScale() / 30,
						0.7f + auxPos.getScale() / 30, 1f).rotate(0, 0, 1, 90 / 5)
						.trn(anchor4.getX() + 375
								+ 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);
				if (assets
						.isLoaded("powerupcirclemesh")) {
					assets.get(
							"powerupcirclemesh", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}
			} else {
				// Outside CONTACTUS the factor is 20 + getScale(), so a getScale() of 4 gives 24.
				// This goes with the achievelogo mesh rather than powerupcirclemesh.
				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);
				assets.get("shader/circleseg", q.class).a("u_texture",
						0);
				assets
						.get("data/mytexture.png",
								m.class).e();

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);

				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								- 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);

				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								- 160,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								+ 80,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);

				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}

				aux1.idt().scale(20 + auxPos.getScale(), 20 + auxPos.getScale(), 1f).rotate(0, 0, 1,
						90 / 5)
						.trn(anchor4.getX() + 375
								+ 160,
								anchor4.getY() + 310,
								0f);
				aux2 = camera.f.cpy();
				aux2.mul(aux1);
				assets
						.get("shader/circleseg", q.class).a(
								"u_projTrans",
								aux2);
				assets
						.get("shader/circleseg", q.class)
						.a("u_color",
								theme.logoColor.I,
								theme.logoColor.J,
								theme.logoColor.K,
								theme.logoColor.L);
				if (assets.isLoaded("achievelogo")) {
					assets.get("achievelogo", i.class)
							.a(assets.get("shader/circleseg", q.class),
									4);
				}
			}

			// Each button is drawn in two passes around its centre (i() + k() / 2, j() + l() / 2).
			// The border pass uses factors 70 by 25 and the fill pass uses 70 by 20. Each pass
			// adds two end circles 30 in from the left and right edges, rotated 90 and -90. Keep
			// the border pass first so the fill is drawn after it.
			aux1.idt().scale(70f,
					25f, 1f).trn(contactLink.i() + (float) (contactLink.k() / 2),
					contactLink.j() + (float) (contactLink.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets
					.get("shader/circleseg", q.class)
					.a("u_color",
							theme.buttonBorderColor.I,
							theme.buttonBorderColor.J,
							theme.buttonBorderColor.K,
							theme.buttonBorderColor.L);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			// The end circles get no u_color of their own. The last one passed before them is
			// buttonBorderColor.
			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(contactLink.i() + (float) (30),
							contactLink.j() + (float) (contactLink.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(contactLink.i() + (float) (contactLink.k() - 30),
							contactLink.j() + (float) (contactLink.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			// The fill pass is 20 high instead of 25, and its end circles use 0.8 instead of 1, so
			// it is smaller than the border pass in both height and end size.
			aux1.idt().scale(70f,
					20f, 1f).trn(contactLink.i() + (float) (contactLink.k() / 2),
					contactLink.j() + (float) (contactLink.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);

			// The fill is buttonPressedColor while contactLink.x() is true and buttonColor
			// otherwise. The two end circles after it pass no color of their own.
			if (contactLink.x()) {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonPressedColor.I,
						theme.buttonPressedColor.J,
						theme.buttonPressedColor.K,
						theme.buttonPressedColor.L);
			} else {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonColor.I,
						theme.buttonColor.J,
						theme.buttonColor.K,
						theme.buttonColor.L);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(contactLink.i() + (float) (30),
							contactLink.j() + (float) (contactLink.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(contactLink.i() + (float) (contactLink.k() - 30),
							contactLink.j() + (float) (contactLink.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			// The same two passes are repeated for levelIcon1 and then laterButton. laterButton is
			// drawn in every state, though it gets a label only in RATEUS.
			aux1.idt().scale(70f,
					25f, 1f).trn(levelIcon1.i() + (float) (
					levelIcon1.k() / 2),
					levelIcon1.j() + (float) (levelIcon1.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);
			assets
					.get("shader/circleseg", q.class)
					.a("u_color",
							theme.buttonBorderColor.I,
							theme.buttonBorderColor.J,
							theme.buttonBorderColor.K,
							theme.buttonBorderColor.L);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(levelIcon1.i() + (float) (30),
							levelIcon1.j() + (float) (levelIcon1.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(levelIcon1.i() + (float) (levelIcon1.k() - 30),
							levelIcon1.j() + (float) (levelIcon1.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(70f,
					20f, 1f).trn(levelIcon1.i() + (float) (
					levelIcon1.k() / 2),
					levelIcon1.j() + (float) (levelIcon1.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);

			if (levelIcon1.x()) {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonPressedColor.I,
						theme.buttonPressedColor.J,
						theme.buttonPressedColor.K,
						theme.buttonPressedColor.L);
			} else {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonColor.I,
						theme.buttonColor.J,
						theme.buttonColor.K,
						theme.buttonColor.L);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(levelIcon1.i() + (float) (30),
							levelIcon1.j() + (float) (levelIcon1.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(levelIcon1.i() + (float) (levelIcon1.k() - 30),
							levelIcon1.j() + (float) (levelIcon1.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(70f,
					25f, 1f).trn(laterButton.i() + (float) (
					laterButton.k() / 2),
					laterButton.j() + (float) (laterButton.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);

			assets.get("shader/circleseg", q.class)
					.a("u_color",
							theme.buttonBorderColor.I,
							theme.buttonBorderColor.J,
							theme.buttonBorderColor.K,
							theme.buttonBorderColor.L);
			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90)
					.trn(laterButton.i() + (float) (30),
							laterButton.j() + (float) (laterButton.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90)
					.trn(laterButton.i() + (float) (laterButton.k() - 30),
							laterButton.j() + (float) (laterButton.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(70f,
					20f, 1f).trn(laterButton.i() + (float) (
					laterButton.k() / 2),
					laterButton.j() + (float) (laterButton.l() / 2), 0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets.get("shader/circleseg", q.class).a("u_projTrans",
					aux2);

			if (laterButton.x()) {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonPressedColor.I,
						theme.buttonPressedColor.J,
						theme.buttonPressedColor.K,
						theme.buttonPressedColor.L);
			} else {
				assets.get("shader/circleseg", q.class).a("u_color",
						theme.buttonColor.I,
						theme.buttonColor.J,
						theme.buttonColor.K,
						theme.buttonColor.L);
			}

			if (assets
					.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", i.class)
						.a(assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(1f * 0.8f, 1f * 0.8f, 1f).rotate(0, 0, 1, 90)
					.trn(laterButton.i() + (float) (30),
							laterButton.j() + (float) (laterButton.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			aux1.idt().scale(0.8f * 1f, 0.8f * 1f, 1f).rotate(0, 0, 1, -90)
					.trn(laterButton.i() + (float) (laterButton.k() - 30),
							laterButton.j() + (float) (laterButton.l() / 2),
							0f);
			aux2 = camera.f.cpy();
			aux2.mul(aux1);
			assets
					.get("shader/circleseg", q.class).a("u_projTrans",
							aux2);
			if (assets.isLoaded("buttonsettingcircle")) {
				assets.get(
						"buttonsettingcircle", i.class).a(
								assets.get("shader/circleseg", q.class), 4);
			}

			batch.e();

			batch.b();
			// The cast fixes which overload of batch.a receives the null.
			batch.a((q) null);
			batch.a(assets.get("shader/distancefont", q.class));
			batch.a(camera.f);
			batch.a();
			// Text is drawn only when both font files and the bundle report loaded. Otherwise the
			// circles and buttons still appear, but without labels or title.
			if (assets
					.isLoaded("font/regular_con32_s32-3.fnt")
					&& assets
							.isLoaded("font/bold_con56_s32-3.fnt")
					&& assets.isLoaded("i18n/MyBundle",
							I18NBundle.class)) {
				assets
						.get("font/regular_con32_s32-3.fnt",
								b_2.class)
						.h()
						.a(1.2f, 1.2f);

				assets
						.get("font/bold_con56_s32-3.fnt",
								b_2.class)
						.h()
						.a(0.6f, 0.6f);

				// Every text below follows one pattern. font.a gets the bold font and the exact
				// string, then that string is drawn using font.b for horizontal centring and
				// font.c_3 for the vertical offset. Keep each font.a call right before its draw
				// and pass the same string to both, since font.b and font.c_3 are read after it.
				if (flowStep == FeedbackFlow.DialogState.FIRSTQUESTION) {
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage1text1",
											assets.get(
													"i18n/MyBundle",
													I18NBundle.class)
													.format(
															"main_title")));

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					// This line is centred on x = anchor4.getX() + 375 and sits at y = 418 - 1.5 ×
					// font.c_3, so a c_3 of 20 gives 388. main_feedbackpage1text1 takes main_title
					// as its argument, and the string passed to font.a must be formatted the same
					// way.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage1text1",
													assets.get(
															"i18n/MyBundle",
															I18NBundle.class)
															.format("main_title")),
									anchor4.getX() + 375
											- font.b / 2,
									(418) - font.c_3 / 2 -
											font.c_3);

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					// Button labels are centred on their button: x = i() + k() / 2 - font.b / 2
					// and y = j() + l() / 2 + font.c_3 / 2. With j() 100, l() 60 and c_3 20, y is
					// 140.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_no")
											.toUpperCase(),
									levelIcon1.i() + (float) levelIcon1.k() / 2
											- font.b / 2,
									levelIcon1.j() +
											(float) levelIcon1.l() / 2 +
											font.c_3 / 2);
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_yes").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_yes")
											.toUpperCase(),
									contactLink.i() + (float) contactLink.k() / 2
											- font.b / 2,
									contactLink
											.j() +
											(float) contactLink
													.l() / 2
											+
											font.c_3 / 2);
				} else if (flowStep == FeedbackFlow.DialogState.CONTACTUS) {

					// The three lines sit at y = 418, 418 - 2 × c_3 and 418 - 4 × c_3, so a c_3 of
					// 20 gives 418, 378 and 338. Each offset uses the c_3 read after that line's
					// own font.a call.
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text1"));

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text1"),
									anchor4.getX() + 375
											- font.b / 2,
									(418));

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text2"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text2"),
									anchor4.getX() + 375
											- font.b / 2,
									(418) - font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2);

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage2text3"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage2text3"),
									anchor4.getX() + 375
											- font.b / 2,
									(418) - font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2);

					// The button labels in this branch are drawn after the bold font is given 0.9
					// and then 0.4. Afterwards it is given 1.2 and then 0.6, ending on the same
					// 0.6 it got at the top of the text block.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.9f, 0.9f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.4f, 0.4f);

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_no")
											.toUpperCase(),
									levelIcon1.i() + (float) levelIcon1.k() / 2
											- font.b / 2,
									levelIcon1.j() +
											(float) levelIcon1.l() / 2 +
											font.c_3 / 2);
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_contact")
									.toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_contact")
											.toUpperCase(),
									contactLink.i() + (float) contactLink.k() / 2
											- font.b / 2,
									contactLink
											.j() +
											(float) contactLink
													.l() / 2
											+
											font.c_3 / 2);

					// This restores the bold font's values before the title block below changes
					// them again.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(1.2f, 1.2f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.6f, 0.6f);
				} else if (flowStep == FeedbackFlow.DialogState.RATEUS) {
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text1"));

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text1"),
									anchor4.getX() + 375
											- font.b / 2,
									(418));

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text2"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text2"),
									anchor4.getX() + 375
											- font.b / 2,
									(418) - font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2);

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format("main_feedbackpage3text3"));
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format("main_feedbackpage3text3"),
									anchor4.getX() + 375
											- font.b / 2,
									(418) - font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2 -
											font.c_3
											- font.c_3 / 2);

					// As in CONTACTUS, the no and later labels below are drawn after the 0.9 and
					// 0.4 values are set.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.9f, 0.9f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.4f, 0.4f);

					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_no").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_no")
											.toUpperCase(),
									levelIcon1.i() + (float) levelIcon1.k() / 2
											- font.b / 2,
									levelIcon1.j() +
											(float) levelIcon1.l() / 2 +
											font.c_3 / 2);
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_later")
									.toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_later")
											.toUpperCase(),
									laterButton.i() + (float) laterButton.k() / 2
											- font.b / 2,
									laterButton
											.j() +
											(float) laterButton
													.l() / 2
											+
											font.c_3 / 2);

					// These 1.2 and 0.6 calls come before the rate label, so main_feedback_rate is
					// drawn with these values while the no and later labels above used 0.9 and
					// 0.4.
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(1.2f, 1.2f);

					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.h()
							.a(0.6f, 0.6f);
					font.a(
							assets.get(
									"font/bold_con56_s32-3.fnt",
									b_2.class),
							assets.get(
									"i18n/MyBundle",
									I18NBundle.class)
									.format(
											"main_feedback_rate").toUpperCase());
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(theme.textColor);
					assets
							.get("font/bold_con56_s32-3.fnt",
									b_2.class)
							.a(batch,
									assets.get(
											"i18n/MyBundle",
											I18NBundle.class)
											.format(
													"main_feedback_rate")
											.toUpperCase(),
									contactLink.i() + (float) contactLink.k() / 2
											- font.b / 2,
									contactLink
											.j() +
											(float) contactLink
													.l() / 2
											+
											font.c_3 / 2);

				}

				// The title is drawn after the state branches, so it appears in every state,
				// including one matched by none of them. The bold font is given 1.4 first.
				assets.get(
						"font/bold_con56_s32-3.fnt", b_2.class)
						.h().a(1.4f, 1.4f);
				font.a(
						assets.get(
								"font/bold_con56_s32-3.fnt",
								b_2.class),
						assets.get(
								"i18n/MyBundle",
								I18NBundle.class)
								.format("main_feedbacktitle"));
				assets.get(
						"font/bold_con56_s32-3.fnt", b_2.class)
						.a(theme.titleColor);

				// Title x is anchor.getX() - font.b / 2 and y is anchor.getY() - 65 + font.c_3 /
				// 2, so a getY() of 480 with a c_3 of 40 gives 435. This uses anchor, not anchor4.
				assets
						.get("font/bold_con56_s32-3.fnt",
								b_2.class)
						.a(batch,
								assets.get("i18n/MyBundle",
										I18NBundle.class)
										.format(
												"main_feedbacktitle"),
								anchor.getX() -
										font.b / 2,
								anchor.getY() -
										65
										+
										font.c_3 / 2);
			}
			batch.b();
			batch.a((q) null);
		}

		// This is reached whether or not the assets were loaded, so the enables at the top always
		// get their matching disables.
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	/**
	 * Returns the English ordinal suffix for n, such as "st" for 1, "nd" for 22 and "th" for 13.
	 */
	String ordinalSuffix(int n) {
		// This is checked before the switch because 11, 12 and 13 end in 1, 2 and 3 but take "th".
		// Only these three values are caught here.
		if (n >= 11 && n <= 13) return "th";
		// For negative n, Java's % keeps the sign, so n % 10 is 0 or negative and the result is
		// always "th".
		switch (n % 10) {
			case 1:
				return "st";
			case 2:
				return "nd";
			case 3:
				return "rd";
			default:
				return "th";
		}
	}

	// Nothing to do for this callback.
	@Override
	public void show() {
	}
}
