package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Renders the caption for the current Mode on the circle-button screen. Lock flags and toggle
 * buttons choose between locked, on and off text.
 */
public class CircleButtonRenderer implements n {

    /**
     * SELECT shows a fixed title from the bundle. TUTORIAL and ZEN each show a title with an on or
     * off state, and ZEN can also show a locked state. Each POWERUP mode shows its own title with
     * a locked, on or off state.
     */
    public enum Mode {SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4}

    // ***** FIELDS ***** //
    com.jalnetor.enso.EnsoGame game;
    private l batch;
    private ThemeColors palette;
    private j camera;

    private AssetManager assets;
    private GlyphLayout layout;

    a_2 antiRightButton;
    a_2 extraButton;
    a_2 bottomFarRightToggle;
    a_2 powerUpTopLeftButton;
    a_2 powerUpTopRightButton;
    a_2 bottomLeftToggle;
    a_2 bottomRightToggle;

    /**
     * Chooses which caption drawLabels draws. If it is null, nothing is drawn.
     */
    Mode mode;

    // When set, the matching mode is shown as locked instead of on/off
    private boolean bottomFarRightHighlighted;
    private boolean bottomLeftHighlighted;
    private boolean bottomRightHighlighted;
    /**
     * Shown as locked for POWERUP1 when set, taking priority over powerUpTopLeftButton.
     */
    private boolean powerUp1Locked;
    /**
     * Shown as locked for POWERUP2 when set, taking priority over powerUpTopRightButton.
     */
    private boolean powerUp2Locked;

    /**
     * Captions are centred at (anchor.x + 375, anchor.y + 315).
     */
    com.jalnetor.enso.Label anchor;
    /**
     * Supplies the caption alpha. It is read whenever both fonts are loaded and mode is not null,
     * so it must be set by then.
     */
    private com.jalnetor.enso.Label alphaTrack;

    /**
     * Draws the title of the current mode together with its on, off or locked state.
     */
    public void drawLabels() {

        //2D text
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.a(assets.get("shader/distancefont", ShaderProgram.class));

        batch.a(camera.f);

        batch.a();

        // Index rules: ZEN uses entry 0, POWERUP1 to POWERUP4 use 11 to 14, and TUTORIAL uses 15.
        // For TUTORIAL the array needs at least 16 entries, or Array.get throws
        // IndexOutOfBoundsException.
        final Array<String> strings = game.getTitles();

        // Both fonts must be loaded or no text is drawn at all. The batch calls and GL state
        // changes around this block still run either way.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt")) {

            // setScale changes the shared font data held by the AssetManager, so every other user
            // of these fonts sees 0.5 and 0.8 after this call. The scale is set before
            // layout.setText because the layout measures with the current scale.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);

            // If mode is null, no branch matches and nothing is drawn. The batch is still closed
            // below.
            if (mode == Mode.SELECT) {

                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"));
                // setColor also persists on the shared font. Because it runs on every draw, the
                // current alpha from alphaTrack applies each frame.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                // x is centred on anchor.x + 375, and adding half the height centres y around
                // anchor.y + 315. For example, with the anchor at (0, 0) and a layout of 200 by
                // 28, text is drawn at (275, 329). The string given to layout.setText must match
                // the drawn string, or the centring is off.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"),
                        anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
            } else if (mode == Mode.TUTORIAL) {

                // TUTORIAL has no locked state and only chooses between on and off using
                // extraButton.x().
                if (extraButton.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.ZEN) {

                // The locked flag is checked before the toggle, so while it is set the toggle
                // state is ignored. ZEN reads bottomFarRightHighlighted for this.
                if (bottomFarRightHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomFarRightToggle.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP1) {

                if (powerUp1Locked) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (powerUpTopLeftButton.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP2) {

                // The POWERUP2 lock is checked before powerUpTopRightButton, in the same order as
                // POWERUP1.
                if (powerUp2Locked) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (powerUpTopRightButton.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP3) {

                // POWERUP3 takes its locked state from bottomLeftHighlighted, which is checked
                // before bottomLeftToggle.
                if (bottomLeftHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomLeftToggle.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP4) {

                // POWERUP4 takes its locked state from bottomRightHighlighted, which is checked
                // before bottomRightToggle.
                if (bottomRightHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomRightToggle.x()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getAlpha());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            }
        }


        // This runs whether or not any text was drawn, so the begin and end calls on the batch
        // stay paired.
        batch.b();
        batch.a((ShaderProgram) null);

        // Callers after this method always see depth test and blending disabled.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }


}
