package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the segment gauge, the unlock panels and the segment ring with the circleseg shader. Every
 * mesh is tinted through u_color from ThemeColors and placed relative to anchor2.
 */
public class RingRenderer implements com.badlogic.gdx.Screen
{
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    
    Matrix4 transform2;
    Matrix4 projection;

    Label fader;

    boolean active2;

    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    Label anchor2;
    double baseWidth = 640;
    double baseHeight = 520;
    private ThemeColors theme;

    Rectangle scissors;
    Rectangle viewport;

    @Override
    public void resize(int width, int height)
    {
    }

    public void drawSegmentGauge( int remainingSegments, com.badlogic.gdx.scenes.scene2d.ui.Table group )
    {
    // Depth test and blending are switched on here and switched off at the end even when the
    // assets are not ready. Callers therefore always get both disabled afterwards.
    Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
    // Standard alpha blending, so the alpha passed in u_color decides how transparent each mesh
    // draws.
    Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);		
    Gdx.gl20.glEnable(GL20.GL_BLEND);

    Matrix4 modelMatrix = new Matrix4();
    Matrix4 centerOffsetMat = new Matrix4();

    // Nothing is drawn until both the shader and the texture pass this check; the GL enable and
    // disable around it still run.
    if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
    {
        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.a();
        
        // Rotation is read from the first entry of group.I() only, whatever remainingSegments is.
        com.badlogic.gdx.scenes.scene2d.ui.Cell gCnt = (com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0);

        float rot = (gCnt.b().i());

        // Centres a row of width 14.4 + (n-1)*21.6 inside a 1000-wide area, since this equals
        // (1000 - rowWidth) / 2. For 3 segments: (1000 - 57.6) / 2 = 471.2, so the segments start
        // at anchor x + 471.2, 492.8 and 514.4.
        float xOffsetStart = -1 * ((14.4f + ((float)(remainingSegments-1)) * 21.6f - 1000)/2);

        for(int j = 0; j < remainingSegments; j++)
        {
            // Each segment is reset to the normal colour before the highlight tests because the
            // uniform keeps its last value between draws. Without the reset, one highlight would
            // carry into every later segment. Segment j covers rotations in (-(j+1)*1000,
            // -j*1000]. The first band is open upward and the last open downward, so exactly one
            // segment lights for any rotation. Example with 4 segments and rot -2500: only j = 2
            // matches. With a single segment it is lit for every rotation.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.normalColor.I, theme.normalColor.J, theme.normalColor.K, theme.normalColor.L);
            
            // highlight the segment whose range holds the current rotation
            if(rot > (j+1)*-(1 * 1000) && j == 0)
            {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.highlightColor.I, theme.highlightColor.J, theme.highlightColor.K, theme.highlightColor.L);
            }
            
            else if(rot <= j*-(1 * 1000) && j == remainingSegments-1)
            {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.highlightColor.I, theme.highlightColor.J, theme.highlightColor.K, theme.highlightColor.L);
            }
            
            else if(rot <= j*-(1 * 1000) && rot > (j+1)*-(1 * 1000) && j > 0 && j < remainingSegments-1)
            {
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.highlightColor.I, theme.highlightColor.J, theme.highlightColor.K, theme.highlightColor.L);
            }

            modelMatrix.idt().scale(0.4f,0.4f,1f).trn(anchor2.getX() + xOffsetStart + j * 21.6f, anchor2.getY() - 13.5f, 0f);
        
            Matrix4 transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            if(assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        
        }

    batch.e();
    batch.b();
    batch.a((ShaderProgram) null);
    }
    Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
    Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public void drawUnlockPanels( com.badlogic.gdx.scenes.scene2d.ui.Table group )
    {
        // Same GL state rule as the gauge: enabled here, always disabled on exit.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 modelMatrix = new Matrix4();
        Matrix4 centerOffsetMat = new Matrix4();
        
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
        {
        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.a();

        // clip the panels to the 1000 x 400 area at the anchor
        scissors.set(Rectangle.tmp2);
        // Same 1000-wide area the gauge row is centred in, 400 high, starting at the anchor.
        viewport.set(anchor2.getX() + 0, anchor2.getY(), 1000, 400);
        ScissorStack.a(camera, batch.f(), viewport, scissors);
        ScissorStack.a(scissors);


        new Vector2();
        Vector2 isc = new Vector2();

        for(com.badlogic.gdx.scenes.scene2d.ui.Cell gCnt: group.I())
        {
        Vector2 prevLoc = group.b(isc.set(gCnt.a().i(), gCnt.a().j()));

        // Children at x outside the open range (-810, 1190) are not drawn at all; the bound values
        // themselves are excluded too.
        if(prevLoc.x > -810 && prevLoc.x < 1190)
        {
            // The body is centred 310 right and 50 up from the child's location. The four corner
            // borders that follow sit 420 to either side (-110 and +730) and 170 below or above
            // (-120 and +220). Their rotations are -180 bottom-left, 90 top-left, -90 bottom-right
            // and 0 top-right.
            modelMatrix.idt().scale(1,1,1).trn(anchor2.getX() + prevLoc.x + 310, anchor2.getY() + prevLoc.y + 50, 0f);

            Matrix4 transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelColor.I, theme.panelColor.J, theme.panelColor.K, theme.panelColor.L);
            if(assets.isLoaded("tutorialfrontpanebodyunlock"))
            {
                assets.get("tutorialfrontpanebodyunlock", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(anchor2.getX() + prevLoc.x - 110 , anchor2.getY() + prevLoc.y - 120, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelColor.I, theme.panelColor.J, theme.panelColor.K, theme.panelColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor2.getX() + prevLoc.x - 110 , anchor2.getY() + prevLoc.y + 220, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelColor.I, theme.panelColor.J, theme.panelColor.K, theme.panelColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor2.getX() + prevLoc.x + 730, anchor2.getY() + prevLoc.y - 120, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelColor.I, theme.panelColor.J, theme.panelColor.K, theme.panelColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(anchor2.getX() + prevLoc.x + 730, anchor2.getY() + prevLoc.y + 220, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelColor.I, theme.panelColor.J, theme.panelColor.K, theme.panelColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Second pass draws the same panel at 0.98 scale in the edge colour, after the
            // body-colour pass. The corner offsets shrink with it: 441 - 29.4 = 411.6 = 420 * 0.98
            // and 196 - 29.4 = 166.6 = 170 * 0.98. This keeps the corners in the same relative
            // place on the smaller panel.
            modelMatrix.idt().scale(.98f, .98f, 1).trn(anchor2.getX() + prevLoc.x + 310, anchor2.getY() + prevLoc.y + 50, 0f);

            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelEdgeColor.I, theme.panelEdgeColor.J, theme.panelEdgeColor.K, theme.panelEdgeColor.L);
            if(assets.isLoaded("tutorialfrontpanebodyunlock"))
            {
                assets.get("tutorialfrontpanebodyunlock", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,-180).trn(anchor2.getX() + prevLoc.x + 310 - 441 + 29.400002f , anchor2.getY() + prevLoc.y + 50 - 196 + 29.400002f, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelEdgeColor.I, theme.panelEdgeColor.J, theme.panelEdgeColor.K, theme.panelEdgeColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,90).trn(anchor2.getX() + prevLoc.x + 310 - 441 + 29.400002f , anchor2.getY() + prevLoc.y + 50 + 196 - 29.400002f, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelEdgeColor.I, theme.panelEdgeColor.J, theme.panelEdgeColor.K, theme.panelEdgeColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,-90).trn(anchor2.getX() + prevLoc.x + 310 + 441 - 29.400002f , anchor2.getY() + prevLoc.y + 50 - 196 + 29.400002f, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelEdgeColor.I, theme.panelEdgeColor.J, theme.panelEdgeColor.K, theme.panelEdgeColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }            

            modelMatrix.idt().scale(.98f, .98f, 1).rotate(0,0,1,0).trn(anchor2.getX() + prevLoc.x + 310 + 441 - 29.400002f , anchor2.getY() + prevLoc.y + 50 + 196 - 29.400002f, 0f);
        
            transform = camera.f.cpy();
            transform.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", transform);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.panelEdgeColor.I, theme.panelEdgeColor.J, theme.panelEdgeColor.K, theme.panelEdgeColor.L);
            if(assets.isLoaded("titlecircleborder"))
            {
                assets.get("titlecircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            } 
        }
        
        }
        batch.e();
        // Balances the ScissorStack.a(scissors) call made before the loop. Both sit in the same
        // branch, so they stay paired when the assets are not ready.
        ScissorStack.a();
        batch.e();
        batch.b();
        batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);    
    }

    public void drawSegmentRing( Vector2 containerCenter )
    {
        // Same GL state rule as the other draw methods: enabled here, always disabled on exit.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Tile is made on every call, so the opacity used as the base angle never carries
        // state over between frames.
        Tile auxCDot = new Tile();

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",Texture.class))
        {
        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
        
        batch.a();
    
        // four quarter segments around the centre, each rotated by 90 degrees
        transform2.idt().rotate(new Vector3(0,0,1),auxCDot.getOpacity() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);

        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).e();
        assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        transform2.idt().rotate(new Vector3(0,0,1),90 + auxCDot.getOpacity() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
        assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        transform2.idt().rotate(new Vector3(0,0,1),180 + auxCDot.getOpacity() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
        assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        transform2.idt().rotate(new Vector3(0,0,1),270 + auxCDot.getOpacity() - 360 / 4 / 2).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        
        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
        assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.f.cpy();
        // The four outline meshes seg1 to seg4 all get the same 45-degree transform and the same
        // colour; only the mesh differs.
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        // new Color copies the theme entry, so overwriting its alpha with strokeWidth leaves
        // theme.ringColors[6] unchanged. strokeWidth ends up as the outline's opacity.
        Color col = new Color(theme.ringColors[6]);
        col.L = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", col.I,col.J,col.K,col.L);
        
        assets.get("seg1", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.f.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.L = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", col.I,col.J,col.K,col.L);
        
        assets.get("seg2", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.f.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.L = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", col.I,col.J,col.K,col.L);
        
        assets.get("seg3", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

        projection = camera.f.cpy();
        transform2.idt().rotate(new Vector3(0,0,1),45).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        col = new Color(theme.ringColors[6]);
        col.L = theme.strokeWidth;

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", col.I,col.J,col.K,col.L);
        
        assets.get("seg4", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);        

        // nested rings, each scaled down by a further power of the height/width ratio
        int compressionU = 12;
        // With 640 x 520 the ratio is 0.8125, so exponents 12 down to 9 give scales of about
        // 0.0828, 0.1019, 0.1254 and 0.1543. The innermost ring is drawn first and each following
        // one is about 1.23 times larger. Changing baseWidth or baseHeight resizes every ring.
        float toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU);
        // Only the innermost ring uses ringColors[3] at its own alpha. The three larger rings use
        // ringColors[4] with alpha taken from fader, so they fade while the innermost one does
        // not.
        Color colourShift = new Color(theme.ringColors[3]);

        projection = camera.f.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colourShift.I,colourShift.J,colourShift.K,colourShift.L);

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 1);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.f.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colourShift.I,colourShift.J,colourShift.K, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 2);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.f.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colourShift.I,colourShift.J,colourShift.K, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }  

        toScaleVal = (float)Math.pow(baseHeight/baseWidth, compressionU - 3);
        colourShift = new Color(theme.ringColors[4]);

        projection = camera.f.cpy();
        transform2.idt().scale(toScaleVal,toScaleVal,1).rotate(new Vector3(0,0,1),47.64705882352941f).trn(anchor2.getX() + containerCenter.x + 500, anchor2.getY() + 200, 0f);
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", colourShift.I,colourShift.J,colourShift.K, fader.getAlpha());

        if(assets.isLoaded("lrbodymesh"))
        {
            assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        }

        batch.b();

        batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
