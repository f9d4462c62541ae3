package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the tutorial ring scene on each call to render. The shader, texture and meshes are all
 * looked up from assets by name on every draw, so this class holds no GL resources of its own.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

    Matrix4 transform2, projection;

    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assets;
    boolean clockwise, started;
    Label fader, mainLabel, bottomGroup, anchor2;

    // Draws the tutorial ring with its four segment centers, the speed borders and,
    // while mainLabel's scale is at most 1, the four setting buttons.
    public void render(com.badlogic.gdx.math.Vector2 gameRing) {

        // Depth test and blending are turned on for the whole draw. At the end both are switched
        // off regardless of their earlier state, so a caller that needs either one afterwards must
        // enable it again. The blend function weights each fragment by its own alpha, which is how
        // fader's alpha fades the boundary, the ring fill and the button fills.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is made on every call, so the segment angles come from what getAngle()
        // returns on a fresh instance, not from any tile elsewhere.
        Tile tiley = new Tile();
        com.badlogic.gdx.graphics.Color colory = theme.fillColor;

        transform2.idt().scale(1, 1, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200, 0.0f);

        projection = camera.f.cpy();
        projection.mul(transform2);
        // Everything below runs only when both checks on the shader and the texture pass.
        // Otherwise this call only toggles the GL state.
        if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            transform2.idt().scale(0.5f, 0.5f, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // Zero selects texture unit 0 for the sampler.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            // The boundary takes its rgb from boundaryColor and its alpha from fader, so it fades
            // together with fader.
            assets.get("shader/circleseg", q.class).a("u_color", theme.boundaryColor.I, theme.boundaryColor.J, theme.boundaryColor.K, fader.getAlpha());
            if(assets.isLoaded("tutorialboundrymesh")){ assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

            // The fill scale is half of bottomGroup's scale. At scale 1 it matches the boundary's
            // 0.5, and it grows or shrinks around the same centre (anchor x + gameRing.d + 500,
            // anchor y + 250).
            transform2.idt().scale(1 * bottomGroup.getScale() * 0.5f , 1 * bottomGroup.getScale() * 0.5f, 1).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", colory.I, colory.J, colory.K, fader.getAlpha());
            if(assets.isLoaded("tutorialboundrymesh")){ assets.get("tutorialboundrymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

            // The expression 360f / 4 / 2 is 45, half of one quarter turn. The four segment
            // centres therefore sit at getAngle() - 45, + 45, + 135 and + 225 degrees. Segment
            // colours use their own alpha rather than fader's, so they do not fade.
            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // segmentColors must hold at least four entries. Index i is paired with a rotation of
            // i * 90 degrees plus the same offset.
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().scale(0.25f, 0.25f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + tiley.getAngle() - 360f / 4 / 2).trn(anchor2.getX() + gameRing.x + 500, anchor2.getY() + 200 + 50, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);

            // The y here is 400 - 170 = 230, a fixed value that does not depend on anchor2.getY().
            // Only x follows anchor2 and gameRing.d. This border sits at x offset 450 - 115 + 125
            // = 460, rotated 180 / 2 = 90 degrees. All the angle expressions below are int
            // divisions that come out exact: -180 / 2 = -90, -360 / 2 = -180 and 0 / 2 = 0.
            transform2.idt().scale(1 * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, 180 / 2).trn(anchor2.getX() + gameRing.x + 450 - 115 + 125, 400 + -170, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.speedBorderColor.I, theme.speedBorderColor.J, theme.speedBorderColor.K, theme.speedBorderColor.L);
            if(assets.isLoaded("speedcircleborder")){ assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

            // This is the mirror of the previous border: rotated -90 degrees at x offset 538,
            // which is 78 units to the right.
            transform2.idt().scale(1 * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, -180 / 2).trn(anchor2.getX() + gameRing.x + 450 - 37 + 125, 400 + -170, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.speedBorderColor.I, theme.speedBorderColor.J, theme.speedBorderColor.K, theme.speedBorderColor.L);
            if(assets.isLoaded("speedcircleborder")){ assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

            // The main border sits at x offset 400 - 20 + 125 = 505, between the two speed
            // borders. It is scaled 0.25 in x and 0.5 in y and turned 180 degrees.
            transform2.idt().scale(0.5f * 0.5f, 1 * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 20 + 125, 400 + -170, 0.0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.speedBorderColor.I, theme.speedBorderColor.J, theme.speedBorderColor.K, theme.speedBorderColor.L);
            if(assets.isLoaded("speedmainborder")){ assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

            // The buttons are drawn only while mainLabel's scale is at most 1. Above that, only
            // the ring and borders appear.
            if(mainLabel.getScale() <= 1) {

                // All four buttons repeat the same sequence on one centre. First comes a border
                // body 7.5 * 0.5 = 3.75 wide and two border circles at 0.15. Then comes a fill
                // body 6 * 0.5 = 3 wide and two fill circles at 0.12. The border is wider, so a
                // rim of border colour shows around the fill. This button is at x offset 400 + 6.5
                // + 125 = 531.5.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                // The circle draws set no u_color and reuse the last colour set. That is the
                // border colour here, and the fill colour after the fill body. Each circle draw
                // must stay after its own body's colour change, or it takes the other colour.
                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // The first circle sits one unit above the centre at rotation 0. This copy is
                // turned 180 degrees and sits one unit below, so the pair is 2 units apart
                // vertically.
                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(6 * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                // The fill uses fillColor's rgb with fader's alpha, the same colour as the ring
                // fill, so buttons and ring fade together.
                assets.get("shader/circleseg", q.class).a("u_color", colory.I, colory.J, colory.K, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 6.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // The second button is at x offset 400 + 16 + 125 = 541, 9.5 units right of the
                // first.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(6.0f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", colory.I, colory.J, colory.K, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 + 16 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // The third button is at x offset 400 - 3 + 125 = 522.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(6 * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", colory.I, colory.J, colory.K, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 3 + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // The fourth button is at x offset 400 - 12.5 + 125 = 512.5. The four buttons are
                // spaced 9.5 apart from 512.5 to 541, in the order 531.5, 541, 522, 512.5.
                transform2.idt().scale(7.5f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if(assets.isLoaded("buttonsettingbody")){ assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.3f * 0.5f, 0.3f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(6.0f * 0.5f, 1, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", colory.I, colory.J, colory.K, fader.getAlpha());
                if (assets.isLoaded("buttonsettingbody")) {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, 0 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + 1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(0.24f * 0.5f, 0.24f * 0.5f, 1).rotate(0, 0, 1, -360 / 2).trn(anchor2.getX() + gameRing.x + 400 - 12.5f + 125, 400 + -1 + -170, 0.0f);

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }

            batch.b();
            batch.a((q)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
