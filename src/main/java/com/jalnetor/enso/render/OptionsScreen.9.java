package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

public class OptionsScreen implements n {

  private l batch;
  private ThemeColors palette;
  private j camera;
  private AssetManager assets;
  private GlyphLayout layout;
  Label viewport;

  a_2 audioRow;
  a_2 actor;
  b_2<a_2> actors;

  a_2 controlScheme1Button;
  a_2 backgroundImage;

  a_2 controlScheme3Button;

  a_2 centerButton;

  GameProgressBar dragSensitivitySlider;

  // Draws the section titles and the button captions over the option controls.
  public void drawLabels2() {
    // Depth test and blending are switched on only for this pass; both are switched off again at
    // the end, so the two ends must stay paired.
    Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    Gdx.gl20.glEnable(GL20.GL_BLEND);

    // The shader is fetched outside the load check below, so it must already be loaded before this
    // runs; AssetManager.get throws for an asset that is not loaded.
    batch.a(assets.get("shader/distancefont", ShaderProgram.class));

    batch.a(camera.f);
    batch.a();

    // When this check fails, no text is drawn, but the GL setup and teardown around it still run.
    if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
        && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
      // Scaling changes the shared font data, so every other user of these fonts sees the new
      // scale. It is set before any layout.setText call so that the measured sizes match what is
      // drawn.
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);

      // The layout must be measured with the same font and string that are drawn next, because its
      // width and height drive the centering.
      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_controlmodetitle"));

      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      // The x position centres the title on viewport.getX() + 375. For example, a title 300 wide
      // with viewport x 0 starts at 225.
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_controlmodetitle"),
          (viewport.getX() + 375) - layout.width / 2,
          backgroundImage.j() + layout.height / 2 + 100);

      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_vibrationtitle"));

      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_vibrationtitle"),
          (viewport.getX() + 375) - layout.width / 2,
          centerButton.j() + layout.height / 2 + 100);

      layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_dragtitle"));
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_dragtitle"),
          (viewport.getX() + 375) - layout.width / 2, 100 + (dragSensitivitySlider.getY() + layout.height / 2));

      // The result of x() picks the "on" or "off" caption. Both branches place the caption with
      // the same arithmetic.
      if (centerButton.x()) {
        layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"));
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_on"),
            centerButton.i() + centerButton.k() / 2 - layout.width / 2,
            centerButton.j() + centerButton.l() / 2 + layout.height / 2);
      } else {
        layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"));
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
            assets.get("i18n/MyBundle", I18NBundle.class).format("main_off"),
            centerButton.i() + centerButton.k() / 2 - layout.width / 2,
            centerButton.j() + centerButton.l() / 2 + layout.height / 2);
      }


      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text1"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text1"),
          controlScheme1Button.i() + controlScheme1Button.k() / 2 - layout.width / 2,
          controlScheme1Button.j() + controlScheme1Button.l() / 2 + layout.height / 2);

      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text2"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text2"),
          backgroundImage.i() + backgroundImage.k() / 2 - layout.width / 2,
          backgroundImage.j() + backgroundImage.l() / 2 + layout.height / 2);

      layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class),
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text3"));
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
      assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch,
          assets.get("i18n/MyBundle", I18NBundle.class).format("option_control1text3"),
          controlScheme3Button.i() + controlScheme3Button.k() / 2 - layout.width / 2,
          controlScheme3Button.j() + controlScheme3Button.l() / 2 + layout.height / 2);
    }


    // This runs whether or not the asset check passed, so it always follows the batch.a() call
    // above.
    batch.b();

    batch.a((ShaderProgram) null);
    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glDisable(GL20.GL_BLEND);
  }
}
