package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * drawRings reads viewport, camera, palette, assets, batch, game and the a_2 fields
 * controlButtonOne, audioRow, actor, fifthButton, bloomToggle and closeButton without any null
 * checks. controlButtonFour is read only when shouldShowOptionalButtons returns true. All of these
 * must be assigned before drawRings runs.
 */
public class OptionsScreen implements com.badlogic.gdx.Screen {

    EnsoGame game;

    // Core rendering and asset access
    private l batch;
    private ThemeColors palette;
    private com.badlogic.gdx.graphics.OrthographicCamera camera; // camera for projection
    private e assets;

    Label viewport;

    com.badlogic.gdx.scenes.scene2d.ui.Button controlTab;
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioRow;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    com.badlogic.gdx.scenes.scene2d.ui.Button bloomToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;

    // Draws the option bars and the round buttons with the circle-segment shader.
    public void drawRings() {
        // Depth testing and blending are switched on here and both are switched off at the end on
        // every path, even when the asset check below fails and nothing is drawn. Neither flag is
        // put back to what it was before the call, so anything drawn after drawRings that needs
        // blending must enable it again.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // These blend factors give result = src * a + dst * (1 - a). At the idle fill alpha of
        // 0.1, a red channel of 1.0 over black gives 0.1 * 1.0 + 0.9 * 0 = 0.1.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 ringMatrix = new Matrix4();
        Matrix4 otherRingMatrix = new Matrix4();

        // Everything up to the closing batch calls runs only when both assets.b calls return true,
        // one for the circleseg shader and one for mytexture.png. Otherwise the method only
        // toggles the two GL flags.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
            assets.isLoaded("data/mytexture.png", m.class)) {

            // The circleseg shader is passed to the batch here, and null is passed at the end of
            // this same branch. Keep that pairing. Keep the uniform calls below these two lines,
            // because GL uniform calls act on whichever program is currently in use.
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // This is the bar for controlButtonOne's row. Its x comes from the viewport, not the
            // button: the centre is viewport.getX() + 375, and the end pieces sit 240 / 2 = 120
            // either side. With viewport.getX() = 0, the left piece is at 255, the centre at 375
            // and the right piece at 495. The y is controlButtonOne.j() + 100, read whatever
            // shouldShowOptionalButtons returns, so controlButtonOne must be set even when its
            // ring is not drawn.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, controlButtonOne.j() + 100f, 0f); // place ring

            // combo1 to combo6 are reassigned for every piece, and the digit does not tie a name
            // to a fixed part. For example, combo2 is the outer left bar end here but the outer
            // left ring of each button further down.
            Matrix4 combo1 = camera.f.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            // u_texture is set to unit 0 once and is not changed for the rest of the block, so
            // every later draw samples the same unit.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", m.class).e();

            // u_color keeps its value until the next call that sets it. The bar body and both end
            // pieces drawn after this therefore all use barOuterColor.
            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barOuterColor.I,
                palette.barOuterColor.J,
                palette.barOuterColor.K,
                palette.barOuterColor.L
            );
            // Each mesh draw is skipped when assets.c returns false for its name. The matrix and
            // colour uniforms are still set, so a missing mesh removes only that piece and does
            // not change the uniform state seen by later draws.
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The left and right end pieces pass the same (0, 0, 1, 90) arguments except for the
            // sign of 90. Their x offsets are -120 and +120 from the bar centre.
            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, controlButtonOne.j() + 100f, 0f); // place left

            Matrix4 combo2 = camera.f.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, controlButtonOne.j() + 100f, 0f); // place right

            Matrix4 combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This is the inner pass of the same row. It has the same centre and first argument
            // (120) as the outer pass, with 20 in place of 25. Its end pieces use 0.8 in place of
            // 1.
            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, controlButtonOne.j() + 100f, 0f);

            Matrix4 combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            // u_color switches to barInnerColor here. The two 0.8 end pieces below inherit it,
            // because no colour is set again until the next row.
            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barInnerColor.I,
                palette.barInnerColor.J,
                palette.barInnerColor.K,
                palette.barInnerColor.L
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, controlButtonOne.j() + 100f, 0f);

            Matrix4 combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, controlButtonOne.j() + 100f, 0f);

            Matrix4 combo6 = camera.f.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This bar matches the first one except that its y follows fifthButton.j() + 100. The
            // offsets 375, 120, 25, 20 and 0.8 are written out literally in each row, so changing
            // a row's layout means editing all six of its placements.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, fifthButton.j() + 100f, 0f); // place ring

            combo1 = camera.f.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barOuterColor.I,
                palette.barOuterColor.J,
                palette.barOuterColor.K,
                palette.barOuterColor.L
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, fifthButton.j() + 100f, 0f); // place left

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, fifthButton.j() + 100f, 0f); // place right

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, fifthButton.j() + 100f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);
            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barInnerColor.I,
                palette.barInnerColor.J,
                palette.barInnerColor.K,
                palette.barInnerColor.L
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, fifthButton.j() + 100f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, fifthButton.j() + 100f, 0f);

            combo6 = camera.f.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The third bar is the same again, with y taken from bloomToggle.j() + 100.
            ringMatrix.idt()
                .scale(240f / 2f, 25f, 1f)
                .trn(viewport.getX() + 375f, bloomToggle.j() + 100f, 0f); // place ring

            combo1 = camera.f.cpy();
            combo1.mul(ringMatrix); // combine with camera projection
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo1);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barOuterColor.I,
                palette.barOuterColor.J,
                palette.barOuterColor.K,
                palette.barOuterColor.L
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f) // scale ring
                .rotate(0f, 0f, 1f, 90f) // rotate ring
                .trn(viewport.getX() + 375f - 240f / 2f, bloomToggle.j() + 100f, 0f); // place left

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix); // combine transforms
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            /* RIGHT SIDE OF BUTTON */

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, bloomToggle.j() + 100f, 0f); // place right

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(240f / 2f, 20f, 1f)
                .trn(viewport.getX() + 375f, bloomToggle.j() + 100f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);
            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.barInnerColor.I,
                palette.barInnerColor.J,
                palette.barInnerColor.K,
                palette.barInnerColor.L
            );
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(viewport.getX() + 375f - 240f / 2f, bloomToggle.j() + 100f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(viewport.getX() + 375f + 240f / 2f, bloomToggle.j() + 100f, 0f);

            combo6 = camera.f.cpy();
            combo6.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo6);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // controlButtonOne and controlButtonFour get their round buttons only when
            // game.shouldShowOptionalButtons() returns true. The other five buttons are always
            // drawn. The method is called once for each of the two blocks, so if its answer
            // changes between the calls, only one of the two buttons appears.
            if (game.shouldShowOptionalButtons()) {
                // A button's pieces are all placed at (i() + 25, j() + l() / 2). With i() = 40,
                // j() = 300 and l() = 50, that is (65, 325). All four circles and the body of one
                // button share this point.
                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonOne.i() + 25f, controlButtonOne.j() + controlButtonOne.l() / 2f, 0f);

                combo2 = camera.f.cpy();
                combo2.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

                // Each button first sets buttonRingColor, then draws anything. Without this, its
                // two factor-1 circles would take whatever active or idle fill colour the previous
                // button left in u_color. Keep this call above the button's first draw.
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonRingColor.I,
                    palette.buttonRingColor.J,
                    palette.buttonRingColor.K,
                    palette.buttonRingColor.L
                );
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonOne.i() + 25f, controlButtonOne.j() + controlButtonOne.l() / 2f, 0f);

                combo3 = camera.f.cpy();
                combo3.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // Inner pass of the button: 0.8 replaces 1. The fill colour is chosen only after
                // this matrix is set.
                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonOne.i() + 25f, controlButtonOne.j() + controlButtonOne.l() / 2f, 0f);

                combo4 = camera.f.cpy();
                combo4.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

                // When controlButtonOne.x() returns true, the fill is buttonActiveColor with its
                // own alpha. Otherwise it is buttonIdleColor's RGB with alpha held at 0.1,
                // whatever buttonIdleColor.L contains.
                if (controlButtonOne.x()) {
                    assets.get("shader/circleseg", ShaderProgram.class).a(
                        "u_color",
                        palette.buttonActiveColor.I,
                        palette.buttonActiveColor.J,
                        palette.buttonActiveColor.K,
                        palette.buttonActiveColor.L
                    );
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).a(
                        "u_color",
                        palette.buttonIdleColor.I,
                        palette.buttonIdleColor.J,
                        palette.buttonIdleColor.K,
                        0.1f
                    );
                }
                // The body and the left inner circle both use combo4, the +90 matrix at 0.8. The
                // right inner circle below keeps the same active or idle fill, since nothing sets
                // u_color before it.
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // u_color still holds the active or idle fill chosen above.
                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonOne.i() + 25f, controlButtonOne.j() + controlButtonOne.l() / 2f, 0f);

                combo5 = camera.f.cpy();
                combo5.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // audioRow uses the same order as controlButtonOne: ring colour, two factor-1 circles,
            // fill colour, body, two 0.8 circles. It is always drawn.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(audioRow.i() + 25f, audioRow.j() + audioRow.l() / 2f, 0f);

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.buttonRingColor.I,
                palette.buttonRingColor.J,
                palette.buttonRingColor.K,
                palette.buttonRingColor.L
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(audioRow.i() + 25f, audioRow.j() + audioRow.l() / 2f, 0f);

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(audioRow.i() + 25f, audioRow.j() + audioRow.l() / 2f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            // The alpha rule is the same as for controlButtonOne: the palette's own alpha when x()
            // returns true, and 0.1 otherwise.
            if (audioRow.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonActiveColor.I,
                    palette.buttonActiveColor.J,
                    palette.buttonActiveColor.K,
                    palette.buttonActiveColor.L
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonIdleColor.I,
                    palette.buttonIdleColor.J,
                    palette.buttonIdleColor.K,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(audioRow.i() + 25f, audioRow.j() + audioRow.l() / 2f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // actor follows the same sequence and is always drawn.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(actor.i() + 25f, actor.j() + actor.l() / 2f, 0f);

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.buttonRingColor.I,
                palette.buttonRingColor.J,
                palette.buttonRingColor.K,
                palette.buttonRingColor.L
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(actor.i() + 25f, actor.j() + actor.l() / 2f, 0f);

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(actor.i() + 25f, actor.j() + actor.l() / 2f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (actor.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonActiveColor.I,
                    palette.buttonActiveColor.J,
                    palette.buttonActiveColor.K,
                    palette.buttonActiveColor.L
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonIdleColor.I,
                    palette.buttonIdleColor.J,
                    palette.buttonIdleColor.K,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(actor.i() + 25f, actor.j() + actor.l() / 2f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This second optional block is gated by a separate call to shouldShowOptionalButtons.
            if (game.shouldShowOptionalButtons()) {
                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonFour.i() + 25f, controlButtonFour.j() + controlButtonFour.l() / 2f, 0f);

                combo2 = camera.f.cpy();
                combo2.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonRingColor.I,
                    palette.buttonRingColor.J,
                    palette.buttonRingColor.K,
                    palette.buttonRingColor.L
                );
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(1f, 1f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonFour.i() + 25f, controlButtonFour.j() + controlButtonFour.l() / 2f, 0f);

                combo3 = camera.f.cpy();
                combo3.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, 90f)
                    .trn(controlButtonFour.i() + 25f, controlButtonFour.j() + controlButtonFour.l() / 2f, 0f);

                combo4 = camera.f.cpy();
                combo4.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

                if (controlButtonFour.x()) {
                    assets.get("shader/circleseg", ShaderProgram.class).a(
                        "u_color",
                        palette.buttonActiveColor.I,
                        palette.buttonActiveColor.J,
                        palette.buttonActiveColor.K,
                        palette.buttonActiveColor.L
                    );
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).a(
                        "u_color",
                        palette.buttonIdleColor.I,
                        palette.buttonIdleColor.J,
                        palette.buttonIdleColor.K,
                        0.1f
                    );
                }
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                ringMatrix.idt()
                    .scale(0.8f, 0.8f, 1f)
                    .rotate(0f, 0f, 1f, -90f)
                    .trn(controlButtonFour.i() + 25f, controlButtonFour.j() + controlButtonFour.l() / 2f, 0f);

                combo5 = camera.f.cpy();
                combo5.mul(ringMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class)
                        .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // fifthButton is drawn unconditionally. Its y also positions the second bar above.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(fifthButton.i() + 25f, fifthButton.j() + fifthButton.l() / 2f, 0f);

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.buttonRingColor.I,
                palette.buttonRingColor.J,
                palette.buttonRingColor.K,
                palette.buttonRingColor.L
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(fifthButton.i() + 25f, fifthButton.j() + fifthButton.l() / 2f, 0f);

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(fifthButton.i() + 25f, fifthButton.j() + fifthButton.l() / 2f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (fifthButton.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonActiveColor.I,
                    palette.buttonActiveColor.J,
                    palette.buttonActiveColor.K,
                    palette.buttonActiveColor.L
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonIdleColor.I,
                    palette.buttonIdleColor.J,
                    palette.buttonIdleColor.K,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(fifthButton.i() + 25f, fifthButton.j() + fifthButton.l() / 2f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // bloomToggle is drawn unconditionally. Its y also positions the third bar.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(bloomToggle.i() + 25f, bloomToggle.j() + bloomToggle.l() / 2f, 0f);

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.buttonRingColor.I,
                palette.buttonRingColor.J,
                palette.buttonRingColor.K,
                palette.buttonRingColor.L
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(bloomToggle.i() + 25f, bloomToggle.j() + bloomToggle.l() / 2f, 0f);

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(bloomToggle.i() + 25f, bloomToggle.j() + bloomToggle.l() / 2f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (bloomToggle.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonActiveColor.I,
                    palette.buttonActiveColor.J,
                    palette.buttonActiveColor.K,
                    palette.buttonActiveColor.L
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonIdleColor.I,
                    palette.buttonIdleColor.J,
                    palette.buttonIdleColor.K,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(bloomToggle.i() + 25f, bloomToggle.j() + bloomToggle.l() / 2f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // closeButton is the last piece drawn before the batch calls that close the branch.
            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(closeButton.i() + 25f, closeButton.j() + closeButton.l() / 2f, 0f);

            combo2 = camera.f.cpy();
            combo2.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo2);

            assets.get("shader/circleseg", ShaderProgram.class).a(
                "u_color",
                palette.buttonRingColor.I,
                palette.buttonRingColor.J,
                palette.buttonRingColor.K,
                palette.buttonRingColor.L
            );
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(closeButton.i() + 25f, closeButton.j() + closeButton.l() / 2f, 0f);

            combo3 = camera.f.cpy();
            combo3.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo3);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(closeButton.i() + 25f, closeButton.j() + closeButton.l() / 2f, 0f);

            combo4 = camera.f.cpy();
            combo4.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo4);

            if (closeButton.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonActiveColor.I,
                    palette.buttonActiveColor.J,
                    palette.buttonActiveColor.K,
                    palette.buttonActiveColor.L
                );
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a(
                    "u_color",
                    palette.buttonIdleColor.I,
                    palette.buttonIdleColor.J,
                    palette.buttonIdleColor.K,
                    0.1f
                );
            }
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            ringMatrix.idt()
                .scale(0.8f, 0.8f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(closeButton.i() + 25f, closeButton.j() + closeButton.l() / 2f, 0f);

            combo5 = camera.f.cpy();
            combo5.mul(ringMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combo5);

            if (assets.isLoaded("buttonsettingcircle")) {
                assets.get("buttonsettingcircle", i.class)
                    .a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // These calls run only in the drawing branch. When the asset check fails, the batch
            // was never given circleseg, and this block is skipped along with it.
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
