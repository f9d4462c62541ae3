package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Element;
import com.jalnetor.enso.RingRotation;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the rotating ring and the panel corners with custom shaders. segmentColors needs at least
 * four entries and paletteColors at least eight, because indexes 0 to 3 and up to 7 are read
 * below.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    /**
     * Together with targetWidth this only feeds bodyScale; because that ratio is raised to the
     * 12th power, small edits to either width change the body size a lot.
     */
    double baseWidth = 640.0;
    double targetWidth = 520.0;
    boolean enabled;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    Matrix4 transform;
    Matrix4 projection;
    Matrix4 baseMatrix;
    Element overlay;
    Element ringAnchor;
    private Element panel;
    com.badlogic.gdx.scenes.scene2d.ui.Button primaryUiElement;
    com.badlogic.gdx.scenes.scene2d.ui.Button secondaryUiElement;

    // Draws the four ring segments, the four dividers between them and the four body meshes
    public void renderRingSegments(com.badlogic.gdx.math.Vector2 offset) {
        // GL_DEPTH_TEST, then GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA blending with GL_BLEND
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        RingRotation rotation = new RingRotation();
        // Nothing is drawn unless both checks pass. The GL enables above and the disables after
        // this block run either way, so they stay paired.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            // The segment angle is rotation.getAngle() - 45, since 360 / 4 / 2 = 45. The next
            // three segments add 90, 180 and 270, so an angle of 0 gives -45, 45, 135 and 225.
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection = camera.f.cpy();
            projection.mul(transform);
            // u_projTrans is set again before each render because each mesh is drawn with its own
            // transform. Without it a mesh would reuse the previous piece's matrix.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // u_texture reads unit 0, and the texture bound on the next line serves all four
            // segments.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // 4 = GL_TRIANGLES
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 90.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection = camera.f.cpy();
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            // Only the matrix and colour change between segments; the texture and u_texture set
            // for the first segment stay in effect.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 180.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection = camera.f.cpy();
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 270.0F + rotation.getAngle() - 360.0F / 4.0F / 2.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection = camera.f.cpy();
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.f.cpy();
            // Dividers sit at fixed angles of 45, 135, 225 and 315 and, unlike the segments, do
            // not follow rotation.getAngle().
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 45.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            // The palette colour is copied so that overriding alpha with dividerAlpha leaves
            // theme.paletteColors unchanged.
            Color dividerColor1 = new Color(theme.paletteColors[6]);
            dividerColor1.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor1.r, dividerColor1.g, dividerColor1.b, dividerColor1.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.f.cpy();
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 135.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            Color dividerColor2 = new Color(theme.paletteColors[6]);
            dividerColor2.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor2.r, dividerColor2.g, dividerColor2.b, dividerColor2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.f.cpy();
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 225.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            Color dividerColor3 = new Color(theme.paletteColors[6]);
            dividerColor3.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor3.r, dividerColor3.g, dividerColor3.b, dividerColor3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            projection = camera.f.cpy();
            transform.idt().rotate(new Vector3(0.0F, 0.0F, 1.0F), 315.0F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            Color dividerColor4 = new Color(theme.paletteColors[6]);
            dividerColor4.a = theme.dividerAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", dividerColor4.r, dividerColor4.g, dividerColor4.b, dividerColor4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            // With the default widths this is (520 / 640)^12 = 0.8125^12, about 0.083. Scale is
            // applied to x and y only, with z kept at 1.
            float bodyScale = (float) Math.pow(targetWidth / baseWidth, 12.0);
            Color bodyColor1 = new Color(theme.paletteColors[3]);
            projection = camera.f.cpy();
            // Body angles are the divider angles plus 2.64706, still 90 degrees apart and
            // independent of the ring rotation.
            transform.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 47.64706F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor1.r, bodyColor1.g, bodyColor1.b, bodyColor1.a);
            // If this check fails, only the render call is skipped; the transform and uniforms
            // have already been set.
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor2 = new Color(theme.paletteColors[7]);
            projection = camera.f.cpy();
            transform.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 137.64706F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // This body takes its opacity from overlay.getAlpha() instead of the palette colour's
            // alpha, unlike the other three bodies.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor2.r, bodyColor2.g, bodyColor2.b, overlay.getAlpha());
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor3 = new Color(theme.paletteColors[2]);
            projection = camera.f.cpy();
            transform.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 227.64706F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor3.r, bodyColor3.g, bodyColor3.b, bodyColor3.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            Color bodyColor4 = new Color(theme.paletteColors[1]);
            projection = camera.f.cpy();
            transform.idt().scale(bodyScale, bodyScale, 1.0F).rotate(new Vector3(0.0F, 0.0F, 1.0F), 317.64706F)
                    .trn(ringAnchor.getX() + offset.x + 500.0F, ringAnchor.getY() + 200.0F, 0.0F);
            projection.mul(transform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor4.r, bodyColor4.g, bodyColor4.b, bodyColor4.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            batch.b();
            batch.a((ShaderProgram) null);
        }
        // Reached whether or not the assets were available, so depth test and blending never stay
        // enabled after this call.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    // Draws the four rounded corners of the panel with the circle mask shader
    public void renderCorners() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        Matrix4 matrix = new Matrix4();
        Matrix4 savedMatrix = new Matrix4();
        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
            batch.a(assets.get("shader/circlemask", ShaderProgram.class));
            batch.a();
            matrix.set(baseMatrix);
            savedMatrix.set(baseMatrix);
            // Corners are scaled by 20 in x and y. The outer corners sit at x ±326 and the inner
            // ones at ±321, all at y - 21. Colours alternate outer, inner, outer, inner.
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(panel.getX() - 326.0F, panel.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection1 = camera.f.cpy();
            cornerProjection1.mul(matrix);
            new Vector3();
            new Vector3();
            // Circle centre and radius in screen space: (x, y, radius)
            Vector3 center1 = camera.b(new Vector3(panel.getX() - 326.0F - 20.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            // The edge point is always 30 units to the left of the centre, even for the right
            // corners, so the radius is the x gap between the two mapped points. For example, a
            // centre at x 400 and an edge at x 370 give a radius of 30.
            Vector3 edge1 = camera.b(new Vector3(panel.getX() - 326.0F - 20.0F - 30.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle1 = new Vector3(center1.x, center1.y, center1.x - edge1.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection1);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r, theme.outerCornerColor.g, theme.outerCornerColor.b, theme.outerCornerColor.a);
            // The mask circle has to be set for each corner; otherwise the corner would be masked
            // with the previous corner's circle.
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle1);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(panel.getX() - 321.0F, panel.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection2 = camera.f.cpy();
            cornerProjection2.mul(matrix);
            Vector3 center2 = camera.b(new Vector3(panel.getX() - 321.0F - 20.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge2 = camera.b(new Vector3(panel.getX() - 321.0F - 20.0F - 30.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle2 = new Vector3(center2.x, center2.y, center2.x - edge2.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection2);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r, theme.innerCornerColor.g, theme.innerCornerColor.b, theme.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle2);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(panel.getX() + 326.0F, panel.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection3 = camera.f.cpy();
            cornerProjection3.mul(matrix);
            new Vector3();
            new Vector3();
            Vector3 center3 = camera.b(new Vector3(panel.getX() + 326.0F + 20.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge3 = camera.b(new Vector3(panel.getX() + 326.0F + 20.0F - 30.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle3 = new Vector3(center3.x, center3.y, center3.x - edge3.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection3);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.outerCornerColor.r, theme.outerCornerColor.g, theme.outerCornerColor.b, theme.outerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle3);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            matrix.idt().scale(20.0F, 20.0F, 1.0F).trn(panel.getX() + 321.0F, panel.getY() - 21.0F, 0.0F);
            Matrix4 cornerProjection4 = camera.f.cpy();
            cornerProjection4.mul(matrix);
            Vector3 center4 = camera.b(new Vector3(panel.getX() + 321.0F + 20.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 edge4 = camera.b(new Vector3(panel.getX() + 321.0F + 20.0F - 30.0F,
                    panel.getY() - 21.0F - 20.0F, 1.0F));
            Vector3 circle4 = new Vector3(center4.x, center4.y, center4.x - edge4.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", cornerProjection4);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", theme.innerCornerColor.r, theme.innerCornerColor.g, theme.innerCornerColor.b, theme.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circle4);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }
        // As in renderRingSegments, this runs whether or not the shader was available, keeping the
        // enable and disable calls balanced.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
