package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;

// Drawing routines for the powerup circles, the segment rings and the frame borders.
public class RingRenderer implements com.badlogic.gdx.Screen {
    int mode;
    boolean active;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    Matrix4 transform2;
    Matrix4 projection;
    Matrix4 viewMatrix;

    Label leftOrb;
    Label anchor3;
    Label fader;
    Label flagR;
    Label anchor2;
    Tile background;

    /**
     * Only the last three entries are read, each as an index into theme.paletteColors.
     */
    IntArray highlightIndices;

    /**
     * Draws the last three highlight entries as circles 60 units apart, running left from leftOrb
     * at x − 40, x − 100 and x − 160. highlightIndices needs at least three entries or the first
     * get throws, and each entry must be a valid index into theme.paletteColors.
     */
    public void drawPowerups2(){

        // Depth test and alpha blending are enabled before the asset check and disabled at the
        // end. Both are therefore left off on return, even when the shader or texture is not
        // loaded and nothing is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg",ShaderProgram.class));
            batch.a();

            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            //each of the last three highlights: a larger outline circle, then the coloured circle on top
            int hindex = highlightIndices.get(highlightIndices.size - 3);
            // The outline copy is drawn first at 1.2× scale, then the palette-coloured copy at
            // 1.0× at the same spot, so the larger outline can show as a rim around it.
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 40.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // u_texture samples texture unit 0. The uniform stays set on the program for the later
            // draws in this method.
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
            assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 40.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


            hindex = highlightIndices.get(highlightIndices.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 100.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 100.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            hindex = highlightIndices.get(highlightIndices.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1.0f).trn(leftOrb.getX() - 160.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().scale(1.0f, 1.0f, 1.0f).trn(leftOrb.getX() - 160.f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.paletteColors[hindex].r, theme.paletteColors[hindex].g, theme.paletteColors[hindex].b, theme.paletteColors[hindex].a);

            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);

        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the four centre quarters, then ring segment 4 (from level 2) and ring segment 3 (from
     * any non-negative level), each followed by its iris. Everything is drawn around one centre
     * point. "segcenter" and "seg1" are fetched with no check, so they must be loaded whenever the
     * shader and texture are, because AssetManager.get throws otherwise.
     */
    public void drawSegments4(com.badlogic.gdx.math.Vector2 destination){

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        //temporary tile whose rotation offsets the four centre segments
        Tile tempie = new Tile();

        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg",ShaderProgram.class));
            batch.a();


            // The quarters start at the tile's rotation minus 45 (360 / 4 / 2 in integer
            // arithmetic) and step by 90, coloured segmentColors[0] to [3]. segmentColors
            // therefore needs at least four entries. Every draw in this method uses the centre
            // anchor2 + (destination.d + 500, 200).
            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (tempie.getRotation() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[0].r, theme.segmentColors[0].g, theme.segmentColors[0].b, theme.segmentColors[0].a);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (90 + tempie.getRotation() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[1].r, theme.segmentColors[1].g, theme.segmentColors[1].b, theme.segmentColors[1].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (180 + tempie.getRotation() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[2].r, theme.segmentColors[2].g, theme.segmentColors[2].b, theme.segmentColors[2].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            transform2.idt().rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (270 + tempie.getRotation() - 360 / 4 / 2)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.segmentColors[3].r, theme.segmentColors[3].g, theme.segmentColors[3].b, theme.segmentColors[3].a);
            assets.get("segcenter",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            Color tempstore7 = new Color(theme.paletteColors[6]);

            //ring segment 4
            if(flagR.getLevel() >= 2f){

                projection = camera.f.cpy();

                // The ring takes flagR's scale only when the level is exactly 2f; any higher level
                // draws it at scale 1. The float level must land exactly on 2f for the scaled
                // draw.
                if(flagR.getLevel() == 2f){
                    transform2.idt().scale(flagR.getScale(), flagR.getScale(), 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(1 ,1 ,1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                // Copying the palette colour keeps the alpha change below from altering
                // theme.paletteColors[6] itself. paletteColors needs at least seven entries.
                tempstore7 = new Color(theme.paletteColors[6]);
                tempstore7.a = theme.segmentAlpha;

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

                //iris of left rotor
                if(flagR.getLevel()>=3f){ tempstore7 = new Color(theme.paletteColors[3]); }else{ tempstore7 = new Color(theme.paletteColors[6]); }
                projection = camera.f.cpy();

                // The iris rotation is −45 × 0.94117647 ≈ −42.35°, which is 2.65° past the ring's
                // −45°. The segment 3 iris uses 137.64706°, the same 2.65° past its ring's 135°,
                // so change the two together.
                if(flagR.getLevel() == 2f){
                    transform2.idt().scale(flagR.getScale() * 0.083f, flagR.getScale() * 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45 * 0.94117647f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(0.083f, 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), -45 * 0.94117647f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

                // Below level 3 the iris keeps palette colour 6 but takes fader's alpha in place
                // of the palette alpha. From level 3 it uses palette colour 3 with its stored
                // alpha.
                if(flagR.getLevel()>=3f) {
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                }else{
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, fader.getAlpha());
                }
                if (assets.isLoaded("lrbodymesh"))
                    assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            }



            //ring segment 3
            if(flagR.getLevel() >= 0f) {

                // This block runs after segment 4 has been drawn, so it is drawn second.
                projection = camera.f.cpy();

                // As with segment 4, the scale applies only when the level is exactly 0f; every
                // higher level draws at scale 1.
                if(flagR.getLevel() == 0f){
                    transform2.idt().scale(flagR.getScale(), flagR.getScale(), 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (45 + 90)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(1 ,1 ,1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), (45 + 90)).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);

                tempstore7 = new Color(theme.paletteColors[6]);
                tempstore7.a = theme.segmentAlpha;

                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                assets.get("seg1",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


                //iris of left rotor
                if(flagR.getLevel()>=1f){ tempstore7 = new Color(theme.paletteColors[4]); }else{ tempstore7 = new Color(theme.paletteColors[6]); }
                projection = camera.f.cpy();

                // 137.64706° is the ring's 135° plus the same 2.65° offset used by the segment 4
                // iris.
                if(flagR.getLevel() == 0f){
                    transform2.idt().scale(flagR.getScale() * 0.083f, flagR.getScale() * 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 137.64706f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }else{
                    transform2.idt().scale(0.083f, 0.083f, 1).rotate(new com.badlogic.gdx.math.Vector3(0, 0, 1), 137.64706f).trn(anchor2.getX() + destination.x + 500.f, anchor2.getY() + 200.f, 0);
                }


                projection.mul(transform2);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", projection);

                // Below level 1 the iris keeps palette colour 6 with fader's alpha. From level 1
                // it uses palette colour 4 with its stored alpha.
                if(flagR.getLevel()>=1f) {
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, tempstore7.a);
                }else{
                    assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", tempstore7.r, tempstore7.g, tempstore7.b, fader.getAlpha());
                }
                if (assets.isLoaded("lrbodymesh"))
                    assets.get("lrbodymesh",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the main border at anchor3, then two speed circle borders at anchor3.x − 189 and
     * anchor3.x − 146, 43 units apart. All three use the outline colour.
     */
    public void drawBorders(){

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 pie = new Matrix4();
        new Matrix4();
        pie.idt().scale(1, 1, 1).trn(anchor3.getX(), anchor3.getY(), 0);

        // This projection is built before the asset check and is used only when the shader and
        // texture are loaded.
        Matrix4 pieProjection = camera.f.cpy();
        pieProjection.mul(pie);

        if(assets.isLoaded("shader/circleseg",ShaderProgram.class) && assets.isLoaded("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg",ShaderProgram.class));
            batch.a();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("bankmainborder"))
            assets.get("bankmainborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            pie.idt().scale(1, 1, 1).rotate(0, 0, 1,90).trn(anchor3.getX() -189, anchor3.getY(), 0);
            pieProjection = camera.f.cpy();
            pieProjection.mul(pie);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("speedcircleborder"))
            assets.get("speedcircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);

            pie.idt().scale(1, 1, 1).rotate(0, 0, 1,-90).trn(anchor3.getX() -146, anchor3.getY(), 0);
            pieProjection = camera.f.cpy();
            pieProjection.mul(pie);

            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", pieProjection);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color", theme.outlineColor.r, theme.outlineColor.g, theme.outlineColor.b, theme.outlineColor.a);

            if (assets.isLoaded("speedcircleborder"))
            assets.get("speedcircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class), GL20.GL_TRIANGLES);


            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
