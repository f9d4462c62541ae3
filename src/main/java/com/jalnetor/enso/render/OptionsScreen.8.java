package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.GameStage;
import com.jalnetor.enso.ThemeColors;

// Draws the circular settings buttons, the slider tracks and their rings with a shader.
public class OptionsScreen implements com.badlogic.gdx.Screen {
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors palette;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assetManager;

    GameStage stage;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    GameProgressBar musicSlider;
    GameProgressBar effectOption;
    com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button lowerPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Button track3Button;

    /**
     * Draws in a fixed back-to-front order. First come the three row bodies with their knots, then
     * the two slider tracks with caps and grips, then the three button rings. Later shapes land
     * over earlier ones. Must run while the stage's actors and the palette are set, since every
     * position and colour is read from them each call.
     */
    public void drawSettingsControls() {
        // depth test on, alpha blending (src alpha, one minus src alpha) on
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // One Matrix4 is reused for every shape. Each block rebuilds it through its full chain
        // before copying it, so each block's position comes only from its own expressions.
        Matrix4 availableRadii = new Matrix4();
        new Matrix4();

        // Drawing happens only when both the shader and the texture are loaded. Otherwise this
        // call draws nothing, but the depth and blend state set above is still switched off again
        // at the end.
        if (assetManager.isLoaded("shader/circleseg", q.class) && assetManager.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assetManager.get("shader/circleseg", q.class));
            batch.a();
            // 240f / 2.0f is 120. Each settings row reuses this 120 in three places: as the first
            // factor passed to d(...) for the body, and as the ±120 offset from stage.k() + 375
            // that places the two knots. Changing the width means changing all three together.
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(stage.k() + 375f, effectOption.j() + 100f, 0f);
            Matrix4 widthWithAngledRatio = camera.f.cpy();
            widthWithAngledRatio.mul(availableRadii);

            //renders body
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio);
            assetManager.get("shader/circleseg", q.class).a("u_texture", 0);
            assetManager.get("data/mytexture.png", m.class).e();
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SETTINGS.I, palette.COLOR_SETTINGS.J, palette.COLOR_SETTINGS.K, palette.COLOR_SETTINGS.L);
            // Every mesh is looked up by name and silently skipped if it is not loaded. A missing
            // mesh leaves a gap in that one shape while all other draws go ahead.
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, effectOption.j() + 100f, 0.0f);
            // The knots differ from each other only in the sign of the 90 and in the ±120 offset.
            // The left knot ends up at stage.k() + 255 and the right knot at stage.k() + 495.
            Matrix4 updatedUnitsPerPixel3 = camera.f.cpy();
            updatedUnitsPerPixel3.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel3);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, effectOption.j() + 100f, 0.0f);
            Matrix4 minWorldUnits4 = camera.f.cpy();
            minWorldUnits4.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits4);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(stage.k() + 375f, effectOption.j() + 100f, 0f);
            // The inner body uses 20 where the outer body uses 25. 20 / 25 = 0.8, the same factor
            // used for the inner knots, so body and knots shrink by the same ratio. It is drawn
            // after the outer body with the same expressions for position.
            Matrix4 widthWithAngledRatio14 = camera.f.cpy();
            widthWithAngledRatio14.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio14);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BLACK.I, palette.COLOR_BLACK.J, palette.COLOR_BLACK.K, palette.COLOR_BLACK.L);
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, effectOption.j() + 100f, 0.0f);
            // These knots have no u_color call of their own. They take COLOR_BLACK from the inner
            // body just before them, and the outer knots likewise take COLOR_SETTINGS from their
            // body. Moving a body block after its knots would recolour them.
            Matrix4 updatedUnitsPerPixel14 = camera.f.cpy();
            updatedUnitsPerPixel14.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel14);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, effectOption.j() + 100f, 0.0f);
            Matrix4 minWorldUnits14 = camera.f.cpy();
            minWorldUnits14.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits14);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders BODY
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(stage.k() + 375f, musicSlider.j() + 100f, 0f);
            // The music row body uses musicSlider.j() + 100, just as the first row used
            // effectOption.j() + 100. Each row follows the actor whose j() it reads.
            Matrix4 widthWithAngledRatio20 = camera.f.cpy();
            widthWithAngledRatio20.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio20);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SETTINGS.I, palette.COLOR_SETTINGS.J, palette.COLOR_SETTINGS.K, palette.COLOR_SETTINGS.L);
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, musicSlider.j() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel20 = camera.f.cpy();
            updatedUnitsPerPixel20.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel20);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, musicSlider.j() + 100f, 0.0f);
            Matrix4 minWorldUnits20 = camera.f.cpy();
            minWorldUnits20.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits20);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(stage.k() + 375f, musicSlider.j() + 100f, 0f);
            Matrix4 widthWithAngledRatio18 = camera.f.cpy();
            widthWithAngledRatio18.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio18);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BLACK.I, palette.COLOR_BLACK.J, palette.COLOR_BLACK.K, palette.COLOR_BLACK.L);
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, musicSlider.j() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel18 = camera.f.cpy();
            updatedUnitsPerPixel18.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel18);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, musicSlider.j() + 100f, 0.0f);
            Matrix4 minWorldUnits18 = camera.f.cpy();
            minWorldUnits18.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits18);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders BODY
            availableRadii.idt().scale(240f / 2.0f, 25f, 1f).trn(stage.k() + 375f, lowerPanel.j() + 100f, 0f);
            // The third row reads lowerPanel.j() + 100, the same actor whose ring is drawn near
            // the end.
            Matrix4 widthWithAngledRatio26 = camera.f.cpy();
            widthWithAngledRatio26.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio26);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SETTINGS.I, palette.COLOR_SETTINGS.J, palette.COLOR_SETTINGS.K, palette.COLOR_SETTINGS.L);
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, lowerPanel.j() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel26 = camera.f.cpy();
            updatedUnitsPerPixel26.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel26);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(1, 1, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, lowerPanel.j() + 100f, 0.0f);
            Matrix4 minWorldUnits26 = camera.f.cpy();
            minWorldUnits26.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits26);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            //renders inner body
            availableRadii.idt().scale(240f / 2.0f, 20f, 1f).trn(stage.k() + 375f, lowerPanel.j() + 100f, 0f);
            Matrix4 widthWithAngledRatio24 = camera.f.cpy();
            widthWithAngledRatio24.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio24);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BLACK.I, palette.COLOR_BLACK.J, palette.COLOR_BLACK.K, palette.COLOR_BLACK.L);
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders left knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(stage.k() + 375f - 240f / 2.0f, lowerPanel.j() + 100f, 0.0f);
            Matrix4 updatedUnitsPerPixel24 = camera.f.cpy();
            updatedUnitsPerPixel24.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", updatedUnitsPerPixel24);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            //renders right knot
            availableRadii.idt().scale(0.8f, 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(stage.k() + 375f + 240f / 2.0f, lowerPanel.j() + 100f, 0.0f);
            Matrix4 minWorldUnits24 = camera.f.cpy();
            minWorldUnits24.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", minWorldUnits24);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            /**
             * 1st slider BODY
             */
            float sliderBodyBtnWidthUnits = 1;
            float sliderBodyBtnHeightUnits = 0.3f;
            // With sliderBodyBtnWidthUnits 1 and sliderBodyBtnHeightUnits 0.3, the track gets
            // factors 1 and 0.3 and each cap gets 0.3 and 0.3.
            availableRadii.idt().scale(sliderBodyBtnWidthUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).trn(musicSlider.i() + musicSlider.k() / 2f + 19.5f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio29 = camera.f.cpy();
            widthWithAngledRatio29.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio29);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttonleftmainborder")) {
                assetManager.get("buttonleftmainborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            // The track border (COLOR_SEPARATOR) is drawn before the body
            // (COLOR_CAP_BTN_UNPRESSED) with the same matrix, so the body lands on top. Each cap
            // below repeats this border-then-body order.
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttonleftmainbody")) {
                assetManager.get("buttonleftmainbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            // The caps are offset by 19.5 + 189 = 208.5 and 19.5 − 228 = −208.5 from i() + k() /
            // 2. That puts them evenly either side of that point, while the track body sits 19.5
            // to the right of it. For example, with i() = 100 and k() = 400, the body is at 319.5,
            // the right cap at 508.5 and the left cap at 91.5.
            availableRadii.idt().scale(sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.i() + musicSlider.k() / 2f + 19.5f + 189.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio31 = camera.f.cpy();
            widthWithAngledRatio31.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio31);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttoncircleborder")) {
                assetManager.get("buttoncircleborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttoncirclebody")) {
                assetManager.get("buttoncirclebody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            // The first factor for the left cap of the music track is sliderBodyBtnHeightUnits on
            // its own. The right cap uses sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits
            // instead. Both come to 0.3 only while sliderBodyBtnWidthUnits stays 1.
            availableRadii.idt().scale(sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.i() + musicSlider.k() / 2f + 19.5f - 228.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio33 = camera.f.cpy();
            widthWithAngledRatio33.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio33);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttoncircleborder")) {
                assetManager.get("buttoncircleborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttoncirclebody")) {
                assetManager.get("buttoncirclebody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            /**
             * 1st slider middle grip
             */
            float sliderWidthUnits = 1;


            // The grip's first position value is musicSlider.b(...).d plus 25. This is the same 25
            // the button rings add to their own i(). Its second value, j() + l() / 2, matches the
            // track, so grip and track share a centre line.
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.b(new l(musicSlider.L(), 0f)).x + 25.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio35 = camera.f.cpy();
            widthWithAngledRatio35.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio35);
            // The grip is four draws. First a pair at factor 1 in COLOR_CAP_BTN_PRESSED, then a
            // pair at 0.8 in COLOR_WHITE. The second draw of each pair sets no colour and relies
            // on the one set just before the first. The 0.8 pair comes last, so it lands over the
            // larger pair.
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_PRESSED.I, palette.COLOR_CAP_BTN_PRESSED.J, palette.COLOR_CAP_BTN_PRESSED.K, palette.COLOR_CAP_BTN_PRESSED.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.b(new l(musicSlider.L(), 0f)).x + 25.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio34 = camera.f.cpy();
            widthWithAngledRatio34.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio34);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(musicSlider.b(new l(musicSlider.L(), 0f)).x + 25.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio38 = camera.f.cpy();
            widthWithAngledRatio38.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio38);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_WHITE.I, palette.COLOR_WHITE.J, palette.COLOR_WHITE.K, palette.COLOR_WHITE.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(musicSlider.b(new l(musicSlider.L(), 0f)).x + 25.0f, musicSlider.j() + musicSlider.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio36 = camera.f.cpy();
            widthWithAngledRatio36.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio36);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            /**
             * SECOND slider BODY
             */


            availableRadii.idt().scale(sliderBodyBtnWidthUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).trn(effectOption.i() + effectOption.k() / 2f + 19.5f, effectOption.j() + effectOption.l() / 2f, 0f);
            // The effect track uses the same formulas as the music track, with effectOption in
            // place of musicSlider.
            Matrix4 widthWithAngledRatio39 = camera.f.cpy();
            widthWithAngledRatio39.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio39);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttonleftmainborder")) {
                assetManager.get("buttonleftmainborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttonleftmainbody")) {
                assetManager.get("buttonleftmainbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            availableRadii.idt().scale(sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.i() + effectOption.k() / 2f + 19.5f + 189.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio41 = camera.f.cpy();
            widthWithAngledRatio41.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio41);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttoncircleborder")) {
                assetManager.get("buttoncircleborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttoncirclebody")) {
                assetManager.get("buttoncirclebody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            // The effect track repeats the music track's offsets (+189 and −228 around the 19.5
            // shift) and the same lone sliderBodyBtnHeightUnits factor. The two sliders only line
            // up if both are edited together.
            availableRadii.idt().scale(sliderBodyBtnHeightUnits, sliderBodyBtnWidthUnits * sliderBodyBtnHeightUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.i() + effectOption.k() / 2f + 19.5f - 228.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio43 = camera.f.cpy();
            widthWithAngledRatio43.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio43);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_SEPARATOR.I, palette.COLOR_SEPARATOR.J, palette.COLOR_SEPARATOR.K, palette.COLOR_SEPARATOR.L);
            if (assetManager.isLoaded("buttoncircleborder")) {
                assetManager.get("buttoncircleborder", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_UNPRESSED.I, palette.COLOR_CAP_BTN_UNPRESSED.J, palette.COLOR_CAP_BTN_UNPRESSED.K, palette.COLOR_CAP_BTN_UNPRESSED.L);
            if (assetManager.isLoaded("buttoncirclebody")) {
                assetManager.get("buttoncirclebody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            /**
             * 2nd slider middle grip
             */


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.b(new l(effectOption.L(), 0f)).x + 25.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio45 = camera.f.cpy();
            widthWithAngledRatio45.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio45);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_PRESSED.I, palette.COLOR_CAP_BTN_PRESSED.J, palette.COLOR_CAP_BTN_PRESSED.K, palette.COLOR_CAP_BTN_PRESSED.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.b(new l(effectOption.L(), 0f)).x + 25.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio44 = camera.f.cpy();
            widthWithAngledRatio44.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio44);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(effectOption.b(new l(effectOption.L(), 0f)).x + 25.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio48 = camera.f.cpy();
            widthWithAngledRatio48.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio48);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_WHITE.I, palette.COLOR_WHITE.J, palette.COLOR_WHITE.K, palette.COLOR_WHITE.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(effectOption.b(new l(effectOption.L(), 0f)).x + 25.0f, effectOption.j() + effectOption.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio46 = camera.f.cpy();
            widthWithAngledRatio46.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio46);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            /**
             * backTabButton ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(backTabButton.i() + 25.0f, backTabButton.j() + backTabButton.l() / 2f, 0f);
            // Button rings are placed at i() + 25 and j() + l() / 2 of their actor, the same + 25
            // the slider grips use.
            Matrix4 widthWithAngledRatio47 = camera.f.cpy();
            widthWithAngledRatio47.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio47);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_PRESSED.I, palette.COLOR_CAP_BTN_PRESSED.J, palette.COLOR_CAP_BTN_PRESSED.K, palette.COLOR_CAP_BTN_PRESSED.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(backTabButton.i() + 25.0f, backTabButton.j() + backTabButton.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio49 = camera.f.cpy();
            widthWithAngledRatio49.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio49);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(backTabButton.i() + 25.0f, backTabButton.j() + backTabButton.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio50 = camera.f.cpy();
            widthWithAngledRatio50.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio50);
            // The state of x() picks the inner colour: COLOR_WHITE when true, translucent
            // COLOR_BUTTON otherwise. The outer pair always stays COLOR_CAP_BTN_PRESSED.
            if (backTabButton.x()) {
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_WHITE.I, palette.COLOR_WHITE.J, palette.COLOR_WHITE.K, palette.COLOR_WHITE.L);
            } else {
                // The 0.1 replaces COLOR_BUTTON's own alpha. It only shows through because
                // blending is switched on at the top of the method. The unpressed ring keeps
                // COLOR_BUTTON's hue at that fixed alpha whatever the palette holds.
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BUTTON.I, palette.COLOR_BUTTON.J, palette.COLOR_BUTTON.K, 0.1f);
            }
            // Only the back ring also draws buttonsettingbody with this 0.8 matrix. The lowerPanel
            // and track3Button rings draw buttonsettingcircle alone at this step.
            if (assetManager.isLoaded("buttonsettingbody")) {
                assetManager.get("buttonsettingbody", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            // No u_color call here. This half uses whichever colour the x() branch above picked,
            // so the branch must stay before both 0.8 draws.
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(backTabButton.i() + 25.0f, backTabButton.j() + backTabButton.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio51 = camera.f.cpy();
            widthWithAngledRatio51.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio51);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            /**
             * lowerPanel ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(lowerPanel.i() + 25.0f, lowerPanel.j() + lowerPanel.l() / 2f, 0f);
            // Same four-draw ring as the back button, without the extra buttonsettingbody draw.
            Matrix4 widthWithAngledRatio53 = camera.f.cpy();
            widthWithAngledRatio53.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio53);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_PRESSED.I, palette.COLOR_CAP_BTN_PRESSED.J, palette.COLOR_CAP_BTN_PRESSED.K, palette.COLOR_CAP_BTN_PRESSED.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(lowerPanel.i() + 25.0f, lowerPanel.j() + lowerPanel.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio52 = camera.f.cpy();
            widthWithAngledRatio52.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio52);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(lowerPanel.i() + 25.0f, lowerPanel.j() + lowerPanel.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio54 = camera.f.cpy();
            widthWithAngledRatio54.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio54);
            // Same colour choice as the back ring: COLOR_WHITE when x() is true, COLOR_BUTTON at
            // 0.1 alpha otherwise.
            if (lowerPanel.x()) {
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_WHITE.I, palette.COLOR_WHITE.J, palette.COLOR_WHITE.K, palette.COLOR_WHITE.L);
            } else {
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BUTTON.I, palette.COLOR_BUTTON.J, palette.COLOR_BUTTON.K, 0.1f);
            }
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(lowerPanel.i() + 25.0f, lowerPanel.j() + lowerPanel.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio55 = camera.f.cpy();
            widthWithAngledRatio55.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio55);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            /**
             * track3Button ring
             */
            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(track3Button.i() + 25.0f, track3Button.j() + track3Button.l() / 2f, 0f);
            // Same four-draw ring as lowerPanel, read from track3Button.
            Matrix4 widthWithAngledRatio56 = camera.f.cpy();
            widthWithAngledRatio56.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio56);
            assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_CAP_BTN_PRESSED.I, palette.COLOR_CAP_BTN_PRESSED.J, palette.COLOR_CAP_BTN_PRESSED.K, palette.COLOR_CAP_BTN_PRESSED.L);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }


            availableRadii.idt().scale(sliderWidthUnits, sliderWidthUnits, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(track3Button.i() + 25.0f, track3Button.j() + track3Button.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio57 = camera.f.cpy();
            widthWithAngledRatio57.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio57);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }
            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, 90.0f).trn(track3Button.i() + 25.0f, track3Button.j() + track3Button.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio58 = camera.f.cpy();
            widthWithAngledRatio58.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio58);
            if (track3Button.x()) {
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_WHITE.I, palette.COLOR_WHITE.J, palette.COLOR_WHITE.K, palette.COLOR_WHITE.L);
            } else {
                assetManager.get("shader/circleseg", q.class).a("u_color", palette.COLOR_BUTTON.I, palette.COLOR_BUTTON.J, palette.COLOR_BUTTON.K, 0.1f);
            }
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            availableRadii.idt().scale(sliderWidthUnits * 0.8f, sliderWidthUnits * 0.8f, 1f).rotate(0.0f, 0.0f, 1.0f, -90.0f).trn(track3Button.i() + 25.0f, track3Button.j() + track3Button.l() / 2f, 0f);
            Matrix4 widthWithAngledRatio59 = camera.f.cpy();
            widthWithAngledRatio59.mul(availableRadii);
            assetManager.get("shader/circleseg", q.class).a("u_projTrans", widthWithAngledRatio59);
            if (assetManager.isLoaded("buttonsettingcircle")) {
                assetManager.get("buttonsettingcircle", i.class).a(assetManager.get("shader/circleseg", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);
        }
        // These switches sit outside the asset check, so the depth and blend state enabled at the
        // top is undone on both paths.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
