package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.GameViewport;
import com.jalnetor.enso.ThemeColors;

public class OptionsScreen implements n {

    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    private AssetManager assets;
    private j camera;
    private l batch;
    private GlyphLayout layout;
    GameViewport viewport;
    private ThemeColors palette;
    GameProgressBar musicSlider;
    GameProgressBar effectOption;
    com.badlogic.gdx.scenes.scene2d.ui.Button lowerPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton, track3Button;

    /**
     * Draws the section titles and track descriptions with the distance-field font shader,
     * once the fonts and the message bundle are loaded.
     */
    public void drawLabels() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // The distance-field shader is set before begin() and cleared after end(), so only this
        // batch pass uses it.
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Nothing is drawn until both fonts and the bundle are loaded, but begin() and end() still
        // pair up every frame.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // AssetManager hands back one shared font instance, so these scales stay in effect
            // after this method for every other user of these fonts.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(.8f, .8f);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(.5f, .5f);

            // The text is measured with the font after its scale is set, so layout.width matches
            // what draw() produces and can be used for centring.
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_effecttitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            // Each title is centred at 375 from the viewport's left edge and sits about 100 above
            // its control. For example, slider y 200 and text height 40 give y = 320.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_effecttitle"), viewport.getLeft() + 375 - layout.width /2, effectOption.getY() + layout.height / 2 + 100  );
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_musictitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_musictitle"), viewport.getLeft() + 375 - layout.width /2, musicSlider.getY() + layout.height / 2 + 100  );
            layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_tracktitle"));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_tracktitle"), viewport.getLeft() + 375 - layout.width /2, lowerPanel.getY() + layout.height / 2 + 100  );


            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track1text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            // The text is centred inside the button. For example, x 100, width 200 and text width
            // 80 give 100 + 100 - 40 = 160.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track1text1"),
                    backTabButton.getX() + backTabButton.getWidth() / 2 - layout.width / 2, backTabButton.getY() + backTabButton.getHeight() / 2 + layout.height / 2 );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            // The first of the two lines sits 1.25 text heights above the panel centre, and the
            // second sits just below it. Both are nudged 30 to the right. For example, height 32
            // gives +40 here and -0.64 below.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text1"),
                    lowerPanel.getX() + lowerPanel.getWidth() / 2 - layout.width / 2 + 30, lowerPanel.getY() + lowerPanel.getHeight() / 2 +
                            layout.height  + layout.height / 4   );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text2"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track2text2"),
                    lowerPanel.getX() + lowerPanel.getWidth() / 2 - layout.width / 2 + 30, lowerPanel.getY() + lowerPanel.getHeight() / 2 -
                            layout.height / 50);

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text1"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text1"),
                    track3Button.getX() + track3Button.getWidth() / 2 - layout.width / 2 + 30, track3Button.getY() + track3Button.getHeight() / 2 +
                            layout.height  + layout.height / 4   );

            layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text2"));
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_track3text2"),
                    track3Button.getX() + track3Button.getWidth() / 2 - layout.width / 2 + 30, track3Button.getY() + track3Button.getHeight() / 2 -
                            layout.height / 50);

        }
        batch.end();
        // The default shader is restored for later users of this batch.
        batch.setShader(null);
        // Depth test and blending are turned back off so they do not carry into other rendering
        // passes.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
