package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Label;

/**
 * Draws the ring's button from shared meshes, each placed by its own transform and tinted through
 * the u_color uniform of one shader.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    RingState ringState;
    boolean active;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assets;
    Label anchor2;
    Label bottomGroup;
    Matrix4 transform2;
    Matrix4 projection;
    private Label badge;

    /**
     * Draws the ring's button, border and power-up graphics with the circle-segment shader.
     * @param s offset added to the horizontal position
     */
    public void draw(com.badlogic.gdx.math.Vector2 s){
        // These GL states are switched off again at the end of draw, even when the asset checks
        // below fail and nothing is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Nothing is drawn unless both the shader key and the texture key pass this check.
        if(assets.isLoaded("shader/circleseg", q.class)&&
                assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
        ) {
            batch.a(assets.get("shader/circleseg", q.class));
            // This pairs with the two batch calls at the end of this block, and both sit inside
            // the same branch.
            batch.a();

            //draw primative rounded rectangle outside
            transform2.idt().scale(0.4f,1,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // Sampler value 0 points the shader at texture unit 0.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
            // A mesh whose key fails this check is skipped, but the color and transform already
            // set are kept for the next piece.
            if(assets.isLoaded("buttonleftmainborder")){
                assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw primative rectangle inside
            assets.get("shader/circleseg", q.class).a("u_color", theme.av.I,theme.av.J,theme.av.K,theme.av.L);
            if(assets.isLoaded("buttonleftmainbody")){
                assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw attached circle at the end of the rounded rectangle
            transform2.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor2.getX()+s.x+450f+75.6f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
            if(assets.isLoaded("buttoncircleborder")){
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw the body of the attached circle
            assets.get("shader/circleseg", q.class).a("u_color", theme.av.I,theme.av.J,theme.av.K,theme.av.L);
            if(assets.isLoaded("buttoncirclebody")){
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw small circle outside attached to rectangle
            transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f-60f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f-60f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.az.I,theme.az.J,theme.az.K,theme.az.L);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw small circle outside over the rectangle's center
            transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.az.I,theme.az.J,theme.az.K,theme.az.L);
            if(assets.isLoaded("powerupcirclemesh")){
                assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            // The third small circle shows only while badge green is below 500, the same upper
            // bound as the smaller-logo case.
            if(badge.getGreen()<500) {
                transform2.idt().scale(1.2f,1.2f,1).trn(anchor2.getX()+s.x+450f+60f,400f,0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
                if(assets.isLoaded("powerupcirclemesh")){
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
                transform2.idt().scale(1,1,1).trn(anchor2.getX()+s.x+450f+60f,400f,0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.az.I,theme.az.J,theme.az.K,theme.az.L);
                if(assets.isLoaded("powerupcirclemesh")){
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            //draw a thin bar with the border mesh
            transform2.idt().scale(0.045f,1,1).trn(anchor2.getX()+s.x+450f+60f-160f,400f,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.bi.I,theme.bi.J,theme.bi.K,theme.bi.L);
            if(assets.isLoaded("buttonleftmainborder")){
                assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            //draw logo in circle
            if(badge.getGreen()<220) {
                // Below 220 the logo is drawn alone at scale 26.
                transform2.idt().scale(26f, 26f, 1).rotate(0, 0, 1, 0).trn(anchor2.getX() + s.x + bottomGroup.getX(), badge.getGreen(), 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.ay.I, theme.ay.J, theme.ay.K, theme.ay.L);
                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // Both bounds are strict, so a value of exactly 220 draws neither logo, and 500 or
            // more draws no logo at all.
            if(badge.getGreen()>220&&badge.getGreen()<500) {
                //draw two half circles and a smaller logo
                transform2.idt().scale(0.6f, 0.6f, 1).rotate(0, 0, 1, 90).trn(anchor2.getX() + s.x + bottomGroup.getX() - 13, badge.getGreen() + 18, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.ax.I, theme.ax.J, theme.ax.K, theme.ax.L);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }

                transform2.idt().scale(0.6f, 0.6f, 1).rotate(0, 0, 1, -90).trn(anchor2.getX() + s.x + bottomGroup.getX() - 13, badge.getGreen() + 18, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.ax.I, theme.ax.J, theme.ax.K, theme.ax.L);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }

                // The logo is smaller here, at scale 20, and sits inside the two halves.
                transform2.idt().scale(20f, 20f, 1).rotate(0, 0, 1, 0).trn(anchor2.getX() + s.x + bottomGroup.getX(), badge.getGreen(), 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.ay.I, theme.ay.J, theme.ay.K, theme.ay.L);
                if (assets.isLoaded("handlogo")) {
                    assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            batch.b();
            batch.a((q) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void show() {

    }
}
