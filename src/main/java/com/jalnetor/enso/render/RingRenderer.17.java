package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

// Draws the circle segments, the speed mask and the progress ring.
public class RingRenderer implements com.badlogic.gdx.Screen {

    /**
     * In this class, baseWidth and baseHeight are read only as the ratio 520 / 640 = 0.8125, which
     * sets the body circle scales in drawCircleSegments.
     */
    double baseWidth = 640.0;
    double baseHeight = 520.0;
    boolean active;
    
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    private ThemeColors theme;

    private com.badlogic.gdx.graphics.OrthographicCamera camera;

    private AssetManager assets;
    
    Matrix4 transform2;
    Matrix4 projection;
    Matrix4 viewMatrix;
    
    Label bottomLeftButton;
    Label anchor2, rightGroup, handle, cellAnchor;
    
    Label leftGroup;
    
    Tile background;

    /**
     * Draws the four quadrant fills, the two ring segments, the two body circles and, when
     * rightGroup.getAlpha() is exactly 0, the button borders and hand logo. Every piece shares one
     * center, anchor2.getX() + offset.d + 500 and anchor2.getY() + 200, so moving the ring means
     * changing every copy of that expression.
     */
    public void drawCircleSegments(com.badlogic.gdx.math.Vector2 offset) {
        //begining of the draw color segments task
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20. GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        
        
        // A new Tile is built on every call, so getRotationOffset() reads a freshly built Tile's
        // value, not that of any Tile held elsewhere.
        Tile game = new Tile();

        // When either the shader or the texture is not loaded, nothing is drawn, but the depth
        // test and blend are still enabled and then disabled.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)// if the shader is there
                && assets.isLoaded("data/mytexture.png", Texture.class)) {// if the texture is there
            
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));// tell the batch to render with the shader
            // Quadrant k (0 to 3) is turned to handle.getRotation() + k*90 +
            // game.getRotationOffset() - 45, where 360f/4/2 = 45 is half a quadrant. With rotation
            // and offset at 0, the fills sit at -45, 45, 135 and 225 degrees.
            batch.a();
        
        //segment 1 quadrant 1
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), ( handle.getRotation()+game.getRotationOffset() ) - 360f/4 / 2  )
            
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
        // u_texture and the texture call are made only before the first quadrant. The later draws
        // in this batch rely on them staying set.
        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).e();
        
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 2 quadrant 2
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getRotation() + 90 + game.getRotationOffset() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500, 
                anchor2.getY() + 200, 0);
        
        projection = camera.f.cpy();
        projection.mul(transform2);
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
        
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 3 quadrant 3
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getRotation() + 180 + game.getRotationOffset() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //segment 4 quadrant 4
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), handle.getRotation() + 270 + game.getRotationOffset() - 360f/4 / 2 )
            .trn( anchor2.getX() + offset.x + 500,//center of circle
                anchor2.getY() + 200, 0);
        
        
        projection = camera.f.cpy();
        projection.mul(transform2);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
        assets.get("segcenter", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //seg 1
        
        projection = camera.f.cpy();
        // seg1 and seg2 both follow handle.getRotation() + 45 only, without getRotationOffset().
        // The Tile offset therefore moves the quadrant fills but not these two segments.
        transform2.idt()
        .rotate(new Vector3(0, 0, 1), ( handle.getRotation() +45 ))
        .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        // The copy leaves theme.accentColors[6] unchanged while its L is replaced by
        // theme.strokeWidth. Writing L on the theme color directly would change it for every later
        // use.
        Color segColor1 = new Color(theme.accentColors[6]);
        segColor1.L = theme.strokeWidth;
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segColor1.I, segColor1.J, segColor1.K, segColor1.L);
        assets.get("seg1", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        //seg2 
        projection = camera.f.cpy();
        transform2.idt()
            .rotate(new Vector3(0, 0, 1), ( handle.getRotation() + 45 ))
                        .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        Color segColor2 = new Color(theme.accentColors[6]);
        segColor2.L = theme.strokeWidth;
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segColor2.I, segColor2.J, segColor2.K, segColor2.L);
        assets.get("seg2", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
        
        // background body circle
        float innerScale = (float)Math.pow( baseHeight / baseWidth, (12));
        
         Color segColor3 = new Color(theme.accentColors[1]);
         
         projection = camera.f.cpy();
         // innerScale is 0.8125^12 (520 / 640 = 0.8125), about 0.0828. Because of the power,
         // changing baseWidth or baseHeight resizes this circle sharply. Its angle is
         // handle.getRotation() + 45 + 2.6470587, so a handle rotation of 0 gives 47.6470587, and
         // the inner circle below uses the same angle.
         transform2.idt().scale(innerScale, innerScale, 1)
             .rotate(new Vector3(0, 0, 1),  (handle.getRotation() +45) + 2.6470587f )
            .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
         
         projection.mul(transform2);
         
         
         
         assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
         assets.get("shader/circleseg", ShaderProgram.class).
         setUniformf("u_color", segColor3.I, segColor3.J, segColor3.K,segColor3.L);
         
         
        if ( assets.isLoaded("lrbodymesh") ) {//if body img is there
            assets.get("lrbodymesh", Mesh.class).
            render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        
        // inner body circle
        float insideBodyScale = (float)Math.pow( baseHeight / baseWidth, 11);
        Color segColorb = new Color(theme.accentColors[2]);
        
        
        projection = camera.f.cpy();
        // insideBodyScale is 0.8125^11, about 0.1019. This circle is therefore larger than the one
        // before it, at about 0.0828, and both use lrbodymesh.
        transform2.idt().scale(insideBodyScale, insideBodyScale, 1)
           .rotate(new Vector3(0, 0, 1),  (handle.getRotation() + 45) + 2.6470587f )
           .trn( anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);
        
        projection.mul(transform2);
        
        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        assets.get("shader/circleseg", ShaderProgram.class).
            setUniformf("u_color", segColorb.I, segColorb.J, segColorb.K, segColorb.L);
      
        if ( assets.isLoaded("lrbodymesh") ) {//if body img is there
            assets.get("lrbodymesh", Mesh.class).
                render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        // This block tests rightGroup.getAlpha() and scales the borders by leftGroup.getBlue() *
        // 0.6 and the logo by leftGroup.getRed() * 20. For example, getBlue() 1 gives 0.6 and
        // getRed() 0.5 gives 10.
        if ( rightGroup.getAlpha() == 0 ) {//button 0
            // The two border draws differ only in their 90 and -90 angles, and both sit at -13 in
            // x and +18 in y from the logo's point. Their y is rightGroup.getY() + 18 with no
            // anchor2.getY() term, while x still adds anchor2.getX() + offset.d.
            transform2.idt().scale(leftGroup.getBlue()*.6f , leftGroup.getBlue()*.6f, 1)
                .rotate(0, 0, 1,  ( 90 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX() -13, rightGroup.getY() + 18, 0);
                
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).
                    setUniformf("u_color", theme.overlayColor.I, theme.overlayColor.J, theme.overlayColor.K, theme.overlayColor.L);
                if ( assets.isLoaded("buttoncircleborder") ) {
                    assets.get("buttoncircleborder", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        
            transform2.idt().scale(leftGroup.getBlue()*.6f , leftGroup.getBlue()*.6f, 1)
                .rotate(0, 0, 1,  ( -90 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX() -13, rightGroup.getY() + 18, 0);
                
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).
                    setUniformf("u_color", theme.overlayColor.I, theme.overlayColor.J, theme.overlayColor.K, theme.overlayColor.L);
                if ( assets.isLoaded("buttoncircleborder") ) {
                    assets.get("buttoncircleborder", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        
            transform2.idt().scale(leftGroup.getRed()*20 , leftGroup.getRed()*20, 1)
                .rotate(0, 0, 1,  ( 0 ) )
                .trn( anchor2.getX() + offset.x  + rightGroup.getX(), rightGroup.getY(), 0);
                    
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).
                setUniformf("u_color", theme.backgroundColor.I, theme.backgroundColor.J, theme.backgroundColor.K, theme.backgroundColor.L);
                if ( assets.isLoaded("handlogo") ) {
                    assets.get("handlogo", Mesh.class).
                        render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
        }
        
        //finish the batch and reset the shader
            batch.b();
            batch.a((ShaderProgram) null);
        }
        
        // Both flags are switched off rather than put back, so any draw after this starts with
        // depth test and blend disabled, whatever they were before the call.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
    
    
    /**
     * Draws the speed mask body at cellAnchor and a border 189 to its right, passing the shader a
     * circle position derived from background.getPercent().
     */
    public void drawSpeedMask() {
        
        
        //begining of the draw color segments task
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,GL20. GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

            transform2.set(viewMatrix);
            projection.set(viewMatrix);
        
        //mask speed margin
        float maskSpeed = (((background.getPercent()/100f * 228) + (cellAnchor.getX() - 9)  ));
        
        // maskSpeed maps a percent onto 228 units starting at cellAnchor.getX() - 9. A percent of
        // 0 gives x - 9, 50 gives x + 105 and 100 gives x + 219. Values outside 0 to 100 are not
        // clamped and go past these ends.
        Color segColor1 = cellAnchor.getColor();
        
        Vector3 circlePos = new Vector3();
        
        // circlePos is camera.b of (maskSpeed, 1, 1) and is sent to the shader as u_circleposrad.
        // This result replaces the Vector3 created just above.
        circlePos = camera.b(
            new Vector3( maskSpeed, 1 , 1 ));
        
        
        // This logs maskSpeed, cellAnchor.getX() and circlePos.a on every call.
        Gdx.app.log("speed mask", (maskSpeed+ "" + "," + "" + (cellAnchor.getX()) + "" + "," +"" + (circlePos.x)) );
        
        if ( assets.isLoaded("shader/speedmask", ShaderProgram.class)
            && assets.isLoaded("data/mytexture.png", Texture.class)) {
        
        batch.a(assets.get("shader/speedmask", ShaderProgram.class));// tell the batch to render with the shader
        batch.a();
        
        
        //main body mesh (mask)
        
        transform2.idt()
         .scale(1, 1, 1)
         .trn( cellAnchor.getX(), cellAnchor.getY(), 0);
        
        
        
        projection = camera.f.cpy();
        projection.mul(transform2);
        
        assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/speedmask", ShaderProgram.class).
            setUniformf("u_color", segColor1.I, segColor1.J, segColor1.K, segColor1.L);
        assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", circlePos );
        
        
        assets.get("data/mytexture.png", Texture.class).e();
        
        if ( assets.isLoaded("speedmainbody") ) {//if body img is there
            assets.get("speedmainbody", Mesh.class).
            render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
        }
        
        // The border is rotated -90 and placed 189 to the right of cellAnchor at the same y. It is
        // drawn with the same u_color as the body.
        transform2.idt()
         .scale(1, 1, 1)
         .rotate(0, 0, 1,  ( -90 ) )
         .trn( cellAnchor.getX() + 189, cellAnchor.getY() , 0);
        
        
        projection = camera.f.cpy();
        projection.mul(transform2);
        
        assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix( "u_projTrans", projection);
        assets.get("shader/speedmask", ShaderProgram.class).
                setUniformf("u_color", segColor1.I, segColor1.J, segColor1.K, segColor1.L);
            if ( assets.isLoaded("buttoncircleborder") ) {//if body img is there
                assets.get("buttoncircleborder", Mesh.class).
                render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);// render inside the current shader
            }
        
        batch.e();
        batch.b();
        batch.a((ShaderProgram) null);
        }
            
        
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    
    }
    
    /**
     * Draws the same four quadrant fills as drawCircleSegments, but without handle.getRotation().
     * It then picks ring pieces by leftGroup.getGreen(): 1 or more draws both sections 2 and 3, 0
     * to just under 1 draws only section 3, and a negative value draws neither.
     */
    public void drawProgressRing(com.badlogic.gdx.math.Vector2 offset) {

        // --- SET GL STATES ---
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(
                GL20.GL_SRC_ALPHA,
                GL20.GL_ONE_MINUS_SRC_ALPHA
        );
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Tile game = new Tile();


        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", Texture.class)) {

        // tell the batch to render with the shader
        batch.a(assets.get("shader/circleseg", ShaderProgram.class));
        // Each quadrant below is turned to k*90 + game.getRotationOffset() - 45 for k from 0 to 3,
        // with no handle rotation added.
        batch.a();

// =======================================
// 1) Four static segment fills
// =======================================

// Quadrant 1
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), game.getRotationOffset() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        // inColor refers to the theme color itself. It is only read here, so no copy is needed.
        Color inColor = theme.segmentColors[0];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.I, inColor.J, inColor.K, inColor.L);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
        assets.get("data/mytexture.png", Texture.class).e();

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 2
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 90 + game.getRotationOffset() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[1];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.I, inColor.J, inColor.K, inColor.L);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 3
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 180 + game.getRotationOffset() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[2];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.I, inColor.J, inColor.K, inColor.L);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Quadrant 4
        transform2.idt()
                .rotate(new Vector3(0, 0, 1), 270 + game.getRotationOffset() - 360f / 4 / 2)
                .trn(anchor2.getX() + offset.x + 500, anchor2.getY() + 200, 0);

        projection = camera.f.cpy();
        projection.mul(transform2);

        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
        inColor = theme.segmentColors[3];
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                inColor.I, inColor.J, inColor.K, inColor.L);

        assets.get("segcenter", Mesh.class)
                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// =======================================
// 2) Outer ring segment and inner body (left group)
// =======================================

        if (leftGroup.getGreen() >= 1.0f) {
// Outer ring colors
            projection = camera.f.cpy();
            // Section 2 runs only when getGreen() >= 1. The ring is turned to -360/8 = -45 degrees
            // and scaled by leftGroup.getScale().
            transform2.idt()
                    .scale(leftGroup.getScale(), leftGroup.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -360f / 8)
                    .trn(anchor2.getX() + offset.x + 500,
                            anchor2.getY() + 200, 0);
            projection.mul(transform2);
            Color squareCol = new Color(theme.accentColors[6]);
            squareCol.L = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.I, squareCol.J, squareCol.K, squareCol.L);
            assets.get("seg1", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Inner body progress ring
            projection = camera.f.cpy();
            // -42.35294 is -45 + 2.6470587, the same extra turn the body circles get in
            // drawCircleSegments. 0.083 is close to 0.8125^12, about 0.0828, the innerScale used
            // there.
            transform2.idt()
                    .scale(leftGroup.getScale() * .083f, leftGroup.getScale() * .083f, 1)
                    .rotate(new Vector3(0, 0, 1), -42.35294f)
                    .trn(anchor2.getX() + offset.x + 500,
                            anchor2.getY() + 200, 0);
            projection.mul(transform2);

            squareCol = new Color(theme.accentColors[3]);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.I, squareCol.J, squareCol.K, squareCol.L);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

// =======================================
// 3) Second ring segment and inner body
// =======================================

        if (leftGroup.getGreen() >= 0.0f) {
            projection = camera.f.cpy();

            // At exactly 0, both the ring and its inner circle are scaled by leftGroup.getScale().
            // Above 0 they are fixed at 1 and 0.083, so the scale follows leftGroup only while
            // getGreen() is 0.
            if (leftGroup.getGreen() == 0.0f) {
                transform2.idt()
                        .scale(leftGroup.getScale(), leftGroup.getScale(), 1)
                        .rotate(new Vector3(0, 0, 1), 135)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            } else {
                transform2.idt()
                        .scale(1, 1, 1)
                        .rotate(new Vector3(0, 0, 1), 135)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            }
            projection.mul(transform2);

            Color cc = theme.accentColors[6];
            Color squareCol = new Color(cc);
            squareCol.L = theme.strokeWidth;

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.I, squareCol.J, squareCol.K, squareCol.L);
            assets.get("seg1", Mesh.class)
                    .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

// Inner circle
            Color cp = theme.accentColors[4];
            squareCol = new Color(cp);

            projection = camera.f.cpy();

            if (leftGroup.getGreen() == 0.0f) {
                // 137.64706 is 135 + 2.6470587, so the inner circle keeps the same offset from its
                // ring as in section 2.
                transform2.idt()
                        .scale(leftGroup.getScale() * .083f, leftGroup.getScale() * .083f, 1)
                        .rotate(new Vector3(0, 0, 1), 137.64706f)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            } else {
                transform2.idt()
                        .scale(.083f, .083f, 1)
                        .rotate(new Vector3(0, 0, 1), 137.64706f)
                        .trn(anchor2.getX() + offset.x + 500,
                                anchor2.getY() + 200, 0);
            }
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    squareCol.I, squareCol.J, squareCol.K, squareCol.L);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

// =======================================
// 4) Button/logo overlays (left group / hand logo)
// =======================================

        if (leftGroup.getAlpha() == 0) {
            // Unlike drawCircleSegments, this block tests leftGroup.getAlpha() and places the
            // overlays from leftGroup.getX() and getY(). It keeps the same -13 and +18 border
            // offsets and the getRed() * 20 logo scale.
            transform2.idt()
                    .scale(leftGroup.getBlue() * .6f, leftGroup.getBlue() * .6f, 1)
                    .rotate(0, 0, 1, 90)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX() - 13,
                            leftGroup.getY() + 18,
                            0);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.overlayColor.I, theme.overlayColor.J,
                    theme.overlayColor.K, theme.overlayColor.L);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform2.idt()
                    .scale(leftGroup.getBlue() * .6f, leftGroup.getBlue() * .6f, 1)
                    .rotate(0, 0, 1, -90)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX() - 13,
                            leftGroup.getY() + 18,
                            0);

            projection = camera.f.cpy();
            projection.mul(transform2);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.overlayColor.I, theme.overlayColor.J,
                    theme.overlayColor.K, theme.overlayColor.L);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            transform2.idt()
                    .scale(leftGroup.getRed() * 20, leftGroup.getRed() * 20, 1)
                    .rotate(0, 0, 1, 0)
                    .trn(anchor2.getX() + offset.x + leftGroup.getX(),
                            leftGroup.getY(),
                            0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    theme.backgroundColor.I, theme.backgroundColor.J,
                    theme.backgroundColor.K, theme.backgroundColor.L);
            if (assets.isLoaded("handlogo")) {
                assets.get("handlogo", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
        }

        batch.b();
        batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
