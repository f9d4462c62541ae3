package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.BaseActor;
import com.jalnetor.enso.ThemeColors;

// Renderer for the control rings, buttons, title panel and the audio and exit icons.
public class RingRenderer implements n {
    private l batch;
    private ThemeColors theme;
    private j camera;

    private AssetManager assets;
    private BaseActor boardOrigin;
    BaseActor arrowAnchor;
    BaseActor center;
    BaseActor bottomRightEdgeButton;
    BaseActor bottomLeftButton;
    BaseActor bottomRightButton;
    boolean active2;

    a_2 primaryToggle;
    a_2 secondaryToggle;
    a_2 audioToggle;
    a_2 exitToggle;

    /**
     * Keeps the matrix uploaded for the last settings-icon piece. Unlike the local s, it still
     * holds that value after drawControls returns.
     */
    Matrix4 projection;

    /**
     * Draws every control piece with the "shader/circleseg" shader, one mesh at a time, each with
     * its own u_projTrans and u_color. The order of the blocks is the draw order. The guarded
     * block runs only when both the shader guard and the "data/mytexture.png" guard pass, but
     * drawCornerMasks runs either way.
     */
    public void drawControls() {
        // Depth test and blending stay enabled through drawCornerMasks. Both are switched off only
        // at the end, so the method leaves them disabled for whatever draws next.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: result = source × source alpha + destination × (1 − source
        // alpha). With alpha 0.25, a piece contributes 25% and the background keeps 75%. This
        // blend function is not reset at the end.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Reused for every piece below. Each block sets it again before s is rebuilt.
        Matrix4 modelInstance = new Matrix4();
        new Matrix4();
        modelInstance.idt().scale(1, 1, 1).trn(
            center.getX(),
            center.getY(),
            0);
        // s is rebuilt from camera.f for every piece, after that piece's modelInstance is set.
        // Uploading a stale s would draw the piece with the previous piece's placement.
        Matrix4 s = camera.f.cpy();
        s.mul(modelInstance);
        // Both keys must pass. If either fails, no mesh is drawn here and the batch calls below
        // are skipped too, but drawCornerMasks still runs.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
            assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            // The sampler reads texture unit 0.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            // Uniform values stay on the shader program between draws, so u_color is set before
            // every mesh. Dropping one would paint that mesh in the previous piece's color.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            // Each mesh is drawn only when the guard on its own key passes. A failing key skips
            // just that piece, and the rest still draw.
            if (assets.isLoaded("scoremainborder")) {
                assets.get("scoremainborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Left speed circle, 189 left of center.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                center.getX() - 189,
                center.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The right speed circle is two halves at the same anchor, center x + 154 (166 − 12).
            // The last argument is −90 here and 90 in the next block.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                center.getX() + 166 - 12,
                center.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                center.getX() + 166 - 12,
                center.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Two cornermesh pieces sit 5 either side of the right circle's anchor, at center x +
            // 149 and center x + 159, both with the numbers 2 and 9.
            modelInstance.idt().scale(
                2,
                9,
                1).trn(
                center.getX() + 166 - 12 - 5,
                center.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(
                2,
                9,
                1).trn(
                center.getX() + 166 - 12 + 5,
                center.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.scoreBorderColor.r, theme.scoreBorderColor.g, theme.scoreBorderColor.b, theme.scoreBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }



            // Left bottom button: the main border and body share one placement. The border is
            // drawn first, then the body with its own color.
            modelInstance.idt().scale(1, 1, 1).trn(
                bottomLeftButton.getX(),
                bottomLeftButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonrightmainborder")) {
                assets.get("buttonrightmainborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttonrightmainbody")) {
                assets.get("buttonrightmainbody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Circle end of the left button, 189 left of its anchor, the same offset the left
            // speed circle has from center.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                bottomLeftButton.getX() - 189,
                bottomLeftButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Play icon at bottomLeftButton x + 41 (165 − 114 − 10) and y − 1, with the numbers 11
            // and 11.
            modelInstance.idt().scale(
                11,
                11,
                1).trn(
                bottomLeftButton.getX() + 165 - 114 - 10,
                bottomLeftButton.getY() - 1,
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonIconColor.r, theme.buttonIconColor.g, theme.buttonIconColor.b, theme.buttonIconColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            modelInstance.idt().scale(1, 1, 1).trn(
                bottomRightButton.getX(),
                bottomRightButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttonleftmainborder")) {
                assets.get("buttonleftmainborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttonleftmainbody")) {
                assets.get("buttonleftmainbody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The right button follows the left one, but its circle is 189 to the right instead of
            // the left, and the last argument is −90 instead of 90.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                bottomRightButton.getX() + 189,
                bottomRightButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.r, theme.buttonBorderColor.g, theme.buttonBorderColor.b, theme.buttonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBodyColor.r, theme.buttonBodyColor.g, theme.buttonBodyColor.b, theme.buttonBodyColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Counterpart of the left play icon: x − 41 instead of x + 41, the same y − 1, with
            // the extra argument 180.
            modelInstance.idt().scale(
                11,
                11,
                1).rotate(0, 0, 1, 180).trn(
                bottomRightButton.getX() - 165 + 114 + 10,
                bottomRightButton.getY() - 1,
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonIconColor.r, theme.buttonIconColor.g, theme.buttonIconColor.b, theme.buttonIconColor.a);
            if (assets.isLoaded("playlogo")) {
                assets.get("playlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Title panel: the top pieces sit at boardOrigin and the bottom pieces 115 below it.
            modelInstance.idt().scale(1, 1, 1).trn(
                boardOrigin.getX(),
                boardOrigin.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlebordertop")) {
                assets.get("titlebordertop", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlebodytop")) {
                assets.get("titlebodytop", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).trn(
                boardOrigin.getX(),
                boardOrigin.getY() - 115,
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titleborderbottom")) {
                assets.get("titleborderbottom", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlebodybottom")) {
                assets.get("titlebodybottom", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Circle ends of the title panel sit at boardOrigin x − 270 and x + 270, both 100
            // below, so they are 540 apart. The left one uses 180 and the right one −90.
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 180).trn(
                boardOrigin.getX() - 270,
                boardOrigin.getY() - 100,
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlecirclebody")) {
                assets.get("titlecirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                boardOrigin.getX() + 270,
                boardOrigin.getY() - 100,
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBorderColor.r, theme.titleBorderColor.g, theme.titleBorderColor.b, theme.titleBorderColor.a);
            if (assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.titleBodyColor.r, theme.titleBodyColor.g, theme.titleBodyColor.b, theme.titleBodyColor.a);
            if (assets.isLoaded("titlecirclebody")) {
                assets.get("titlecirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The round button at arrowAnchor is two halves of buttoncircleborder and
            // buttoncirclebody at the same anchor, with 90 then −90. Both halves take their body
            // color from audioToggle.x().
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                arrowAnchor.getX(),
                arrowAnchor.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (audioToggle.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                arrowAnchor.getX(),
                arrowAnchor.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (audioToggle.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // The audiologo placement follows the same audioToggle.x() as the body color. When
            // true it uses 12, 12 and sits 5 left of the anchor; when false it uses 15, 15 and
            // sits on the anchor.
            if (audioToggle.x()) {
                modelInstance.idt().scale(12, 12, 1).trn(
                    arrowAnchor.getX() - 5,
                    arrowAnchor.getY(),
                    0);
            } else {
                modelInstance.idt().scale(15, 15, 1).trn(
                    arrowAnchor.getX(),
                    arrowAnchor.getY(),
                    0);
            }
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("audiologo")) {
                assets.get("audiologo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // exitlogo is drawn only when audioToggle.x() is true, 12 right of arrowAnchor with 6,
            // 6. With audiologo shifted 5 left in that case, the two icons are 17 apart.
            if (audioToggle.x()) {
                modelInstance.idt().scale(6, 6, 1).trn(
                    arrowAnchor.getX() + 12,
                    arrowAnchor.getY(),
                    0);
                s = camera.f.cpy();
                s.mul(modelInstance);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
                if (assets.isLoaded("exitlogo")) {
                    assets.get("exitlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }

            // The round button at bottomRightEdgeButton is built like the arrowAnchor one, but its
            // body color follows exitToggle.x().
            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (exitToggle.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY(),
                0);
            s = camera.f.cpy();
            s.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", s);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonBorderColor.r, theme.roundButtonBorderColor.g, theme.roundButtonBorderColor.b, theme.roundButtonBorderColor.a);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            if (exitToggle.x()) {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonActiveColor.r, theme.roundButtonActiveColor.g, theme.roundButtonActiveColor.b, theme.roundButtonActiveColor.a);
            } else {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIdleColor.r, theme.roundButtonIdleColor.g, theme.roundButtonIdleColor.b, theme.roundButtonIdleColor.a);
            }
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Settings icon: buttonsettingbody with 3 and 8 (6 and 16 halved), 6 below the anchor
            // (12 halved). The factor 0.5 applies to every number in these three blocks, so a size
            // change here needs the same factor.
            modelInstance.idt().scale(
                6 * 0.5f,
                16 * 0.5f,
                1).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() - 12 * 0.5f,
                0);
            projection = camera.f.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }


            // Two buttoncirclebody pieces at 0.15 (0.3 halved), 9 above the anchor (18 halved),
            // with −90 then 90. They reuse the round-button mesh at a small size in the icon
            // color.
            modelInstance.idt().scale(
                0.3f * 0.5f,
                0.3f * 0.5f,
                1).rotate(0, 0, 1, -90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() + 18 * 0.5f,
                0);
            projection = camera.f.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelInstance.idt().scale(
                0.3f * 0.5f,
                0.3f * 0.5f,
                1).rotate(0, 0, 1, 90).trn(
                bottomRightEdgeButton.getX(),
                bottomRightEdgeButton.getY() + 18 * 0.5f,
                0);
            projection = camera.f.cpy();
            projection.mul(modelInstance);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.roundButtonIconColor.r, theme.roundButtonIconColor.g, theme.roundButtonIconColor.b, theme.roundButtonIconColor.a);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            // These batch calls run only when the outer guard passed, matching the batch.a calls
            // at the top of the block.
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }


        // Called outside the guard, with depth test and blending still enabled, so it runs even
        // when the shader or texture guard failed.
        drawCornerMasks();
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



}
