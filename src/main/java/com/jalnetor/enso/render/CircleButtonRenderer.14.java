package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.assets.AssetManager;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

public class CircleButtonRenderer implements com.badlogic.gdx.Screen {

    public static enum GameMode {
        NONE,
        SURVIVAL,
        REVERSE,
        ANTI,
        BACK
    }

    com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    private ThemeColors palette;

    private j camera;

    private e assets;
    Matrix4 projectionMatrix;
    private Label footerPanel;

    public static enum Mode {
        SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4
    }

    com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;



    /**
     * Draws the footer's four corner pieces, outer then inner on the left and then on the right,
     * all through the circlemask shader. If that shader is not loaded, only the GL state is
     * toggled and nothing is drawn.
     */
    public void drawCornerMasks () {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the corner colour's alpha channel controls how much shows
        // through.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 buttonTransMatrix = new Matrix4();
        Matrix4 newMat = new Matrix4();

        if (assets.isLoaded("shader/circlemask", q.class)) {
            batch.a(assets.get("shader/circlemask", q.class));
            batch.a();
            buttonTransMatrix.set(projectionMatrix);
            newMat.set(projectionMatrix);

            // Left outer corner, centred 326 units left of and 21 below the footer, scaled by 20.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() - 326, footerPanel.getY() - 21, 0);
            Matrix4 combinedCopy = camera.f.cpy();
            combinedCopy.mul(buttonTransMatrix);
            m newPos = new m();
            m oldPos = new m();

            // Project the corner centre and a point 30 units left of it to get the
            // circle's screen position and radius for the mask shader.
            newPos = camera.b(new m(
                    (footerPanel.getX() - 326) - 20, (footerPanel.getY() - 21) - 20,
                    1));
            oldPos = camera.b(
                    new m(
                            (footerPanel.getX() - 326) - 20 - 30, (footerPanel.getY() - 21) - 20,
                            1));

            // The third component is the radius in projected units: the x distance between the two
            // projected points. For the left outer corner these are footerX-346 and footerX-376.
            m circlePosRad = new
                    m(newPos.x, newPos.y, newPos.x - oldPos.x);
            assets.get("shader/circlemask", q.class).a("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", q.class).a("u_color",
                    palette.outerCornerColor.I,
                    palette.outerCornerColor.J,
                    palette.outerCornerColor.K,
                    palette.outerCornerColor.L);
            assets.get("shader/circlemask", q.class).a("u_circleposrad", circlePosRad);
            // The uniforms are set even when the mesh is missing, so a missing mesh just skips
            // this corner.
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(assets.get("shader/circlemask", q.class), 4);
            }
            // The inner corner sits 5 units nearer the footer's centre than the outer one and is
            // drawn after it.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() - 321, footerPanel.getY() - 21, 0);
            combinedCopy = camera.f.cpy();
            combinedCopy.mul(buttonTransMatrix);

            newPos = camera.b(
                    new m((footerPanel.getX() - 321) - 20,
                            (footerPanel.getY() - 21) - 20, 1));
            oldPos = camera.b(
                    new m(
                            (footerPanel.getX() - 321) - 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new m(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", q.class).a("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", q.class).a("u_color",
                    palette.innerCornerColor.I,
                    palette.innerCornerColor.J,
                    palette.innerCornerColor.K,
                    palette.innerCornerColor.L);
            assets.get("shader/circlemask", q.class).a("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(assets.get("shader/circlemask", q.class), 4);
            }

            // The right side mirrors the left, so the projected point is offset by +20 instead of
            // -20.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() + 326, footerPanel.getY() - 21, 0);
            combinedCopy = camera.f.cpy();
            combinedCopy.mul(buttonTransMatrix);
            newPos = new m();
            oldPos = new m();

            newPos = camera.b(new m(
                    (footerPanel.getX() + 326) + 20,
                    (footerPanel.getY() - 21) - 20, 1));
            // The reference point is still 30 units to the left. This keeps newPos.a - oldPos.a
            // positive, matching the left side's radius.
            oldPos = camera.b(
                    new m(
                            (footerPanel.getX() + 326) + 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new m(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", q.class).a("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", q.class).a("u_color",
                    palette.outerCornerColor.I,
                    palette.outerCornerColor.J,
                    palette.outerCornerColor.K,
                    palette.outerCornerColor.L);
            assets.get("shader/circlemask", q.class).a("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(assets.get("shader/circlemask", q.class), 4);
            }

            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() + 321, footerPanel.getY() - 21, 0);
            combinedCopy = camera.f.cpy();
            combinedCopy.mul(buttonTransMatrix);
            newPos = camera.b(
                    new m((footerPanel.getX() + 321) + 20,
                            (footerPanel.getY() - 21) - 20, 1));
            oldPos = camera.b(
                    new m(
                            (footerPanel.getX() + 321) + 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new m(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", q.class).a("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", q.class).a("u_color",
                    palette.innerCornerColor.I,
                    palette.innerCornerColor.J,
                    palette.innerCornerColor.K,
                    palette.innerCornerColor.L);
            assets.get("shader/circlemask", q.class).a("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", i.class).a(assets.get("shader/circlemask", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);
        }

        // Depth test and blending are turned off on every path, even if they were on before this
        // method ran.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }
}
