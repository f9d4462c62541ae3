package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.MenuFrame;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

public class OptionsScreen implements com.badlogic.gdx.Screen {
	
	EnsoGame game;
	private AssetManager assets;
	MenuFrame viewport;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private GlyphLayout layout;
	a_2 actor;
	private ThemeColors palette;
	a_2 audioRow;
	b_2<a_2> actors;
	a_2 bloomToggle;
	private SaveHelper saveHelper;
	a_2 closeButton;
	a_2 fifthButton;
	a_2 fourthMenuButton;
	a_2 controlButtonFour;
	a_2 controlButtonOne;

	/*
	 * Draws the section titles and the button labels of the options screen
	 * with the distance field font shader.
	 */
	public void draw() 
	{
		// State turned on here is turned off again at the end of the method. Keep the two sets of
		// calls matched when adding or removing any.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// This is plain alpha blending: each pixel becomes source × source alpha plus destination
		// × (1 − source alpha). A glyph edge with alpha 0.25 keeps 75% of what lies behind it.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		
		batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
		
		batch.a(camera.f);
		batch.a();
		
		// All of the text needs both fonts and the bundle. If any check fails, the batch is still
		// begun and ended, but nothing is drawn this frame.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class)) 
		{
			// Reset the font scales, then draw the theme section title
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.8f, 0.8f);
			// These fonts are the shared instances held by the asset manager. Any scale change
			// made below carries into the next frame unless it is reset here.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(0.50f, 0.50f);
			// One layout is reused for every label. setText must run with the same font and string
			// right before each draw, because the placement reads layout.b and layout.c_3 from the
			// last measured text.
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_themetitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
			// Section titles are centred on a point 375 units right of the frame's x and raised
			// 100 above their row. With getX() at 0 and layout.b at 300, the title starts at x
			// 225.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_themetitle"), viewport.getX() + 375 - (layout.b) / 2.0f, (controlButtonOne.j() + layout.c_3 / 2.0f) + 100);
		
			// Which button gets which label depends on this flag. With it, themes 1 to 4 go on
			// controlButtonOne, audioRow, actor and controlButtonFour. Without it, themes 1 and 4
			// move onto audioRow and actor.
			if (game.hasExtraThemes() == true) // all four theme buttons are shown
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				// Single-line labels use x = i() + k()/2 − layout.b/2 and y = j() + l()/2 +
				// layout.c_3/2. With i() at 100, k() at 200 and layout.b at 80, the text starts at
				// x 160.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"), (controlButtonOne.i() + controlButtonOne.k() / 2.0f) - layout.b / 2.0f, (controlButtonOne.j() + controlButtonOne.l() / 2) + layout.c_3 / 2.0f);
				
				// A locked theme shows a smaller "locked" label instead of its name
				if (saveHelper.getSettings().theme2Locked) 
				{
					// The 0.60 scale must be set before setText, so the measurement used for
					// centring matches the smaller text that is drawn. It must go back to 0.80,
					// the value set at the top, before the next label is measured.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.60f, 0.60f);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), (audioRow.i() + audioRow.k() / 2.0f) - layout.b / 2.0f, (audioRow.j() + audioRow.l() / 2) + layout.c_3 / 2.0f);
			
					// Return back to normal scale
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.80f, 0.80f);
				} 
				else 
				{
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1"), (audioRow.i() + audioRow.k() / 2.0f) - layout.b / 2.0f, (audioRow.j() + audioRow.l() / 2) + layout.c_3 / 2.0f);
				}
				
				// A locked theme shows a smaller "locked" label instead of its name
				if (saveHelper.getSettings().theme3Locked)
				{
					// This uses the same scale switch as the theme 2 label, and the restore after
					// the draw is just as required.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.60f, 0.60f);
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), (actor.i() + actor.k() / 2.0f) - layout.b / 2.0f, (actor.j() + actor.l() / 2) + layout.c_3 / 2.0f);
					
					// Return back to normal scale
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(0.80f, 0.80f);
				} 
				else 
				{
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1"));
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1"), (actor.i() + actor.k() / 2.0f) - layout.b / 2.0f, (actor.j() + actor.l() / 2) + layout.c_3 / 2.0f);
				}
				
				// The fourth theme label is split over two lines
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				// The first line of a two-line label sits at y = centre + c_3 + c_3/4, and the
				// second at centre − c_3/50. With c_3 at 20, the lines land 25 above and 0.4 below
				// the centre.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"), (controlButtonFour.i() + controlButtonFour.k() / 2.0f) - layout.b / 2.0f, (controlButtonFour.j() + controlButtonFour.l() / 2) + layout.c_3 + layout.c_3 / 4.0f);
			
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"), (controlButtonFour.i() + controlButtonFour.k() / 2.0f) - layout.b / 2.0f, (controlButtonFour.j() + controlButtonFour.l() / 2) - layout.c_3 / 50.0f);
			}
			else 
			{
				// Only the first and the fourth theme are shown, on the second and third buttons
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), (assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1")));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme1text1"), (audioRow.i() + audioRow.k() / 2.0f) - layout.b / 2.0f, (audioRow.j() + audioRow.l() / 2) + layout.c_3 / 2.0f);
			
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				// These are the same two-line offsets as in the four-theme case, only placed on
				// actor instead of controlButtonFour.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text1"), (actor.i() + actor.k() / 2.0f) - layout.b / 2.0f, (actor.j() + actor.l() / 2) + layout.c_3 + layout.c_3 / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme4text2"), (actor.i() + actor.k() / 2.0f) - layout.b / 2.0f, (actor.j() + actor.l() / 2) - layout.c_3 / 50.0f);
			}
			
			// Touch section title
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_touchtitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_touchtitle"), viewport.getX() + 375 - (layout.b) / 2.0f, (fifthButton.j() + layout.c_3 / 2.0f) + 100);
			
			// Touch toggle state
			if (fifthButton.x() == true) 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"), (fifthButton.i() + fifthButton.k() / 2.0f) - layout.b / 2.0f, (fifthButton.j() + fifthButton.l() / 2) + layout.c_3 / 2.0f);
				
			} 
			else 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"), (fifthButton.i() + fifthButton.k() / 2.0f) - layout.b / 2.0f, (fifthButton.j() + fifthButton.l() / 2) + layout.c_3 / 2.0f);
			}
			
			// Battery section title
			layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_batterytitle"));
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
			// This is the same title formula as the other two sections, with the 100 written
			// first. Keep all three equal so the titles line up.
			assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_batterytitle"), viewport.getX() + 375 - (layout.b) / 2.0f, 100 + (bloomToggle.j() + layout.c_3 / 2.0f));
			
			// Bloom toggle: name on the first line, state on the second
			if (bloomToggle.x() == true) 
			{
				// Both branches draw this first line in the same place. Only the second line,
				// main_on or main_off, differs.
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"), (bloomToggle.i() + bloomToggle.k() / 2.0f) - layout.b / 2.0f, (bloomToggle.j() + bloomToggle.l() / 2.0f) + layout.c_3 + layout.c_3 / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"), (bloomToggle.i() + bloomToggle.k() / 2.0f) - layout.b / 2.0f, (bloomToggle.j() + bloomToggle.l() / 2) - layout.c_3 / 50.0f);
				
			} else 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_bloomtext1"), (bloomToggle.i() + bloomToggle.k() / 2.0f) - layout.b / 2.0f, (bloomToggle.j() + bloomToggle.l() / 2.0f) + layout.c_3 + layout.c_3 / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"), (bloomToggle.i() + bloomToggle.k() / 2.0f) - layout.b / 2.0f, (bloomToggle.j() + bloomToggle.l() / 2) - layout.c_3 / 50.0f);
			}
			
			// Frame rate toggle: name on the first line, high or low on the second
			if (closeButton.x() == true) 
			{
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				// Both lines of this label, in both branches, are moved 30 to the right. Change
				// all four offsets together or the two lines will no longer line up.
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"), (closeButton.i() + closeButton.k() / 2.0f) - layout.b / 2.0f + 30, (closeButton.j() + closeButton.l() / 2.0f) + layout.c_3 + layout.c_3 / 4.0f);
				
				layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_high"));
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_high"), (closeButton.i() + closeButton.k() / 2.0f) - layout.b / 2.0f + 30, (closeButton.j() + closeButton.l() / 2) - layout.c_3 / 50.0f);
				
			} else {
				
			layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"));
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_fpstext1"), (closeButton.i() + closeButton.k() / 2.0f) - layout.b / 2.0f + 30, (closeButton.j() + closeButton.l() / 2.0f) + layout.c_3 + layout.c_3 / 4.0f);
			
			layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_low"));
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).a(palette.textColor);
			assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_low"), (closeButton.i() + closeButton.k() / 2.0f) - layout.b / 2.0f + 30, (closeButton.j() + closeButton.l() / 2) - layout.c_3 / 50.0f);
			}
		}
		
		batch.b();
		batch.setShader((ShaderProgram) null);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
