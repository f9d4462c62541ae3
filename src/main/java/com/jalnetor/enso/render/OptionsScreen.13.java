package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Board;
import com.jalnetor.enso.ThemeColors;

public class OptionsScreen implements n {
    public static enum Tab {
        NONE, VIDEO, AUDIO, CONTROL, GENERAL, BACK
    }
    a_2 noAntialiasingButton;

    private l batch;
    private ThemeColors palette;
    private j camera;
    private e assets;
    b_2<a_2> actors;
    private Board board;
    a_2 actor;
    Matrix4 combinedMatrix;

    /**
     * Draws the rounded corners with the circle mask shader: on each side an
     * outer corner in the border color and an inner one in the fill color.
     */
    public void drawCorners() {
        // Depth test and alpha blending are switched on before the shader check, so they are
        // toggled even when nothing is drawn.
        Gdx.gl20.glEnable(Gdx.gl20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(Gdx.gl20.GL_SRC_ALPHA, Gdx.gl20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(Gdx.gl20.GL_BLEND);
        Matrix4 invCamCombined = new Matrix4();
        Matrix4 camCombined = new Matrix4();
        // When the circle mask shader is not loaded, no corner is drawn and only the GL state
        // changes happen.
        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
            batch.a(assets.get("shader/circlemask",
                    ShaderProgram.class));
            batch.a();
            invCamCombined.set(combinedMatrix);
            camCombined.set(combinedMatrix);
            // The left outer corner sits at (centerX - 326, centerY - 21). The inner corner
            // follows at -321, 5 units nearer the board center.
            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getCenterX() + -326, board.getCenterY()
                            + -21, 0.0f);
            Matrix4 test = this.camera.f.cpy();
            test.mul(invCamCombined);

            Vector3 center9 = new Vector3();
            Vector3 edge9 = new Vector3();
            // The circle center lies 20 units further out on both axes, at (centerX - 346, centerY
            // - 41). The edge point lies another 30 units out along x, at centerX - 376.
            center9 = this.camera.b(new Vector3(
                    board.getCenterX() + -326 - 20, board.getCenterY()
                            + -21 - 20, 1));
            edge9 = this.camera.b(new Vector3(board.getCenterX()
                    + -326 - 20 - 30, board.getCenterY() + -21 - 20, 1));

            // The x and y come from the projected center. The third component is the projected x
            // distance spanned by those 30 units.
            Vector3 circle9 = new Vector3(center9.x, center9.y, center9.x - edge9.x);

            assets.get("shader/circlemask", ShaderProgram.class).a(
                    "u_projTrans", test);
            // The border color is drawn first at the outer offset, then the fill color at the
            // inner offset.
            assets.get("shader/circlemask", ShaderProgram.class).a("u_color",
                    palette.borderColor.I, palette.borderColor.J, palette.borderColor.K,
                    palette.borderColor.L);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_circleposrad",
                    circle9);
            // If the corner mesh is not loaded, the uniforms are still set but nothing is drawn
            // for this corner.
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }

            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getCenterX() + -321, board.getCenterY()
                            + -21, 0.0f);
            test = this.camera.f.cpy();
            test.mul(invCamCombined);

            center9 = this.camera.b(new Vector3(
                    board.getCenterX() + -321 - 20, board.getCenterY()
                            + -21 - 20, 1));
            edge9 = this.camera.b(new Vector3(board.getCenterX()
                    + -321 - 20 - 30, board.getCenterY() + -21 - 20, 1));

            Vector3  circle9A = new Vector3(center9.x, center9.y, center9.x - edge9.x);

            assets.get("shader/circlemask", ShaderProgram.class).a(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_color",
                    palette.fillColor.I, palette.fillColor.J, palette.fillColor.K,
                    palette.fillColor.L);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_circleposrad",
                    circle9A);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }
            // right-hand corners

            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getCenterX() + 326, board.getCenterY()
                            + -21, 0.0f);
            test = this.camera.f.cpy();
            test.mul(invCamCombined);


            Vector3 center29 = new Vector3();
            Vector3 edge29 = new Vector3();
            // The right side mirrors the left: the center is offset +20 in x. The edge point is 30
            // units back toward the board, so center minus edge stays positive on both sides.
            center29 = this.camera.b(new Vector3(
                    board.getCenterX() + 326 + 20, board.getCenterY()
                            + -21 - 20, 1));
            edge29 = this.camera.b(new Vector3(board.getCenterX()
                    + 326 + 20 - 30, board.getCenterY() + -21 - 20, 1));

            Vector3 circle29 = new Vector3(center29.x, center29.y, center29.x - edge29.x);

            assets.get("shader/circlemask", ShaderProgram.class).a(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_color",
                    palette.borderColor.I, palette.borderColor.J, palette.borderColor.K,
                    palette.borderColor.L);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_circleposrad",
                    circle29);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }

            invCamCombined.idt().scale(20,
                    20, 1).trn(
                    board.getCenterX() + 321, board.getCenterY()
                            + -21, 0.0f);
            test = this.camera.f.cpy();
            test.mul(invCamCombined);

            center29 = this.camera.b(new Vector3(
                    board.getCenterX() + 321 + 20, board.getCenterY()
                            + -21 - 20, 1));
            edge29 = this.camera.b(new Vector3(board.getCenterX()
                    + 321 + 20 - 30, board.getCenterY() + -21 - 20, 1));

            circle29 = new Vector3(center29.x, center29.y, center29.x - edge29.x);

            assets.get("shader/circlemask", ShaderProgram.class).a(
                    "u_projTrans", test);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_color",
                    palette.fillColor.I, palette.fillColor.J, palette.fillColor.K,
                    palette.fillColor.L);
            assets.get("shader/circlemask", ShaderProgram.class).a("u_circleposrad",
                    circle29);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(
                        assets.get("shader/circlemask", ShaderProgram.class), Gdx.gl20.GL_TRIANGLES);
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }
        // Both depth test and blending are left disabled on return, whatever their state was
        // before the call.
        Gdx.gl20.glDisable(Gdx.gl20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(Gdx.gl20.GL_BLEND);
    }
}
