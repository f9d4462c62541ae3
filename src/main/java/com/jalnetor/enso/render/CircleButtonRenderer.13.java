package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a framed panel, three button tiles, a center track and a footer from named meshes, all
 * with the "shader/circleseg" shader and tinted from the palette. Positions come from the Label
 * fields plus fixed offsets, so moving a label moves its whole group.
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.assets.AssetManager assets;
    private ThemeColors palette;
    Label anchor;
    Label backPanel;
    Label leftButtonAnchor;
    private Label footerPanel;
    Label antiTile;
    Label backTile;
    Label centerTrack;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;

    /**
     * Each block below follows one pattern: build mat, combine it with the camera matrix, upload
     * it as u_projTrans, set u_color, then draw a mesh. A shader uniform keeps its last value, so
     * a mesh drawn without a fresh upload takes the previous block's placement or color.
     */
    public void drawRings() {

        // Depth test and blending are switched on before the asset check. drawCornerMasks
        // therefore always runs with both enabled, even on calls where nothing else is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the alpha component of each palette color passed to u_color
        // affects the result.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, (GL20.GL_ONE_MINUS_SRC_ALPHA));
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Matrix4 mat = new Matrix4();
        Matrix4 mat2 = new Matrix4();

        // Only draw once the shader and texture are loaded
        if (assets.isLoaded("shader/circleseg", q.class) &&
            assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // The offsets 375 and 170 are half of 750 and 340, the span of the title area. The
            // corner blocks below use the same 750 and 340, so all of these numbers must change
            // together.
            mat.idt().scale(1f, 1f, 1f)  // scale
                .trn(anchor.getX()+ 750 * 0.5f, anchor.getY() + 340 * 0.5f, 0); // translate

            // Every block rebuilds projTrans from the camera before combining it with mat. Without
            // that rebuild, one block's mat would stack onto the last one's.
            Matrix4 projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            // A sampler uniform holds a texture unit index, so the texture must sit on unit 0 for
            // the shader to read it.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            // Border color for the outline and the four corner borders that follow.
            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Backpane outline
            {
                // Each mesh is drawn only when its own name check passes. A mesh that fails the
                // check is skipped alone while the rest still draw. This mesh is drawn again at
                // 163 with scale 0.985 x 0.97 in the body color; on a 750 x 340 span that is 11.25
                // and 10.2 units smaller.
                if (assets.isLoaded("backpanebodygamemode")) {
                    assets.get("backpanebodygamemode", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // First corner, at the anchor origin (0, 0) with angle -180. The other three use (0,
            // 340) with 90, (750, 0) with -90 and (750, 340) with 0. Each corner needs its own
            // angle along with its position.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -180f)
                .trn(anchor.getX(), anchor.getY(), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);


            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Top-left corner: offset (0, 340), angle 90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(anchor.getX(), anchor.getY() + 340, 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Bottom-right corner: offset (750, 0), angle -90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(anchor.getX() + 750, anchor.getY(), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Top-right corner: offset (750, 340), angle 0. Its transform is set like the others
            // to keep the pattern uniform.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 0f)
                .trn(anchor.getX() + 750, anchor.getY() + 340, 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // BACKGROUND TITLE BODY-------------------------------------

            mat.idt()
                .scale(0.985f, 0.97f,  1f)  // scale

                .trn(anchor.getX() + (750 * 0.5f), anchor.getY() + (340 * 0.5f), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            // Body color for the scaled body and the four inset corner bodies below.
            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Backpane body
            {
                if (assets.isLoaded("backpanebodygamemode")) {
                    assets.get("backpanebodygamemode", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Corner bodies are scaled like the body and inset by half its shrink. 0.0075 is (1 -
            // 0.985) / 2 and 0.015 is (1 - 0.97) / 2, giving 750 * 0.0075 = 5.625 and 340 * 0.015
            // = 5.1. Changing the body scale at 148 without these factors moves the corners off
            // the body edge.
            mat.idt()
                .scale(0.985f, 0.97f,  1f)  // scale

                .rotate(0f, 0f, 1f, -180f)

                .trn(anchor.getX() + (750 * 0.0075f), anchor.getY() + (340 * 0.015f), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the left and top edges: x = 5.625, y = 340 - 5.1 = 334.9.
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, 90f)
                .trn(anchor.getX() + (750 * 0.0075f), anchor.getY() + 340 - (340 * 0.015f), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the right and bottom edges: x = 750 - 5.625 = 744.375, y = 5.1.
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, -90f)
                .trn(anchor.getX() + 750 - (750 * 0.0075f), anchor.getY() + (340 * 0.015f), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the right and top edges: (744.375, 334.9).
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, 0f)
                .trn(anchor.getX() + 750 - (750 * 0.0075f), anchor.getY() + 340 - (340 * 0.015f), 0); // translate

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }




            // BACK PANEL --------------------------------------------

            mat.idt().scale(1f, 1f, 1f)            // no scale
                .trn(backPanel.getX(), backPanel.getY(), 0);

            // The back panel uses no scale and no angle, so the meshes sit exactly at backPanel's
            // position.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // The body reuses the border's u_projTrans, so only the color changes between the two
            // draws. The border is always drawn first in each pair.
            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // BUTTON CIRCLE -------------------------
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(backPanel.getX() + 189, backPanel.getY(), 0);

            // The circle end sits 189 units right of the tile origin with angle -90. The left
            // button, anti tile and back tile use the same 189 / -90 pair; the center track
            // mirrors it at -189 / 90.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // POWER-UP CIRCLE -------------------------

            mat.idt().scale(0.65f, 0.65f, 1f)           // shrink
                .trn(backPanel.getX() - 155, backPanel.getY() - 1, 0);

            // The power-up icon is scaled to 0.65 and placed at x - 155, y - 1. That matches the
            // left button's play logo offset of -165 + 10 = -155.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);

            // Power-up circle icon
            {
                if (assets.isLoaded("powerupcirclemesh")) {
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // LEFT BUTTON SECTION

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(leftButtonAnchor.getX(),
                    leftButtonAnchor.getY(),
                    0);

            // Same border, body and circle layout as the back panel, placed at leftButtonAnchor.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(leftButtonAnchor.getX() + 189, leftButtonAnchor.getY(), 0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(leftButtonAnchor.getX() - 165 + 10, leftButtonAnchor.getY() - 1, 0);

            // Play logo at 11x scale with angle 90. The offset is -165 + 10 = -155 on x and -1 on
            // y.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // ANTI TILE SECTION

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(antiTile.getX(),
                    antiTile.getY(),
                    0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            // The anti tile repeats the left button layout at antiTile's position with the same
            // left-side meshes.
            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(antiTile.getX() + 189, antiTile.getY(), 0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

// Render the icon bar using the squashed button border mesh
            mat.idt()
                .scale(0.045f, 0.35f, 1f)
                .trn(antiTile.getX() - 145 - 9, antiTile.getY() - 1, 0);

            // The icon bar reuses the button border mesh squashed to 0.045 x 0.35. It is placed at
            // x - 145 - 9 = x - 154, y - 1.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            // Icon color is shared by the power-up circle, the icon bar and all three play logos.
            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);

            // Icon bar
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }
// CENTER TRACK

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(centerTrack.getX(),
                    centerTrack.getY(),
                    0);

            // The center track is the only group drawn with the right-side border and body meshes.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button border
            {
                if (assets.isLoaded("buttonrightmainborder")) {
                    assets.get("buttonrightmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button body
            {
                if (assets.isLoaded("buttonrightmainbody")) {
                    assets.get("buttonrightmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Mirror of the left-side circle end: -189 on x with angle 90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(centerTrack.getX() - 189, centerTrack.getY(), 0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)

                .trn(centerTrack.getX() + 165 - 114 - 10, centerTrack.getY() - 1, 0);

            // This play logo uses offset 165 - 114 - 10 = +41 and no angle, unlike the left
            // button's logo at 90.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // BACK TILE

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(backTile.getX(),
                    backTile.getY(),
                    0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(backTile.getX() + 189, backTile.getY(), 0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)
                .rotate(0f, 0f, 1f, 180f)
                .trn(backTile.getX() - 165 + 114 + 10, backTile.getY() - 1, 0);

            // Angle 180 with offset -165 + 114 + 10 = -41, the mirror of the center track's +41.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // FOOTER -----------------------------


            // BORDER TOP
            mat.idt().scale(1, 1f, 1f)            // no scale

                .trn(footerPanel.getX(), footerPanel.getY(), 0);

            // The footer top border and body sit at footerPanel's origin with no scale or angle.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            // Footer meshes take the title palette colors, not the button colors.
            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Titlebar border top
            {
                if (assets.isLoaded("titlebordertop")) {
                    assets.get("titlebordertop", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Titlebar body top
            {
                if (assets.isLoaded("titlebodytop")) {
                    assets.get("titlebodytop", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // BORDER BOTTOM
            mat.idt().scale(1, 1f, 1f)            // no scale

                .trn(footerPanel.getX(), footerPanel.getY() - 115, 0);

            // The bottom half sits 115 units below the top half.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Titlebar border bottom
            {
                if (assets.isLoaded("titleborderbottom")) {
                    assets.get("titleborderbottom", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Titlebar body bottom
            {
                if (assets.isLoaded("titlebodybottom")) {
                    assets.get("titlebodybottom", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // LEFT FOOTER BORDER CIRCLE
            mat.idt().scale(1, 1f, 1f)            // no scale

                .rotate(0f, 0f, 1f, 180f)

                .trn(footerPanel.getX() - 270, footerPanel.getY() - 100, 0);

            // The left footer circle is at (-270, -100) with angle 180. The right one is at (+270,
            // -100) with angle -90, so the two differ in angle as well as side.
            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Title circle border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Title circle body
            {
                if (assets.isLoaded("titlecirclebody")) {
                    assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }


            // RIGHT FOOTER BORDER CIRCLE
            mat.idt().scale(1, 1f, 1f)            // no scale

                .rotate(0f, 0f, 1f, -90f)

                .trn(footerPanel.getX() + 270, footerPanel.getY() - 100, 0);

            projTrans = camera.f.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

            // Title circle border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

            // Title circle body
            {
                if (assets.isLoaded("titlecirclebody")) {
                    assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // End drawing
            batch.e();
            batch.b();
            // Passes null to the same setter that received the circleseg shader before drawing
            // began.
            batch.a((q) null);
        }

        // Called outside the asset check, so it runs on every call, including before the shader
        // and texture are loaded.
        drawCornerMasks();

        // Both states are turned off on every path, including when the asset check failed, so
        // later rendering starts with them disabled.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);

        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

}
