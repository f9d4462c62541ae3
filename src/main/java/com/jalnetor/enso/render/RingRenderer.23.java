package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the button cluster, the multiplier arrows and the coloured ring segments, all through the
 * "shader/circleseg" shader. Each method turns depth test and blending on at entry and off at
 * exit, whether or not anything was drawn.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

    /** Dimensions whose ratio sets the scale of the nested tail rings. */
    double baseWidth = 640.0D;
    double baseHeight = 520.0D;
    boolean active2= false;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assets;

    /**
     * Shared scratch state: renderButtons2 and renderSegments4 overwrite both fields for every
     * shape, so after either call they hold the last shape's values.
     */
    Matrix4 transform2;
    Matrix4 projection;

    Label arrowAnchor;
    Label ringAnchor2;
    Label leftRingAnchor;
    Label ringAnchor4;
    Label fader;

    /**
     * Draws the two button halves, a settings icon, an optional hand and a logo, all placed
     * relative to ringAnchor2 shifted by globalOffsets.d.
     */
    public void renderButtons2(l globalOffsets) {

        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        // Drawing runs only when both checks on the shader and texture keys pass; the GL enable
        // and disable calls around it run either way.
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            // Both halves are centred on ringAnchor2.X + globalOffsets.d + 500, ringAnchor2.Y +
            // 200, the same centre renderSegments4 uses; change one offset and the ring and
            // buttons no longer line up.
            batch.a();

            // UPPER BUTTON
            transform2.idt().scale(2,2,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I,  theme.buttonBorderColor.J ,  theme.buttonBorderColor.K , theme.buttonBorderColor.L);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }
            // The body takes buttonHighlightColor only when leftRingAnchor's rotation lies in
            // 0..90 inclusive and its offset is exactly 0; any other value, including a negative
            // rotation, gives buttonBodyColor.
            if(leftRingAnchor.getRotation() >= 0 && leftRingAnchor.getRotation() <=90 && leftRingAnchor.getOffset() == 0){
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonHighlightColor.I,  theme.buttonHighlightColor.J ,  theme.buttonHighlightColor.K , theme.buttonHighlightColor.L);
            }else {
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I,  theme.buttonBodyColor.J ,  theme.buttonBodyColor.K , theme.buttonBodyColor.L);
            }
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // LOWER BUTTON

            transform2.idt().scale(2,2,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);

            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I,  theme.buttonBorderColor.J ,  theme.buttonBorderColor.K , theme.buttonBorderColor.L);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }
            // Same test as the upper half, so both halves are always highlighted together.
            if(leftRingAnchor.getRotation() >= 0 && leftRingAnchor.getRotation() <=90 && leftRingAnchor.getOffset() == 0){
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonHighlightColor.I,  theme.buttonHighlightColor.J ,  theme.buttonHighlightColor.K , theme.buttonHighlightColor.L);
            }else {
                assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I,  theme.buttonBodyColor.J ,  theme.buttonBodyColor.K , theme.buttonBodyColor.L);
            }
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // BUTTON

            float buttonScale = 0.9f;

            // All settings-icon sizes and offsets scale with buttonScale: at 0.9 the bar is 5.4 by
            // 14.4 and sits 10.8 below the centre.
            transform2.idt().scale(6*buttonScale,16*buttonScale,1).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200 - 12*buttonScale,0f);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.settingsIconColor.I,  theme.settingsIconColor.J ,  theme.settingsIconColor.K , theme.settingsIconColor.L);
            if(assets.isLoaded("buttonsettingbody")) {
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // The two small circles scale by 0.3 * 0.9 = 0.27 and sit 16.2 above the centre, with
            // 90 and -90 as the last argument, mirroring the upper and lower halves.
            transform2.idt().scale(0.3f*buttonScale,0.3f*buttonScale,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200 + 18*buttonScale,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.settingsIconColor.I,  theme.settingsIconColor.J ,  theme.settingsIconColor.K , theme.settingsIconColor.L);
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            transform2.idt().scale(0.3f*buttonScale,0.3f*buttonScale,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200 + 18*buttonScale,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.settingsIconColor.I,  theme.settingsIconColor.J ,  theme.settingsIconColor.K , theme.settingsIconColor.L);
            if(assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // HAND

            if(leftRingAnchor.getVisibility() > 0 && leftRingAnchor.getOffset() == 0){

                // The hand is drawn only while leftRingAnchor is visible (visibility > 0) and its
                // offset is 0.
                float handScale = 0.6f;

                // The offsets work out to x + 541 and y + 163 from the button centre's base point,
                // that is 41 right of and 37 below the button centre.
                transform2.idt().scale(handScale,handScale,1).rotate(0f,0f,1.0f, 90).trn(ringAnchor2.getX() + globalOffsets.x + 400 - 17 + 158 ,ringAnchor2.getY() + 200+25 - 110 + 48,0f);
                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handBorderColor.I,  theme.handBorderColor.J ,  theme.handBorderColor.K , theme.handBorderColor.L);
                if(assets.isLoaded("buttoncircleborder")){
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                transform2.idt().scale(handScale,handScale,1).rotate(0f,0f,1.0f, -90).trn(ringAnchor2.getX() + globalOffsets.x + 400 - 17 + 158 ,ringAnchor2.getY() + 200+25 - 110 + 48,0f);
                projection = camera.f.cpy();
                projection.mul(transform2);

                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handBorderColor.I,  theme.handBorderColor.J ,  theme.handBorderColor.K , theme.handBorderColor.L);
                if(assets.isLoaded("buttoncircleborder")){
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

            }
            // The logo sits at x + 558, y + 138 with size 20 times leftRingAnchor's scale, so a
            // scale of 0 collapses it to nothing.
            transform2.idt().scale(20*leftRingAnchor.getScale(),20*leftRingAnchor.getScale(),1).rotate(0f,0f,1.0f,0f).trn(ringAnchor2.getX() + globalOffsets.x + 400 + 158,ringAnchor2.getY()+200 - 110 + 48,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // The colour is set even when the logo is skipped below.
            assets.get("shader/circleseg", q.class).a("u_color", theme.handLogoColor.I,  theme.handLogoColor.J ,  theme.handLogoColor.K , theme.handLogoColor.L);

            // Unlike the hand, the logo ignores visibility and depends only on the offset being 0.
            if(leftRingAnchor.getOffset() == 0 && assets.isLoaded("handlogo")){
                assets.get("handlogo",i.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            batch.b();
            batch.a((q)null);
        }

        // Both states are left off after every call, whatever they were before it.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }

    /**
     * Draws the multiplier border and two arrow circles around arrowAnchor, with fresh matrices on
     * every call rather than the shared fields.
     */
    public void renderMultipliers() {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        Matrix4 transform = new Matrix4();
        Matrix4 transform2 = new Matrix4();
        // The main border uses this unrotated transform at arrowAnchor itself; it is built before
        // the asset check, and the result goes unused when the check fails.
        transform.idt().scale(1,1,1).trn(arrowAnchor.getX(),arrowAnchor.getY(),0f);
        Matrix4 projTrans = camera.f.cpy();
        projTrans.mul(transform);

        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("shader/circleseg", q.class).a("u_color", theme.multiplierBorderColor.I,
                    theme.multiplierBorderColor.J, theme.multiplierBorderColor.K, theme.multiplierBorderColor.L);

            if(assets.isLoaded("multipliermainborder")){
                assets.get("multipliermainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // LEFT
            transform.idt().scale(1,1,1).rotate(0f,
                    0f,
                    1.0f,
                    90).trn(arrowAnchor.getX() - 189,arrowAnchor.getY(),0f);
            // The left circle is 189 left of arrowAnchor with 90 as the last argument.
            Matrix4 projTrans2 = camera.f.cpy();
            projTrans2.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans2);
            assets.get("shader/circleseg", q.class).a("u_color", theme.multiplierBorderColor.I,
                    theme.multiplierBorderColor.J, theme.multiplierBorderColor.K, theme.multiplierBorderColor.L);

            if(assets.isLoaded("speedcircleborder")){
                assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

            }

            // RIGHT
            transform.idt().scale(1,1,1).rotate(0f,
                    0f,
                    1.0f,
                    -90).trn(arrowAnchor.getX() - 26,arrowAnchor.getY(),0f);
            // The right circle is only 26 left of arrowAnchor, mirrored with -90, so the pair is
            // not centred on the anchor.
            Matrix4 projTrans3 = camera.f.cpy();
            projTrans3.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projTrans3);
            assets.get("shader/circleseg", q.class).a("u_color", theme.multiplierBorderColor.I,
                    theme.multiplierBorderColor.J, theme.multiplierBorderColor.K, theme.multiplierBorderColor.L);

            if(assets.isLoaded("speedcircleborder")){
                assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws four coloured quarters, three seg meshes and three nested tail rings, all centred
     * where renderButtons2 places its buttons.
     */
    public void renderSegments4(l globalOffsets) {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // standard alpha blending (SRC_ALPHA, ONE_MINUS_SRC_ALPHA)

        Gdx.gl20.glEnable(3042); // blending

        // A new Tile is built on every call, and the starting angle of the quarters comes from it.
        Tile tile = new Tile();

        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));

            batch.a();

            // four quarter segments around the centre, each rotated by a further 90 degrees
            transform2.idt().rotate(new m(0, 0, 1), tile.getAngle() - 360.0f/4.0f/2).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // Quarters 0 to 3 read segmentColors[0..3], so the theme needs at least four entries.
            // The offset 360/4/2 is 45 degrees, which centres the first quarter on tile.getAngle()
            // rather than starting it there.
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[0].I,  theme.segmentColors[0].J ,  theme.segmentColors[0].K , theme.segmentColors[0].L);

            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().rotate(new m(0, 0, 1), 90 + tile.getAngle() - 360.0f/4.0f/2).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[1].I,  theme.segmentColors[1].J ,  theme.segmentColors[1].K , theme.segmentColors[1].L);

            assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().rotate(new m(0, 0, 1), 180 + tile.getAngle() - 360.0f/4.0f/2).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[2].I,  theme.segmentColors[2].J ,  theme.segmentColors[2].K , theme.segmentColors[2].L);

            assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().rotate(new m(0, 0, 1), 270 + tile.getAngle() - 360.0f/4.0f/2).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[3].I,  theme.segmentColors[3].J ,  theme.segmentColors[3].K , theme.segmentColors[3].L);

            assets.get("segcenter", i.class).a(assets.get("shader/circleseg", q.class), 4);
            this.projection = camera.f.cpy();

            transform2.idt().rotate(new m(0, 0, 1), 45).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            this.projection.mul(transform2);
            // paletteColors needs at least seven entries, since index 6 is read here and indices 3
            // and 4 below. segmentAlpha is written to L of the new object, not to
            // theme.paletteColors[6].
            com.badlogic.gdx.graphics.Color segcolor1 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor1.L = theme.segmentAlpha;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", segcolor1.I,   segcolor1.J ,  segcolor1.K , segcolor1.L);

            assets.get("seg1", i.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().rotate(new m(0, 0, 1), 45).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            this.projection = camera.f.cpy();
            this.projection.mul(transform2);
            com.badlogic.gdx.graphics.Color segcolor2 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor2.L = theme.segmentAlpha;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", segcolor2.I,    segcolor2.J ,  segcolor2.K , segcolor2.L);

            assets.get("seg2", i.class).a(assets.get("shader/circleseg", q.class), 4);

            transform2.idt().rotate(new m(0, 0, 1), 45).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            this.projection = camera.f.cpy();
            this.projection.mul(transform2);
            com.badlogic.gdx.graphics.Color segcolor3 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[6]);
            segcolor3.L = theme.segmentAlpha;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", segcolor3.I,    segcolor3.J ,  segcolor3.K , segcolor3.L);

            assets.get("seg3", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // nested tail rings, each one step of the height/width ratio larger than the previous
            float ratio  = (float)  Math.pow(baseHeight/baseWidth,12);

            com.badlogic.gdx.graphics.Color outertailcolor = new com.badlogic.gdx.graphics.Color(theme.paletteColors[3]);

            projection = camera.f.cpy();

            // With 520 / 640 = 0.8125, this ring scales by 0.8125^12 ≈ 0.083 and the next two by
            // ^11 ≈ 0.102 and ^10 ≈ 0.125. Changing baseWidth or baseHeight resizes all three.
            transform2.idt().scale(ratio,ratio,1).rotate(new m(0, 0, 1), 47.64706f).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

            assets.get("shader/circleseg", q.class).a("u_color", outertailcolor.I,  outertailcolor.J ,  outertailcolor.K , outertailcolor.L);

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",i.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            ratio  = (float)  Math.pow(baseHeight/baseWidth,11);

            com.badlogic.gdx.graphics.Color outertailcolor2 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[4]);

            projection = camera.f.cpy();

            transform2.idt().scale(ratio,ratio,1).rotate(new m(0, 0, 1), 47.64706f).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

            // The fourth colour component comes from fader.getAlpha() instead of outertailcolor2,
            // so this ring and the next fade with fader while the innermost one does not.
            assets.get("shader/circleseg", q.class).a("u_color", outertailcolor2.I,  outertailcolor2.J ,  outertailcolor2.K , fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",i.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            ratio  = (float)  Math.pow(baseHeight/baseWidth,10);

            com.badlogic.gdx.graphics.Color outertailcolor3 = new com.badlogic.gdx.graphics.Color(theme.paletteColors[4]);

            projection = camera.f.cpy();

            transform2.idt().scale(ratio,ratio,1).rotate(new m(0, 0, 1), 47.64706f).trn(ringAnchor2.getX() + globalOffsets.x + 500 ,ringAnchor2.getY() + 200,0f);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

            assets.get("shader/circleseg", q.class).a("u_color", outertailcolor3.I,  outertailcolor3.J ,  outertailcolor3.K , fader.getAlpha());

            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh",i.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            batch.b();
            batch.a((q) null);
        }

        // As in the other methods, depth test and blending end up off on every path.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

}
