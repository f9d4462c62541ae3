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
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a single caption near the anchor: the option title in SELECT mode, or a label followed by
 * on, off or locked in the other modes.
 */
public class CircleButtonRenderer implements n {

    /**
     * Each non-SELECT value has its own label index and its own button in draw, so adding a value
     * needs a new branch there as well.
     */
    public enum Mode {
        SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4
    }

    /**
     * Source of the label array read on every draw.
     */
    EnsoGame game;
    private ThemeColors palette;
    private l batch;
    private j camera;
    private e assets;
    private d layout;
    Anchor anchor;
    /**
     * Its getScale value is passed as the fourth colour argument, after the three
     * palette.textColor components, in every caption.
     */
    private Anchor alphaTrack;

    /**
     * optionButton and extraButton are not read in draw; the remaining buttons each decide the on
     * or off text for one mode.
     */
    a_2 optionButton;
    /**
     * Its state selects on or off for TUTORIAL.
     */
    a_2 extraLock;
    /**
     * Its state selects on or off for ZEN.
     */
    a_2 modeRightButton;
    a_2 modeLeftAltButton;
    a_2 modeMiddleButton;
    a_2 fourthToggle;
    a_2 fifthToggle;
    a_2 extraButton;

    /**
     * Compared only with ==, so a null mode draws no caption instead of throwing.
     */
    Mode mode;

    // set while the matching mode is not unlocked yet
    private boolean powerup1Locked, powerup2Locked, powerup3Locked, powerup4Locked, zenLocked;

    // Draws the caption of the current mode together with its on, off or locked state.
    public void draw() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);				//*****Alpha from texture to batch****/
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.a(assets.get("shader/distancefont", ShaderProgram.class)); //*****enable (standard)distancefield shader
        batch.a(camera.f);
        batch.a();

        // Indexes 0, 6, 7, 8, 9 and 15 are read from this array, so it must hold at least 16
        // entries; a shorter one makes Array.get throw IndexOutOfBoundsException.
        Array<String> Col = game.getLabels();

        // A caption is drawn only when both font paths pass this check; otherwise the GL and batch
        // calls around it still run and the frame shows no caption.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
            assets.get("font/bold_con56_s32-3.fnt", b_2.class).h().a(0.5f, 0.5f);
            (assets.get("font/regular_con32_s32-3.fnt", b_2.class)).h().a(0.8f, 0.8f);

            // Every branch computes the same position. For example, with the anchor at (0, 0),
            // layout.b at 200 and layout.c_3 at 40, the text goes to x = 375 - 100 = 275 and y =
            // 315 + 20 = 335. The layout call must take the same font and string as the draw call
            // after it, because the position reads layout.b and layout.c_3.
            if (mode==Mode.SELECT){
                (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"));
                (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + (layout.c_3)/2f);
            }
            else if (mode==Mode.TUTORIAL) {
                // Tutorial has no lock flag, so extraLock alone picks between on and off, and
                // label 15 is the prefix.
                if (extraLock.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                } else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),  anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }
            else if (mode==Mode.ZEN) {
                // The lock flag is checked before the button, so a locked mode always shows the
                // locked caption whatever the button's state. The locked text is not upper-cased,
                // while on and off are.
                if (zenLocked) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else if (modeRightButton.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }

            else if (mode==Mode.POWERUP1) {
                // POWERUP1 pairs label 6 with powerup1Locked and modeLeftAltButton.
                if(powerup1Locked){
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else if (modeLeftAltButton.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }

            else if (mode==Mode.POWERUP2) {
                // POWERUP2 pairs label 7 with powerup2Locked and modeMiddleButton.
                if(powerup2Locked){
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else if (modeMiddleButton.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }

            else if (mode==Mode.POWERUP3) {
                // POWERUP3 pairs label 8 with powerup3Locked and fourthToggle.
                if(powerup3Locked){
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else if (fourthToggle.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }

            else if (mode==Mode.POWERUP4) {
                // POWERUP4 pairs label 9 with powerup4Locked and fifthToggle.
                if(powerup4Locked){
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(
                            batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else if (fifthToggle.x()) {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
                else {
                    (layout).a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),  Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(palette.textColor.I, palette.textColor.J, palette.textColor.K, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", b_2.class)).a(batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.b) / 2f, anchor.getY() + 315 + layout.c_3 / 2f);
                }
            }


        }
        // These batch calls run before the GL disables below, so the state set at the top of draw
        // is still in effect while they execute.
        batch.b();
        // The cast picks the overload of a that takes a ShaderProgram, so null reaches that
        // overload rather than another one.
        batch.a((ShaderProgram) null);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
