package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

// Drawing routines for the powerup circles, the button rings and the speed circles, plus the button listener.
public class RingRenderer implements com.badlogic.gdx.Screen {

    private com.badlogic.gdx.graphics.OrthographicCamera camera;

    private com.badlogic.gdx.assets.AssetManager assets;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    double SCREEN_WIDTH = 640.0;
    private com.badlogic.gdx.math.Vector3 screenPos = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
    Matrix4 transform2;
    Matrix4 projection;
    Matrix4 viewMatrix;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    Label leftUIBar;
    Label exitArea;
    Label bottomGroup;
    Label leftOrb;
    Label center;
    boolean active2;
    int pageTotal;
    boolean flagL;
    Label anchor3;
    Label cellAnchor;
    Label anchor2;
    boolean active;
    boolean fadeFinished;
    boolean buttonPressed;
    private com.badlogic.gdx.scenes.scene2d.ui.Button firstWidget;
    private com.badlogic.gdx.scenes.scene2d.ui.Button secondWidget;
    private com.badlogic.gdx.scenes.scene2d.ui.Button thirdWidget;

    /**
     * Draws three powerup slots in a row next to cellAnchor. Each slot always gets its border. Its
     * fill is added only while pageTotal is above the slot's index, so pageTotal 2 fills the first
     * two slots and leaves the third as a bare ring.
     */
    public void renderPowerups() {
        // Depth test and alpha blending are switched on for this draw only and switched off again
        // at the end, whether or not the assets were loaded. This keeps GL state from leaking into
        // draws made after this method.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: a source alpha of 0.5 mixes the new colour half and half with
        // what is already drawn.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            transform2.set(viewMatrix);
            projection.set(viewMatrix);
            // first slot: outer ring, then the filled circle once pageTotal reaches it
    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 40f, cellAnchor.getY(), 0);
    // projection is rebuilt from the camera before every piece, so each piece gets its own
    // transform. Reusing the previous value would stack one piece's placement on top of the next.
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
    assets.get("shader/circleseg", q.class).a("u_texture", 0);
    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

    // The border colour is uploaded before the first draw. Every later draw keeps whatever u_color
    // was last set, so each piece must set its own colour first.
    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

    }
    // Fill for slot 0, at the same x as its border and with factor 1 against the border's 1.2. It
    // is drawn after the border so it lands on top of it.
    if(pageTotal>0) {
        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 40f, cellAnchor.getY(), 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", q.class).a("u_color", theme.filledColor.I, theme.filledColor.J, theme.filledColor.K, theme.filledColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }

            // second slot

    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 100f, cellAnchor.getY(), 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }
    // Slot 1 needs pageTotal of at least 2.
    if(pageTotal>1) {

        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 100f, cellAnchor.getY(), 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", q.class).a("u_color", theme.filledColor.I, theme.filledColor.J, theme.filledColor.K, theme.filledColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }
            // third slot

    transform2.idt().scale(1.2f, 1.2f, 1f).trn(cellAnchor.getX() + 160f, cellAnchor.getY(), 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }
    // Slot 2 needs pageTotal of at least 3. Values above 3 draw the same as 3.
    if(pageTotal>2) {

        transform2.idt().scale(1f, 1f, 1f).trn(cellAnchor.getX() + 160f, cellAnchor.getY(), 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", q.class).a("u_color", theme.filledColor.I, theme.filledColor.J, theme.filledColor.K, theme.filledColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }

            batch.e();
            batch.b();
            batch.a((q)null);
        }
        // Reached even when the resource check failed, so blend and depth state are always reset.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Draws the pannable button group. PanOffset.d and anchor2's x are added to every x so all
     * pieces move together. The button row stays at y 400, while the X and the hand follow
     * bottomGroup's own position.
     */
    public void renderButtons(com.badlogic.gdx.math.Vector2 PanOffset) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // main button border and body
    transform2.idt().scale(0.4f, 1f, 1f).trn(anchor2.getX()+PanOffset.x + 450f, 400f, 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
    assets.get("shader/circleseg", q.class).a("u_texture", 0);
    assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
    if (assets.isLoaded("buttonleftmainborder")) {
        assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }
    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
    if (assets.isLoaded("buttonleftmainbody")) {
        assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

    }


            // rounded right end of the button
    transform2.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(anchor2.getX()+ PanOffset.x + 450f+ 75.6f, 400f, 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
    if (assets.isLoaded("buttoncircleborder")) {
        assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }
    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
    if (assets.isLoaded("buttoncirclebody")) {
        assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

    }


    // left powerup circle
    transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f- 60f, 400f, 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);


    assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }
    // Same spot as the border just drawn, with factor 1 against 1.2 and emptyColor. The button
    // circles always show as empty, unlike the slots in renderPowerups.
    transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f- 60f, 400f, 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

    assets.get("shader/circleseg", q.class).a("u_color", theme.emptyColor.I, theme.emptyColor.J, theme.emptyColor.K, theme.emptyColor.L);
    if (assets.isLoaded("powerupcirclemesh")) {
        assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

    }



            // middle powerup circle, drawn only while the level is at most 1

    if (bottomGroup.getLevel()<=1) {

        // Middle circle at relative x 450. It is drawn only while bottomGroup's level is 0 or 1.
        transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + PanOffset.x + 450f, 400f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);


        assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
        }
        transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + PanOffset.x + 450f, 400f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

        assets.get("shader/circleseg", q.class).a("u_color", theme.emptyColor.I, theme.emptyColor.J, theme.emptyColor.K, theme.emptyColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }


    // Right circle at relative x 510, drawn only at level 0. Level 0 shows all three circles,
    // level 1 shows left and middle, and level 2 and up show only the left one.
    if(bottomGroup.getLevel()<=0) {
        transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + PanOffset.x + 450f + 60f, 400f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);


        assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
        }
        transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + PanOffset.x + 450f + 60f, 400f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

        assets.get("shader/circleseg", q.class).a("u_color", theme.emptyColor.I, theme.emptyColor.J, theme.emptyColor.K, theme.emptyColor.L);
        if (assets.isLoaded("powerupcirclemesh")) {
            assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }

    // thin border strip
    transform2.idt().scale(0.045f, 1f, 1f).trn(anchor2.getX()+ PanOffset.x + 450f+ 60f -160f, 400f, 0);
    projection = camera.f.cpy();
    projection.mul(transform2);
    assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

    assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
    if (assets.isLoaded("buttonleftmainborder")) {
        assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
    }


    // X made of two rotated circle borders
    if (bottomGroup.getProgress() == 0.0f) {
        // The X is tied to bottomGroup, not to the button row. It uses offsets -13 and +18 from
        // bottomGroup's position and 0.6 times its scale.
        transform2.idt().scale(bottomGroup.getScale()*0.6f, bottomGroup.getScale()*0.6f, 1f).rotate(0,0,1,90).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX()-13f, bottomGroup.getY()+18f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

        assets.get("shader/circleseg", q.class).a("u_color", theme.quitColor.I, theme.quitColor.J, theme.quitColor.K, theme.quitColor.L);
        if (assets.isLoaded("buttoncircleborder")) {
            assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
        }

        // The second stroke has the same position and factor as the first, with the angle argument
        // -90 instead of 90.
        transform2.idt().scale(bottomGroup.getScale()*0.6f, bottomGroup.getScale()*0.6f, 1f).rotate(0,0,1,-90).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX()-13f, bottomGroup.getY()+18f, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);

        assets.get("shader/circleseg", q.class).a("u_color", theme.quitColor.I, theme.quitColor.J, theme.quitColor.K, theme.quitColor.L);
        if (assets.isLoaded("buttoncircleborder")) {
            assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
        }


        // hand logo
        transform2.idt().scale(bottomGroup.getSize()*20f, bottomGroup.getSize()*20f, 1f).rotate(0,0,1,0).trn(anchor2.getX()+PanOffset.x + bottomGroup.getX(), bottomGroup.getY(), 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", q.class).a("u_projTrans", projection);


        assets.get("shader/circleseg", q.class).a("u_color", theme.handColor.I, theme.handColor.J, theme.handColor.K, theme.handColor.L);
        if (assets.isLoaded("handlogo")) {
            assets.get("handlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

        }
    }





            batch.b();
            batch.a((q)null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



    /**
     * Draws two mirrored groups, one around leftOrb and one around anchor3. The matrices here are
     * local, so this method does not touch the transform2 and projection fields used by the other
     * two renderers.
     */
    public void renderSpeed(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 transformSpiralL = new Matrix4();
        Matrix4 projectionSpiralL = new Matrix4();

        // Built before the resource check and used by the first main border at u_projTrans. Moving
        // the border draw ahead of this would give it a stale transform.
        transformSpiralL.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() ,  leftOrb.getY(), 0);
        projectionSpiralL = camera.f.cpy();
        projectionSpiralL.mul(transformSpiralL);



        // check if all the resources are loaded
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {


            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_texture",0);

            assets.get("data/mytexture.png",com.badlogic.gdx.graphics.Texture.class).e();
   // first main border
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("dropnextrmainborder")) {
                assets.get("dropnextrmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            }


    // circle border left of the first main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,90).trn(leftOrb.getX() - 189f ,  leftOrb.getY(), 0);
    projectionSpiralL = camera.f.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }


    // circle border inside the first main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(leftOrb.getX()- 86f ,  leftOrb.getY(), 0);
    projectionSpiralL = camera.f.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }


    // second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).trn(anchor3.getX() ,  anchor3.getY(), 0);
    projectionSpiralL = camera.f.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("dropnextlmainborder")) {
                assets.get("dropnextlmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

    // circle border right of the second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,-90).trn(anchor3.getX() + 189f ,  anchor3.getY(), 0);
    projectionSpiralL = camera.f.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }


    // circle border inside the second main border
    transformSpiralL.idt().scale(1f, 1f, 1f).rotate(0,0,1,90).trn(anchor3.getX()+ 86f ,  anchor3.getY(), 0);
    projectionSpiralL = camera.f.cpy();
    projectionSpiralL.mul(transformSpiralL);

    assets.get("shader/circleseg", q.class).a("u_projTrans", projectionSpiralL);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder")) {
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }


            batch.e();
            batch.b();
            batch.a((q)null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }



    //Interactivity
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // Only the first press acts. Nothing in this class sets buttonPressed back to false,
            // so later presses neither log nor call setLocked again.
            if(!buttonPressed) {
                buttonPressed = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };



    boolean active1;
}
