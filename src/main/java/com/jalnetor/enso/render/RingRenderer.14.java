package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

/*
 * Draws the ring's coloured segments and inner rings with the circle-segment shader.
 */
public class RingRenderer implements n {

    // ── Scalar units ──────────────────────────────────────────────────────────
    double baseWidth = 640;
    double baseHeight = 520;
    boolean active2;
    // ── Batch / Rendering infrastructure ─────────────────────────────────────
    private l batch;
    private ThemeColors theme;
    private j camera;
    private e assets;
    Matrix4 transform2;
    Matrix4 projection;
    Label fader, labelR, anchor2;

    public void renderSegments3(com.badlogic.gdx.math.Vector2 ringCenter) {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        Tile tile6 = new Tile();
        // Nothing is drawn unless both checks on the shader and texture names pass. In that case
        // the method only toggles GL state.
        if (assets.isLoaded("shader/circleseg", q.class))
            if (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
                batch.a(assets.get("shader/circleseg", q.class));
                batch.a();
                {
                    // 360/4/2 is 45, so the four quarter segments start at rotation-45,
                    // rotation+45, rotation+135 and rotation+225. Each is 90 degrees apart and
                    // centred on the rotation. Every draw uses the same pivot: anchor2 x plus
                    // ringCenter.d plus 500, and anchor2 y plus 200. Change the offsets in all of
                    // them together, or the pieces separate.
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (tile6.getRotation() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.f.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    // theme.ringColors must hold at least four entries (indices 0 to 3), one per
                    // quarter, in the same order as the angles.
                    assets.get("shader/circleseg", q.class).a("u_color", theme.ringColors[0].I, theme.ringColors[0].J, theme.ringColors[0].K,
                            theme.ringColors[0].L);
                    assets.get("shader/circleseg", q.class).a("u_texture", 0);
                    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
                    // primitive type 4: triangles
                    assets.get("segcenter", i.class).a(assets.get
                            ("shader/circleseg", q.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (90.f + tile6.getRotation() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.f.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.ringColors[1].I, theme.ringColors[1].J, theme.ringColors[1].K,
                            theme.ringColors[1].L);
                    assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (180 + tile6.getRotation() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.f.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.ringColors[2].I, theme.ringColors[2].J, theme.ringColors[2].K,
                            theme.ringColors[2].L);
                    assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * (270 + tile6.getRotation() - 360.f / 4.f / 2.f)).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection = camera.f.cpy();
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", theme.ringColors[3].I, theme.ringColors[3].J, theme.ringColors[3].K,
                            theme.ringColors[3].L);
                    assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

                    // -------------------------------------------------------------------------------------
                    projection = camera.f.cpy();
                    // The seg1 pieces sit at fixed angles 45, 225 and 315 and ignore the tile
                    // rotation. theme.accentColors must hold at least seven entries, because index
                    // 6 is read here.
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * 45.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    b_2 tmp10 = new b_2(theme.accentColors[6]);
                    // The fourth u_color component is replaced by theme.accentAlpha rather than
                    // taken from the accent colour.
                    tmp10.L = theme.accentAlpha;
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", tmp10.I, tmp10.J, tmp10.K, tmp10.L);
                    assets.get("seg1", i.class).a(assets.get
                            ("shader/circleseg", q.class), 4);

                    projection = camera.f.cpy();
                    transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            1.f * 225.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    b_2 tmp11 = new b_2(theme.accentColors[6]);
                    tmp11.L = theme.accentAlpha;
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", tmp11.I, tmp11.J, tmp11.K, tmp11.L);
                    assets.get("seg1", i.class).a(assets.get
                            ("shader/circleseg", q.class), 4);
                    // The 315 degree seg1 piece and the seg2 piece are drawn only while labelR's
                    // stage is below 2.
                    if (labelR.getStage() < 2) {
                        projection = camera.f.cpy();
                        transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        b_2 tmp12 = new b_2(theme.accentColors[6]);
                        tmp12.L = theme.accentAlpha;
                        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                        assets.get("shader/circleseg", q.class).a("u_color", tmp12.I, tmp12.J, tmp12.K, tmp12.L);
                        assets.get("seg1", i.class).a(assets.get
                                ("shader/circleseg", q.class), 4);

                        projection = camera.f.cpy();
                        // labelR's scale is applied only at stage 0. At stage 1 the seg2 piece is
                        // drawn at unit scale.
                        if (labelR.getStage() == 0f)
                            transform2.idt().scale(labelR.getScale(), labelR.getScale(), 1.f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        else
                            transform2.idt().scale(1.f, 1.f, 1.f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    1.f * 315.f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        b_2 tmp13 = new b_2(theme.accentColors[6]);
                        tmp13.L = theme.accentAlpha;
                        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                        assets.get("shader/circleseg", q.class).a("u_color", tmp13.I, tmp13.J, tmp13.K, tmp13.L);
                        assets.get("seg2", i.class).a(assets.get
                                ("shader/circleseg", q.class), 4);
                    }
                    // -------------------------------------------------------------------------------------

                    // -------------------------------------------------------------------------------------
                    float scaleFactor2 = (float) ((Math.pow(baseHeight / baseWidth, 12f)));
                    b_2 tmpS = new b_2(theme.accentColors[2]);
                    projection = camera.f.cpy();
                    // scaleFactor2 is (520/640)^12 = 0.8125^12, about 0.083, so these lrbodymesh
                    // pieces are drawn at roughly 8% size. The three angles differ by exactly 180
                    // and 270 degrees (47.64706, 227.64706, 317.64706). Keep them in step if one
                    // changes.
                    transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            47.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", tmpS.I, tmpS.J, tmpS.K, tmpS.L);
                    // Each lrbodymesh draw is guarded separately. If that name is absent, the
                    // colour and transform are still set but nothing is drawn.
                    if (assets.isLoaded("lrbodymesh")) {
                        assets.get("lrbodymesh", i.class).a(assets.get
                                ("shader/circleseg", q.class), 4);
                    }
                    b_2 tmpT = new b_2(theme.accentColors[2]);
                    projection = camera.f.cpy();
                    transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                            227.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                    projection.mul(transform2);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                    assets.get("shader/circleseg", q.class).a("u_color", tmpT.I, tmpT.J, tmpT.K, tmpT.L);
                    if (assets.isLoaded("lrbodymesh")) {
                        assets.get("lrbodymesh", i.class).a(assets.get
                                ("shader/circleseg", q.class), 4);
                    }
                    if (labelR.getStage() < 2) {
                        b_2 tmpU = new b_2(theme.accentColors[1]);
                        projection = camera.f.cpy();
                        transform2.idt().scale(scaleFactor2, scaleFactor2, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                        assets.get("shader/circleseg", q.class).a("u_color", tmpU.I, tmpU.J, tmpU.K, tmpU.L);
                        if (assets.isLoaded("lrbodymesh")) {
                            assets.get("lrbodymesh", i.class).a(assets.get
                                    ("shader/circleseg", q.class), 4);
                        }

                        // scaleFactor3 is 0.8125^11, about 0.102, one power less than
                        // scaleFactor2. This piece is therefore about 23% larger than the others
                        // drawn at 317.64706.
                        float scaleFactor3 = (float) Math.pow(baseHeight / baseWidth, 11f);
                        b_2 tmpV = new b_2(theme.accentColors[5]);
                        projection = camera.f.cpy();
                        // As at 120, labelR's scale multiplies the size only at stage 0.
                        if (labelR.getStage() == 0f)
                            transform2.idt().scale(labelR.getScale() * scaleFactor3, labelR.getScale() * scaleFactor3, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        else
                            transform2.idt().scale(scaleFactor3, scaleFactor3, 1f).rotate(new com.badlogic.gdx.math.Vector3(0.f, 0.f, 1.f),
                                    317.64706f).trn(anchor2.getX() + ringCenter.x + 500.f, anchor2.getY() + 200.f, 0.f);
                        projection.mul(transform2);
                        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                        // Alpha comes from fader rather than from the accent colour, so this piece
                        // fades on its own.
                        assets.get("shader/circleseg", q.class).a("u_color", tmpV.I, tmpV.J, tmpV.K, fader.getAlpha());
                        if (assets.isLoaded("lrbodymesh")) {
                            assets.get("lrbodymesh", i.class).a(assets.get
                                    ("shader/circleseg", q.class), 4);
                        }
                    }
                    // -------------------------------------------------------------------------------------
                }
                // Reached only on the drawing path. Both calls here pair with the batch calls at
                // 42 and 43.
                batch.b();
                batch.a((q) null);
            }
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

}
