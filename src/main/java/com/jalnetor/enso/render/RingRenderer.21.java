package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

// Draws the button rings, their logos and the handle, using the shared shader and texture assets.
public class RingRenderer implements com.badlogic.gdx.Screen {
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assets;

    private ThemeColors theme;

    Matrix4 transform2;
    Matrix4 projection;

    boolean active2;

    Label exitArea;
    Label handle;
    Label hintArea;
    Label anchor2;

    /**
     * Everything drawn here shares one horizontal shift, anchor x + layout.d, so changing layout.d
     * moves the logos, the button and the handle together. Depth testing and blending are switched
     * off at the end even when the asset checks fail and nothing is drawn.
     */
    public void drawButtons2(com.badlogic.gdx.math.Vector2 layout) {
        // Enable depth testing and alpha blending
        Gdx.gl20.glEnable(2929);
        // In standard OpenGL, 770 and 771 are source alpha and one minus source alpha, so colour =
        // src*a + dst*(1-a).
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        // Both names must pass their check, or the whole draw block is skipped. Each mesh below is
        // also checked on its own, so one missing mesh leaves the rest still drawn.
        if(assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            //draw the centre logo
            transform2.idt().scale(hintArea.getPrimary()+20, hintArea.getPrimary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500,anchor2.getY()+300,0);
            // Every draw rebuilds projection from the camera and uploads u_projTrans again after
            // transform2 changes. If a re-upload is dropped, that mesh is drawn with the previous
            // shape's placement.
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // The texture unit and the texture call are set once here, and all later draws in this
            // block rely on them.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            // u_color is set again before every mesh because the uniform keeps its last value
            // between draws.
            assets.get("shader/circleseg", q.class).a("u_color", theme.ringColor.I, theme.ringColor.J, theme.ringColor.K, theme.ringColor.L);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            //draw the logo left of the centre
            transform2.idt().scale(hintArea.getSecondary()+20, hintArea.getSecondary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500-80,anchor2.getY()+300,0);
            // The five logos differ only in size term and x offset from anchor x + layout.d + 500:
            // 0, -80, -160, +80 and +160. The size is hintArea's value + 20, so a secondary of 5
            // gives 25. The secondary value sizes both inner neighbours and the tertiary value
            // sizes both outer ones.
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.ringColor.I, theme.ringColor.J, theme.ringColor.K, theme.ringColor.L);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            //draw the outermost logo on the left
            transform2.idt().scale(hintArea.getTertiary()+20, hintArea.getTertiary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500-160,anchor2.getY()+300,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.ringColor.I, theme.ringColor.J, theme.ringColor.K, theme.ringColor.L);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            //draw the logo right of the centre
            transform2.idt().scale(hintArea.getSecondary()+20, hintArea.getSecondary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500+80,anchor2.getY()+300,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.ringColor.I, theme.ringColor.J, theme.ringColor.K, theme.ringColor.L);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            //draw the outermost logo on the right
            transform2.idt().scale(hintArea.getTertiary()+20, hintArea.getTertiary()+20, 1f)
                    .rotate(0,0,1, 18)
                    .trn(anchor2.getX()+layout.x+500+160,anchor2.getY()+300,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.ringColor.I, theme.ringColor.J, theme.ringColor.K, theme.ringColor.L);
            if (assets.isLoaded("achievelogo")) {
                assets.get("achievelogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            //background of button, drawn as two halves
            transform2.idt().scale(2f, 2f, 1f)
                    .rotate(0,0,1, 90).trn(anchor2.getX()+layout.x+500,anchor2.getY()+200-48,0);
            // The two halves share the position anchor y + 152 (200 - 48) and differ only by 90
            // versus -90.
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // The body reuses the border's transform; only u_color changes between the two.
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            transform2.idt().scale(2f, 2f, 1f)
                    .rotate(0,0,1, -90).trn(anchor2.getX()+layout.x+500,anchor2.getY()+200-48,0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
            if (assets.isLoaded("buttoncirclebody")) {
                assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }


            //button foreground
            transform2.idt().scale(30f, 30f, 1f)
                    .trn(anchor2.getX()+layout.x+500+4, anchor2.getY()+200+5-48, 0);
            // The foreground sits 4 right and 5 up of the button background, at x + 504 and y +
            // 157.
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.thumbColor.I, theme.thumbColor.J, theme.thumbColor.K, theme.thumbColor.L);
            if (assets.isLoaded("thumblogo")) {
                assets.get("thumblogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // ring around the handle, in two halves
            if(handle.getTertiary() > 0 && handle.getSecondary() == 0f) {
                // The ring is drawn only while handle's tertiary value is positive and its
                // secondary is exactly 0. It is centred at x + 541 and y + 115, which is 17 left
                // and 25 up of the handle.
                transform2.idt().scale(0.6f, 0.6f, 1f)
                        .rotate(0, 0, 1, 90).trn(anchor2.getX() + layout.x + 400 - 17 + 158, anchor2.getY() + 200 + 25 - 110, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handleRingColor.I, theme.handleRingColor.J, theme.handleRingColor.K, theme.handleRingColor.L);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                transform2.idt().scale(0.6f, 0.6f, 1f)
                        .rotate(0, 0, 1, -90).trn(anchor2.getX() + layout.x + 400 - 17 + 158, anchor2.getY() + 200 + 25 - 110, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handleRingColor.I, theme.handleRingColor.J, theme.handleRingColor.K, theme.handleRingColor.L);
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }
            //draw superimposed handle
            transform2.idt().scale(handle.getPrimary()*20f, handle.getPrimary()*20f, 1f)
                    .rotate(0, 0, 1, 0).trn(anchor2.getX()+layout.x+400+158, anchor2.getY()+200-110, 0);
            // The handle is scaled by primary * 20, so a primary of 0 collapses it. Its transform
            // and colour are set even when the logo itself is skipped.
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.handColor.I, theme.handColor.J, theme.handColor.K, theme.handColor.L);
            if(handle.getSecondary() == 0f && assets.isLoaded("handlogo")) {
                assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // This must stay after the last mesh draw.
            batch.b();
            batch.a((q) null);
        }

        // Disable depth testing and blending again
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
