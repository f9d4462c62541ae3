package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a frame anchored at anchor2: a center body mesh plus one corner mesh placed at four
 * corners. It is drawn twice, first in theme.borderColor at full size, then in theme.fillColor
 * slightly smaller.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

	GameController controller;
	boolean active;
	private com.badlogic.gdx.assets.AssetManager assets = null;
	private ThemeColors theme = null;
	private com.badlogic.gdx.graphics.OrthographicCamera camera = null;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch = null;
	Label anchor2;

    /**
     * Corner positions are offsets from anchor2: (0,0), (0,400), (1000,0) and (1000,400), with the
     * center body at (500,200), the midpoint of those corners. Moving the anchor moves the whole
     * frame.
     */
    public void drawCircleSegments()
    {
        // Depth test and blending are switched on for the whole method and switched off again at
        // the end, whichever branch runs.
        Gdx.gl20.glEnable(2929); // GL_DEPTH_TEST
            Gdx.gl20.glBlendFunc(770, // GL_SRC_ALPHA
                    771);  //this is to make alpha transparency work (GL_ONE_MINUS_SRC_ALPHA)
        Gdx.gl20.glEnable(3042); // GL_BLEND
        Matrix4 circleTransform = new Matrix4();
        Matrix4 finalProjTransform = new Matrix4();
        // Nothing is drawn unless both checks pass. If either fails, only the GL state toggles at
        // the top and bottom take effect.
        if(assets.isLoaded("shader/circleseg", q.class)
                && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            //center, outer pass in the border color
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                            .trn(anchor2.getX()+500.0f, anchor2.getY()+200.0f, 0.0f);
            // The projection is rebuilt for every segment from camera.f and that segment's own
            // transform, so no segment reuses an earlier one's placement.
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            // u_texture and the texture call are set once for all ten draws. After this point only
            // u_projTrans and u_color change per segment.
            assets.get("shader/circleseg",q.class).a("u_texture", 0);
            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if(assets.isLoaded("backpanebodyunlock")) {
                // 4 = GL_TRIANGLES
                assets.get("backpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //bottom left
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, -180.0f)
                    .trn(anchor2.getX(), anchor2.getY(), 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            // All four corners reuse the same titlecircleborder mesh. Only the z rotation (-180,
            // 90, -90, 0 degrees) and the position differ, so one mesh serves every corner.
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }


            //top left
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, 90.0f)
                    .trn(anchor2.getX(), anchor2.getY()+400.0f, 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //bottom right
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, -90.0f)
                    .trn(anchor2.getX()+1000.0f, anchor2.getY(), 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //top right
            circleTransform.idt().scale(1.0f, 1.0f, 1.0f)
                    .rotate(0,0,1, 0.0f)
                    .trn(anchor2.getX()+1000.0f, anchor2.getY()+400.0f, 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }



            //center, inner pass slightly shrunk in the fill color
            circleTransform.idt().scale(0.985f, 0.975f, 1.0f)
                    .trn(anchor2.getX()+500.0f, anchor2.getY()+200.0f, 0.0f);
            // The center fill is scaled 0.985 by 0.975. This differs from the 0.98 y scale the
            // corner fills use, so changing one does not update the other.
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
            if(assets.isLoaded("backpanebodyunlock")) {
                assets.get("backpanebodyunlock", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //bottom left
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, -180.0f)
                    .trn(anchor2.getX()+7.5f, anchor2.getY()+5.0f, 0.0f);
            // Each corner fill is moved 7.5 in x and 5 in y toward the frame's interior. For
            // example, bottom left sits at anchor+(7.5,5) and top right at anchor+(992.5,395).
            // Changing the frame size means changing these insets too.
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //top left
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, 90.0f)
                    .trn(anchor2.getX()+7.5f, anchor2.getY()+400.0f-5.0f, 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }




            //bottom right
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, -90.0f)
                    .trn(anchor2.getX()+1000.0f-7.5f, anchor2.getY()+5.0f, 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            //top right
            circleTransform.idt().scale(0.985f, 0.98f, 1.0f)
                    .rotate(0,0,1, 0.0f)
                    .trn(anchor2.getX()+1000.0f-7.5f, anchor2.getY()+400.0f-5.0f, 0.0f);
            finalProjTransform = camera.f.cpy();
            finalProjTransform.mul(circleTransform);
            assets.get("shader/circleseg",q.class).a("u_projTrans", finalProjTransform);
            assets.get("shader/circleseg",q.class).a("u_color", theme.fillColor.I, theme.fillColor.J, theme.fillColor.K, theme.fillColor.L);
            if(assets.isLoaded("titlecircleborder")) {
                assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg",q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);
        }
        // Turning these off here keeps depth testing and blending from staying enabled for
        // whatever is drawn after this method.
        Gdx.gl20.glDisable(2929); // GL_DEPTH_TEST
        Gdx.gl20.glDisable(3042); // GL_BLEND
    }
}
