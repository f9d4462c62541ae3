package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the ring view with the circleseg shader. All shapes share one transform2/projection pair,
 * which is rebuilt before every draw.
 */
public class RingRenderer implements com.badlogic.gdx.Screen
{
    /**
     * In this file these only feed scaleFactor. Because the ratio is raised to the 12th power, a
     * small change here resizes the body meshes a lot.
     */
    double baseWidth = 640, baseHeight = 520;
    BoundsHandler bh;
    boolean toggled;

    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors th;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;

    /**
     * Shared scratch matrices. Each shape must set its own transform and upload u_projTrans before
     * rendering, or it is drawn with the previous shape's placement.
     */
    Matrix4 transform2;
    Matrix4 projection;

    Label fader, bottomGroup;
    private Label badge;
    Label anchor2;


    // Draws the ring segments, the inner body meshes and the buttons.
    public void drawRing(com.badlogic.gdx.math.Vector2 thisPos)
    {
        // Every GL state enabled here is disabled again at the end of the method, whether or not
        // anything was drawn.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        Tile fakeCTile = new Tile();

        // When the shader or texture is not ready, nothing is drawn this frame, but the GL state
        // is still switched on and off.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // 360/4/2 is 45 degrees, so quarter k is rotated by k*90 + getOpacity() - 45. With an
            // opacity of 0 the four quarters sit at -45, 45, 135 and 225. Every ring shape is
            // centred on anchor2 plus (500, 200), shifted by thisPos.d.
            transform2.idt().rotate(new Vector3(0, 0, 1), fakeCTile.getOpacity()-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // segmentColors must hold at least four entries, one per quarter.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.segmentColors[0].r, th.segmentColors[0].g, th.segmentColors[0].b, th.segmentColors[0].a);
            // The texture unit is set once; the later draws in this method keep it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (90f + fakeCTile.getOpacity())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.segmentColors[1].r, th.segmentColors[1].g, th.segmentColors[1].b, th.segmentColors[1].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (180f + fakeCTile.getOpacity())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.segmentColors[2].r, th.segmentColors[2].g, th.segmentColors[2].b, th.segmentColors[2].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), (270f + fakeCTile.getOpacity())-(360f/4f/2f)).trn(anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.segmentColors[3].r, th.segmentColors[3].g, th.segmentColors[3].b, th.segmentColors[3].a);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            Color usingColor = new Color(th.palette[6]);

            // The overlay quarters and the body meshes are drawn only while progress is at most 1.
            // Above that, only the buttons remain.
            if (bottomGroup.getProgress() <= 1)
            {
                projection = camera.f.cpy();
                // These quarters use fixed angles (45, 135, 225, 315) and do not follow the
                // tile-based angle used above.
                transform2.idt().rotate(new Vector3(0, 0, 1), 45f).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                // A fresh copy is taken so that writing its alpha leaves the shared palette entry
                // unchanged.
                usingColor = new Color(th.palette[6]);
                usingColor.a = th.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.f.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 135).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(th.palette[6]);
                usingColor.a = th.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.f.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 225).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(th.palette[6]);
                usingColor.a = th.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                projection = camera.f.cpy();
                transform2.idt().rotate(new Vector3(0, 0, 1), 315).trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                usingColor = new Color(th.palette[6]);
                usingColor.a = th.segmentAlpha;

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // scaled body meshes, one per quarter
                float scaleFactor = (float) Math.pow(baseHeight / baseWidth, 12);
                // scaleFactor is (520/640)^12 = 0.8125^12, about 0.0828 with the default base
                // sizes.
                usingColor = new Color(th.palette[7]);

                projection = camera.f.cpy();
                // Body meshes sit at 47.64706 degrees plus steps of 90. That is 2.64706 degrees
                // past each fixed quarter angle above.
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 47.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(th.palette[7]);

                projection = camera.f.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 137.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(th.palette[7]);

                projection = camera.f.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 227.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                usingColor = new Color(th.palette[7]);

                projection = camera.f.cpy();
                transform2.idt()
                        .scale(scaleFactor,scaleFactor,1f)
                        .rotate (new Vector3(0, 0, 1), 317.64706f)
                        .trn (anchor2.getX()+thisPos.x+500f, anchor2.getY()+200f, 0);
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor.r, usingColor.g, usingColor.b, usingColor.a);
                if (assets.isLoaded("lrbodymesh")) {assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

            }

            // Right main button, scaled 0.15 wide by 0.75 high. Its x offset is 500 + 28.5 + 150.5
            // = 679 and its y offset is 200 + 130 = 330. Border and body share this transform, and
            // the body is drawn second so it lands on top.
            transform2.idt()
                    .scale(0.27f/1.8f,1.5f/2f,1f)
                    .trn (anchor2.getX()+thisPos.x+500f+(57f/2f)+150.5f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.borderColor.r, th.borderColor.g, th.borderColor.b, th.borderColor.a);

            if (assets.isLoaded("buttonrightmainborder")) { assets.get("buttonrightmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.bodyColor.r, th.bodyColor.g, th.bodyColor.b, th.bodyColor.a);

            if (assets.isLoaded("buttonrightmainbody")) { assets.get("buttonrightmainbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // Circle button, scaled 0.75 and turned 90 degrees, at x offset 500 + 0.2 + 150.5 =
            // 650.7.
            transform2.idt()
                    .scale(1.5f/2f,1.5f/2f,1f)
                    .rotate(0,0,1,90f)
                    .trn (anchor2.getX()+thisPos.x+500f+0.2f+150.5f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.borderColor.r, th.borderColor.g, th.borderColor.b, th.borderColor.a);

            if (assets.isLoaded("buttoncircleborder")) { assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.bodyColor.r, th.bodyColor.g, th.bodyColor.b, th.bodyColor.a);

            if (assets.isLoaded("buttoncirclebody")) { assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // This refers to the theme's own color, not a copy. Only its r, g and b are read; the
            // alpha comes from fader.
            Color usingColor2 = th.powerupColor;

            if (bottomGroup.getProgress() <= 1.0f)
            {
                // The powerup mesh is drawn first at 0.8 in the border color, then at 0.75 in the
                // powerup color at the same centre (x offset 673.5). This leaves a border-colored
                // rim. Swapping the two draws would hide the fill.
                transform2.idt()
                        .scale(0.8f, 0.8f, 1f)
                        .trn(anchor2.getX() + thisPos.x + 500f + 23f + 150.5f, anchor2.getY() + 200f + 130f, 0);

                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.borderColor.r, th.borderColor.g, th.borderColor.b, th.borderColor.a);
                if (assets.isLoaded("powerupcirclemesh")) {assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}

                transform2.idt()
                        .scale(0.75f, 0.75f, 1f)
                        .trn(anchor2.getX() + thisPos.x + 500f + 23f + 150.5f, anchor2.getY() + 200f + 130f, 0);

                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", usingColor2.r, usingColor2.g, usingColor2.b, fader.getAlpha());

                if (assets.isLoaded("powerupcirclemesh")) {assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);}
            }

            // Left main border is a thin strip, 0.03375 by 0.75, at x offset 673.5 + 47.25 =
            // 720.75.
            transform2.idt()
                    .scale(0.03375f,1.5f/2f,1f)
                    .trn (anchor2.getX()+thisPos.x+500f+23f+150.5f+47.25f, anchor2.getY()+200f+130f, 0)
            ;

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.borderColor.r, th.borderColor.g, th.borderColor.b, th.borderColor.a);

            if (assets.isLoaded("buttonleftmainborder")) { assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4); }

            // Badge scale picks one of three cases. At 0.5 or below, the hint is sized from
            // bottomGroup. Strictly between 0.5 and 2.0, fixed-size hands are drawn. At 2.0 or
            // above, neither is drawn.
            if (badge.getScale() <= 0.5f)
            {

                // The same border mesh is drawn twice at one point, turned 90 and then -90
                // degrees. The y values here (218, and 200 for the hands) are absolute, so the
                // hints follow anchor2 and bottomGroup horizontally only.
                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() + -13, 218f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.hintBorderColor.r, th.hintBorderColor.g, th.hintBorderColor.b, th.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,-90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() + -13, 218f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.hintBorderColor.r, th.hintBorderColor.g, th.hintBorderColor.b, th.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The hand is sized from bottomGroup.getSize() * 20, while the borders use
                // getScale() * 0.6. The two values animate independently.
                transform2.idt()
                        .scale(bottomGroup.getSize() * 20f, bottomGroup.getSize() * 20f, 1f)
                        .rotate(0,0,1,0)
                        .trn(anchor2.getX() + thisPos.x  + bottomGroup.getX(), 200f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.handColor.r, th.handColor.g, th.handColor.b, th.handColor.a);

                if (assets.isLoaded("handlogo"))
                {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // Second hint pair, 200 to the left of the first.
                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 13 - 200f, 218f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.hintBorderColor.r, th.hintBorderColor.g, th.hintBorderColor.b, th.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f)
                        .rotate(0,0,1,-90)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 13 - 200f, 218f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.hintBorderColor.r, th.hintBorderColor.g, th.hintBorderColor.b, th.hintBorderColor.a);

                if (assets.isLoaded("buttoncircleborder"))
                {
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                // The -1 x scale mirrors this hand so it faces the first one. It sits 227 to the
                // left: the 200 pair spacing plus 27.
                transform2.idt()
                        .scale(-1f,1f,1f)
                        .scale(bottomGroup.getSize() * 20f, bottomGroup.getSize() * 20f, 1f)
                        .rotate(0,0,1,0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 200f - 27f, 200f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.handColor.r, th.handColor.g, th.handColor.b, th.handColor.a);

                if (assets.isLoaded("handlogo"))
                {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }

            // Same hand positions as in the hint case, but at a fixed scale of 26 and without
            // border circles.
            if (badge.getScale() > 0.5f && badge.getScale() < 2.0f) {
                transform2.idt()
                        .scale(26f, 26f, 1f)
                        .rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX(), 200f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.handColor.r, th.handColor.g, th.handColor.b, th.handColor.a);

                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }

                transform2.idt()
                        .scale(-1f, 1f, 1f)
                        .scale(26f, 26f, 1f)
                        .rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + thisPos.x + bottomGroup.getX() - 200f - 27f, 200f, 0)
                ;

                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", th.handColor.r, th.handColor.g, th.handColor.b, th.handColor.a);

                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                }
            }


            // The circleseg shader is cleared from the batch so later users of the batch do not
            // inherit it.
            batch.b();
            batch.a((ShaderProgram)null);
        }


        // Turning these off restores the state that the code after this method expects.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
