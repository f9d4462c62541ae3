package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a left and a right ring around anchor2, each built from four centre segments, four
 * separators and four body meshes, all with the "shader/circleseg" shader.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    /**
     * Only the ratio baseHeight / baseWidth is used in this class, as the base of the body mesh
     * scale.
     */
    double baseWidth = 640.0;
    double baseHeight = 520.0;
    boolean active;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    Matrix4 transform2;
    Matrix4 projection;
    Label fader;
    Label anchor2;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> widget;

    /**
     * Draws two segmented rings, one left and one right of the anchor.
     */
    public void render2(com.badlogic.gdx.math.Vector2 anchorLabel)
    {
        // GL_DEPTH_TEST, GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA, GL_BLEND
        Gdx.gl20.glEnable(2929);
        // Source alpha / one minus source alpha gives ordinary transparency, so the alpha set
        // through u_color controls how strongly each piece covers what is behind it.
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // A new Tile is created on every call, so the rotation used here is whatever a freshly
        // built Tile reports.
        Tile tile = new Tile();

        // Nothing is drawn unless this test holds for both the shader and the texture. Depth test
        // and blending were already enabled and are still disabled after the block.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // left ring: center segments
            float f = 360f / 4f / 2f;
            // f is 360 / 4 / 2 = 45, half of one quarter turn. The four centre segments use angles
            // of rotation - 45, 90 + rotation - 45, 180 + rotation - 45 and 270 + rotation - 45.
            // With rotation 0 these are -45, 45, 135 and 225. The left ring's centre x is
            // anchor2.getX() + anchorLabel.d + 400 (500 + -100), and its y is anchor2.getY() +
            // 200.
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), tile.getRotation() - f)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors must hold at least 4 entries (indices 0 to 3). ringColors must hold at
            // least 7, since index 6 is read for the separators.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            // u_texture is set to unit 0 once. The later draws in this block leave it unchanged
            // and only replace u_projTrans and u_color.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            // Primitive type 4 is GL_TRIANGLES. Every mesh in this method is drawn with it through
            // the same shader.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float  f4 = 360f / 4f / 2f;
            transform2.idt().rotate(new Vector3(0f,0f,1f), 90 + tile.getRotation() - f4).trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            float f1 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 180 + tile.getRotation() - f1)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f2 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 270 + tile.getRotation() - f2)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                            anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // left ring: separators
            projection = camera.f.cpy();
            // Separators use the fixed angles 45, 135, 225 and 315 and never add
            // tile.getRotation(). They stay in place while the centre segment angles follow the
            // tile rotation.
            transform2.idt().rotate(new Vector3(0f,0f,1f), 45)
                .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            // The theme color is copied before its alpha is overwritten, so theme.ringColors[6]
            // itself keeps its own alpha for other users. The separator alpha comes from
            // theme.strokeWidth, not from the ring color.
            Color color = new Color(theme.ringColors[6]);
            color.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color.r, color.g, color.b, color.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 135)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color2 = new Color(theme.ringColors[6]);
            color2.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color2.r, color2.g, color2.b, color2.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(-0f,0f,1f), 225)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color3 = new Color(theme.ringColors[6]);
            color3.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color3.r, color3.g, color3.b, color3.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 315)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + -100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color4 = new Color(theme.ringColors[6]);
            color4.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color4.r, color4.g, color4.b, color4.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // left ring: body meshes
            float numberScale1 = (float)Math.pow(baseHeight / baseWidth, 12.0);
            Color meshBlue = new Color(theme.ringColors[3]);
            projection = camera.f.cpy();
            // All body meshes on both rings share numberScale1 or numberScale2, which hold the
            // same value. Their angles are 47.64706, 137.64706, 227.64706 and 317.64706: 90 apart,
            // each 2.64706 past a separator angle.
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 47.64706f // where to position ring
                    ).trn(
                    anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Body meshes take their alpha from fader.getAlpha() instead of the color's own alpha,
            // so all eight bodies fade together.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshBlue.r,
                    meshBlue.g,
                    meshBlue.b,
                    fader.getAlpha());
            // Each body draw is guarded on its own. If this test fails for "lrbodymesh", the
            // centre segments and separators are still drawn.
            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshGreen = new Color(theme.ringColors[4]);
            projection = camera.f.cpy();

            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 137.64706f // where to position ring
                            ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshGreen.r,
                    meshGreen.g,
                    meshGreen.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshYellow = new Color(theme.ringColors[2]);
            projection = camera.f.cpy();
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 227.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshYellow.r,
                    meshYellow.g,
                    meshYellow.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshRed = new Color(theme.ringColors[1]);
            projection = camera.f.cpy();
            transform2
                    .idt()
                    .scale(numberScale1, numberScale1, 1f)
                    .rotate(new Vector3(0f,0f,1f), 317.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + -100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshRed.r,
                    meshRed.g,
                    meshRed.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: center segments
            float f14 = 360f / 4f / 2f;
            // The right ring uses the same angles as the left, but its centre x is anchor2.getX()
            // + anchorLabel.d + 600 (500 + 100). That puts it 200 units right of the left ring at
            // the same y.
            transform2.idt().rotate(new Vector3(0f,0f,1f), tile.getRotation() - f14).trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            float f15 = 360f / 4f / 2f;
            transform2.idt().rotate(new Vector3(0f,0f,1f), 90 + tile.getRotation() - f15).trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f16 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 180 + tile.getRotation() - f16)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                            anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            float f17 = 360f / 4f / 2f;
            transform2
                    .idt()
                    .rotate(new Vector3(0f,0f,1f), 270 + tile.getRotation() - f17)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                            anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: separators
            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 45)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color5 = new Color(theme.ringColors[6]);
            color5.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color5.r, color5.g, color5.b, color5.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 135)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color6 = new Color(theme.ringColors[6]);
            color6.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color6.r, color6.g, color6.b, color6.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(-0f,0f,1f), 225)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color7 = new Color(theme.ringColors[6]);
            color7.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color7.r, color7.g, color7.b, color7.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0f,0f,1f), 315)
                    .trn(anchor2.getX() + anchorLabel.x + 500 + 100, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            Color color8 = new Color(theme.ringColors[6]);
            color8.a = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", color8.r, color8.g, color8.b, color8.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // right ring: body meshes
            float numberScale2 = (float)Math.pow(baseHeight / baseWidth, 12.0);
            Color meshBlue2 = new Color(theme.ringColors[3]);
            projection = camera.f.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 47.64706f // where to position ring
                    ).trn(
                    anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshBlue2.r,
                    meshBlue2.g,
                    meshBlue2.b,
                    fader.getAlpha());
            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshGreen2 = new Color(theme.ringColors[3]);
            projection = camera.f.cpy();

            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 137.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshGreen2.r,
                    meshGreen2.g,
                    meshGreen2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshYellow2 = new Color(theme.ringColors[3]);
            projection = camera.f.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 227.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshYellow2.r,
                    meshYellow2.g,
                    meshYellow2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color meshRed2 = new Color(theme.ringColors[3]);
            projection = camera.f.cpy();
            transform2
                    .idt()
                    .scale(numberScale2, numberScale2, 1f)
                    .rotate(new Vector3(0f,0f,1f), 317.64706f // where to position ring
                    ).trn(anchor2.getX() + anchorLabel.x + 500 + 100,
                    anchor2.getY() + 200, 0);

            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    meshRed2.r,
                    meshRed2.g,
                    meshRed2.b,
                    fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")) assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // These two calls close the work started by the two batch calls at the top of the
            // block and leave batch with a null shader.
            batch.b();
            batch.a((ShaderProgram) null);
        }
        // Depth test and blending are switched off again so that drawing done after this method
        // does not inherit them, whether or not the block above ran.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
