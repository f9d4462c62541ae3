package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.Screen {
    /**
     * Within this class, these two values are used only as a ratio, to scale the body rings.
     */
    double baseWidth = 640;
    double baseHeight = 520;
    boolean active2;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    Matrix4 transform2;
    Matrix4 projection;
    Label fader;
    Label flagR;
    Label anchor2;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;

    /**
     * Draws the segmented ring around one center point: four center segments that turn with the
     * tile, eight fixed outer segments, and two scaled rings of body segments.
     */
    public void drawSegments5(com.badlogic.gdx.math.Vector2 pos) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the alpha in u_color controls how see-through each segment
        // is.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Tile tile = new Tile();
        // Draw only once the shader and the texture are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            // (360 / 4) / 2 is 45, so the four center segments sit at rotation - 45, +45, +135 and
            // +225. With rotation 0 they land on -45, 45, 135 and 225, and they follow the tile's
            // rotation.
            transform2.idt().rotate(new Vector3(0, 0, 1), tile.getRotation() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.f.cpy();
            // transform2 must be fully built before it is combined here, because each segment's
            // placement depends on that order.
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Center segments take segmentColors[0..3] in quadrant order, so segmentColors needs
            // at least four entries.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[0].r,theme.segmentColors[0].g,theme.segmentColors[0].b,theme.segmentColors[0].a);
            // u_texture is pointed at unit 0 once, and every later draw in this pass reuses that
            // setting.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            // Primitive type 4 is GL_TRIANGLES in the GL standard.
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 90+tile.getRotation() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[1].r,theme.segmentColors[1].g,theme.segmentColors[1].b,theme.segmentColors[1].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 180+tile.getRotation() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[2].r,theme.segmentColors[2].g,theme.segmentColors[2].b,theme.segmentColors[2].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1), 270+tile.getRotation() - (360.0f/4)/2)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",theme.segmentColors[3].r,theme.segmentColors[3].g,theme.segmentColors[3].b,theme.segmentColors[3].a);
            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // fixed outer segments
            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 45)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            // A copy of palette[6] is taken so that setting alpha below leaves the theme's palette
            // entry unchanged.
            Color c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 135)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 225)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 315)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 45)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 135)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1), 225)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            // Only state 0 applies flagR's scale to this outer segment. Any other state draws it
            // at scale 1.
            if(flagR.getState()==0) {
                transform2.idt().scale(flagR.getScale(), flagR.getScale(), 1).rotate(new Vector3(0, 0, 1), 315)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }else{
                transform2.idt().scale(1, 1, 1).rotate(new Vector3(0, 0, 1), 315)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }
            projection.mul(transform2);
            c= new Color(theme.palette[6]);
            c.a=theme.segmentAlpha;
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", c.r,c.g,c.b,c.a);
            assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



            // body rings, scaled by powers of baseHeight / baseWidth
            float floatez = (float) Math.pow(baseHeight / baseWidth, 12);
            projection = camera.f.cpy();
            // The body-ring angles step by 90 from 47.64706, so each one keeps the same offset
            // from its outer segment.
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 47.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);

            Color bodyColor;
            // A flagR state above 1 draws every body segment in palette[5]. Otherwise each ring
            // position has its own palette index, so palette needs at least seven entries.
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[3]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // Body alpha comes from fader.getAlpha() and not from the palette color, so fading
            // acts on the body rings only.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            // The body mesh is drawn only when this check on "lrbodymesh" passes. This is separate
            // from the shader and texture guard above, so the outer and center segments can still
            // appear without it.
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 137.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 227.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[1]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);




            // The 11th power is about 0.1019, so this ring is larger than the 12th-power ring
            // drawn above it. Both rings keep the same four angles.
            floatez =(float) Math.pow(baseHeight / baseWidth, 11);
            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 47.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[2]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 137.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[3]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            transform2.idt().scale(floatez, floatez, 1).rotate(new Vector3(0, 0, 1), 227.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[1]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            projection = camera.f.cpy();
            // In state 0 the flag scale multiplies the ring scale. For example, a flag scale of
            // 0.5 gives about 0.5 * 0.1019 = 0.0509.
            if(flagR.getState()==0){
                transform2.idt().scale(flagR.getScale() * floatez, flagR.getScale() * floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                        .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);
            }else { transform2.idt().scale( floatez,  floatez, 1).rotate(new Vector3(0, 0, 1), 317.64706f)
                    .trn(anchor2.getX() + pos.x + 500.0f, anchor2.getY() + 200.0f, 0);}
            projection.mul(transform2);
            if(flagR.getState()>1) {
                bodyColor= new Color(theme.palette[5]);
            }else{
                bodyColor= new Color(theme.palette[4]);
            }
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", bodyColor.r,bodyColor.g,bodyColor.b,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh"))assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            batch.b();
            batch.setShader((ShaderProgram) null); // Reset to default shader
        }
        // Depth test and blending are switched off whether or not anything was drawn, so both are
        // always off after this call, whatever they were before it.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
