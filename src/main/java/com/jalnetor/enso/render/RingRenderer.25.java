package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

public class RingRenderer implements com.badlogic.gdx.Screen {

    double baseWidth = 640.0;
    double baseHeight = 520.0;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    Matrix4 projection, transform2, viewMatrix;
    boolean busy;
    boolean active2;
    int count;
    Label anchor3, anchor2;
    Label fader;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.assets.AssetManager assets;

    /**
     * Render barrier and the ring made up of 4 segments separated by barriers
     */
    public void renderSegments5(com.badlogic.gdx.math.Vector2 data) {
        // Depth test and alpha blending are switched on here and switched off at the end even when
        // the assets below are not loaded, so the state never stays enabled for later drawing.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is created on each call, and its getOpacity() value offsets the rotation of
        // all four segments. Every draw in this method translates by anchor2 plus (data.d + 500,
        // 200), so a change to that offset must be made in all of them.
        Tile tileController = new Tile();

        // Nothing is drawn until both the shader and the texture are loaded. Callers may invoke
        // this every frame while loading is still in progress.
        if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // each segment is rotated by its quarter, shifted back by half a segment
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), tileController.getOpacity() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[0].I,theme.segmentColors[0].J,theme.segmentColors[0].K,theme.segmentColors[0].L);

            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            // Segment i is rotated by i*90 + getOpacity() - 45. For example, with getOpacity() at
            // 0 the four segments sit at -45, 45, 135 and 225 degrees.
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 90 + tileController.getOpacity() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[1].I,theme.segmentColors[1].J,theme.segmentColors[1].K,theme.segmentColors[1].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 180 + tileController.getOpacity() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[2].I,theme.segmentColors[2].J,theme.segmentColors[2].K,theme.segmentColors[2].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 270 + tileController.getOpacity() - ((float)360 / (float)4) /2).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.segmentColors[3].I,theme.segmentColors[3].J,theme.segmentColors[3].K,theme.segmentColors[3].L);
            assets.get("segcenter", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //render segment barriers

            projection = camera.f.cpy();
            // The three barrier meshes share the same 45 degree rotation and offset, so only the
            // mesh differs between these draws.
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX() + data.x + 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color.L = theme.strokeWidth;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", color.I,color.J,color.K,color.L);

            assets.get("seg1", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            projection = camera.f.cpy();
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX() + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color2 = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color2.L = theme.strokeWidth;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", color2.I,color2.J,color2.K,color2.L);

            assets.get("seg2", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            projection = camera.f.cpy();
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 45).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);
            com.badlogic.gdx.graphics.Color color3 = new com.badlogic.gdx.graphics.Color(theme.ringColors[6]);
            color3.L = theme.strokeWidth;

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", color3.I,color3.J,color3.K,color3.L);

            assets.get("seg3", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            // Render the ring body at three scales
            float scale = (float) Math.pow(baseHeight / baseWidth, 12);

            com.badlogic.gdx.graphics.Color color4 = new com.badlogic.gdx.graphics.Color(theme.ringColors[3]);

            projection = camera.f.cpy();
            // All three body layers use the same rotation and offset and differ only in scale and
            // colour.
            transform2.idt().scale(scale, scale, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", color4.I,color4.J,color4.K,color4.L);
            // The body mesh is checked before use, unlike segcenter and seg1 to seg3, so a missing
            // body mesh skips only its own layer.
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            float scale2 = (float) Math.pow(baseHeight / baseWidth, 11);
            com.badlogic.gdx.graphics.Color color5 = new com.badlogic.gdx.graphics.Color(theme.ringColors[7]);

            projection = camera.f.cpy();
            transform2.idt().scale(scale2, scale2, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x+ 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // The middle body layer takes its alpha from fader, not from its theme colour, so only
            // this layer fades.
            assets.get("shader/circleseg", q.class).a("u_color", color5.I,color5.J,color5.K,fader.getAlpha());
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            float scale3 = (float) Math.pow(baseHeight / baseWidth, 10);
            com.badlogic.gdx.graphics.Color color6 = new com.badlogic.gdx.graphics.Color(theme.ringColors[2]);

            projection = camera.f.cpy();
            transform2.idt().scale(scale3, scale3, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 47.64706f).trn(anchor2.getX()  + data.x + 500, anchor2.getY() + 200, 0);
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", color6.I,color6.J,color6.K,color6.L);
            if(assets.isLoaded("lrbodymesh")){
                assets.get("lrbodymesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            batch.b();
            batch.a((q) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



    /**
     * Draws the powerup circle twice at the same spot, 160 to the left of anchor3: first at 1.2x
     * in powerupColor, then at 1x in the inactive colour or in anchor3's colour.
     */
    public void renderPowerup(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();


            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            // The first pass is 20% larger than the second pass and uses the same offset.
            transform2.idt().scale(1.2f, 1.2f, 1).trn(anchor3.getX() - 160, anchor3.getY(), 0);


            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColor.I,theme.powerupColor.J,theme.powerupColor.K,theme.powerupColor.L);
            // Each powerup pass is skipped on its own if the circle mesh is not loaded. The
            // transforms and uniforms are still set.
            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1f, 1f, 1).trn(anchor3.getX() - 160, anchor3.getY(), 0);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupInactiveColor.I,theme.powerupInactiveColor.J,theme.powerupInactiveColor.K,theme.powerupInactiveColor.L);
            // While busy is set, anchor3's own colour replaces powerupInactiveColor for the 1x
            // pass. The shader keeps whichever u_color was set last before the draw.
            if(busy) {
                assets.get("shader/circleseg", q.class).a("u_color", anchor3.getRed(), anchor3.getGreen(), anchor3.getBlue(), anchor3.getAlpha());
            }
            if(assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            batch.e();

            batch.b();
            batch.a((q) null);


        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
