package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

// HUD drawing: the segment ring, the color ring, the distance text, the speed mask,
// the powerup borders and the powerup circles.
public class HudRenderer implements n {

    /**
     * This is the number of powerup slots drawn filled. Only values 0 to 3 make a visible
     * difference.
     */
    int comboCount;
    Tile outerRing;
    boolean blockPlaced;
    boolean addBlock2Requested;
    int extraMoves;
    float elapsed;
    float accumulator;
    boolean isComboActive;

    /**
     * Their ratio, 0.8125, is the factor by which each rim ring shrinks in drawSegmentRing.
     */
    double refWidth = 640, refHeight = 520;

    /**
     * This is a float so that 360/segmentCount is float division. With 4 it gives 90, and a count
     * that does not divide 360 gives a fractional span instead of a truncated one.
     */
    float segmentCount = 4;
    /**
     * The rings are centred at half this size, 640 by 360.
     */
    private Vector3 screenSize = new Vector3(1280, 720, 0);

    private l batch;
    private h stage;
    private j camera;
    private ThemeColors palette;
    private e assets;

    private Tile boardState;
    private Tile blockWheel;
    /**
     * radii[y] is the wheel value ring y must reach before its marked segments take the highlight
     * alpha.
     */
    float[] radii;


    Tile[][] blocks;
    private ArrayMap<Integer, String> segmentNames;

    Matrix4 modelMatrix;
    Matrix4 projMatrix;
    Matrix4 baseMatrix;

    Label ball, centerSprite;
    private Label activeNote;


    /**
     * Draws a body and a rim for each active, uncleared block. When the shader or texture is not
     * loaded, it only toggles GL state.
     */
    public void drawSegmentRing()
    {
        // Every draw method here enables depth testing and blending on entry and disables both on
        // exit, whatever their earlier state. A caller that needs blending afterwards has to
        // enable it again.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        // circle sorta shader
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            // scale is 520/640 = 0.8125. segdist starts at scale squared, 0.66015625, and is
            // multiplied once more before ring 0 is drawn. So ring 0's rim uses 0.8125^3 ≈ 0.536
            // and ring 1's uses 0.8125^4 ≈ 0.436.
            double scale = (double) refHeight / refWidth;
            double segdist = scale * 1 * scale;
            // y walks the rings and x walks the segments. The ring count is taken from blocks[0],
            // so every column must hold at least that many rows. radii and segmentNames also need
            // an entry for every ring index.
            for(int y=0;y<blocks[0].length;y++)
            {
                // every further ring is scaled down by the same ratio
                segdist = segdist*scale;
                for (int x=0;x<blocks.length;x++)
                {
                    // Cleared active blocks are skipped here. Inactive blocks fail both tests, so
                    // only active, uncleared blocks are drawn.
                    if(blocks[x][y].isActive() && blocks[x][y].isCleared())
                        continue;

                    //---- this segment-------
                    if(blocks[x][y].isActive() && !blocks[x][y].isCleared()) {
                        modelMatrix.set(baseMatrix);
                        projMatrix.set(baseMatrix);

                        projMatrix = camera.f.cpy();

                        float power = 1f;
                        // With segmentCount 4 each segment spans 90 degrees. It is turned back
                        // from the board angle by x*90 + 45, so segment 1 sits at angle - 135.
                        modelMatrix.idt().scale(power*activeNote.getScale(), power*activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-x*(360/segmentCount)-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                        projMatrix.mul(modelMatrix);


                        // A new Color is built each time, so changing its alpha below leaves
                        // palette.segmentColor unchanged.
                        Color activebodycolor = new Color(palette.segmentColor);


                        // marked segments of rings the wheel has reached take the highlight alpha
                        if(blocks[x][y].isMarked() && blockWheel.getValue() >= radii[y])
                        {
                            activebodycolor.a = palette.highlightAlpha;
                        }
                        //these are textured circle segments

                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                        //then needs a color for the circle segment
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", activebodycolor.r, activebodycolor.g, activebodycolor.b, activebodycolor.a);

                        // Uniforms stay on the program, so the rim draw below reuses this sampler
                        // unit and only resets the matrix and color.
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                        assets.get("data/mytexture.png", Texture.class).e();

                        assets.get(segmentNames.get(y), Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                        //---------- this rim segment----------------

                        Color segcolor = palette.blockColors[blocks[x][y].getColorIndex()];

                        projMatrix = camera.f.cpy();

                        // The rim offset -63.52941 + 21.17647 comes to a fixed -42.35294 degrees.
                        // The body above is turned back by half a segment, which changes with
                        // segmentCount.
                        modelMatrix.idt().scale((float)segdist*1*activeNote.getScale(), (float)segdist*1*activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-x*(360/segmentCount)-63.52941f+21.17647f).trn(screenSize.x/2, screenSize.y/2, 0);
                        projMatrix.mul(modelMatrix);


                        //these are textured circle segments
                        {

                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                            //then needs a color for the circle segment
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);
                        }
                        // The rim is skipped without notice when "lrbodymesh" is not loaded. The
                        // ring body above is drawn without such a check.
                        if(assets.isLoaded("lrbodymesh"))
                            assets.get("lrbodymesh", Mesh.class)
                                .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                        //--------end ring block----------------------
                    }
                }
            }

            batch.e();
            batch.b();

            batch.a((ShaderProgram) null);
        }
        // This also runs when the assets were missing, so the state set at the top is always
        // undone.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    /**
     * Draws the four quarters of the center ring in ringColors[0] to ringColors[3], so ringColors
     * needs at least four entries.
     */
    public void drawColorRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        // circle sorta shader
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            Color segcolor;
            {

                modelMatrix.set(baseMatrix);
                projMatrix.set(baseMatrix);

                projMatrix = camera.f.cpy();
                // The ring's size is centerSprite's Y value times activeNote's scale, the same for
                // all four quarters.
                modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                projMatrix.mul(modelMatrix);
                //these are textured circle segments
                //then needs a color for the circle segment
                int colornum = 0;
                segcolor = palette.ringColors[colornum];
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                // This is set once, and the later quarters rely on it staying on the program.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                assets.get("data/mytexture.png", Texture.class).e();


                assets.get("segcenter", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                {

                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.f.cpy();
                    colornum = 1;
                    // The quarters are a fixed 90 degrees apart, while the shared half-segment
                    // offset follows segmentCount. They line up with the segment ring only when
                    // segmentCount is 4.
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 90+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.f.cpy();
                    colornum = 2;
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 180+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


                    modelMatrix.set(baseMatrix);
                    projMatrix.set(baseMatrix);
                    projMatrix = camera.f.cpy();
                    colornum = 3;
                    modelMatrix.idt().scale(centerSprite.getY() * activeNote.getScale(), centerSprite.getY() * activeNote.getScale(), 1).rotate(new Vector3(0, 0, 1), 270+boardState.getAngle()-(360/segmentCount)/2).trn(screenSize.x/2, screenSize.y/2, 0);
                    projMatrix.mul(modelMatrix);

                    //these are textured circle segments
                    //then needs a color for the circle segment
                    segcolor = palette.ringColors[colornum];
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", segcolor.r, segcolor.g, segcolor.b, segcolor.a);

                    //draw anything else in the segment color / fill it
                    assets.get("segcenter", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

                }

            }


            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    public void drawDistanceText()
    {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        // The distancefont shader and camera are set on the batch and then cleared again before
        // the stage draws.
        batch.a(assets.get("shader/distancefont", ShaderProgram.class));
        batch.a(camera.f);
        batch.a();
        batch.b();
        batch.a((ShaderProgram) null);


        stage.a(Gdx.graphics.getDeltaTime());
        stage.a();

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );
    }


    //draw speed bar in circle
    public void drawSpeedMask()
    {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        modelMatrix.set(baseMatrix);
        projMatrix.set(baseMatrix);

        // the mask edge moves with the outer ring's value (0..100) over 228 units
        float speedingAngle = outerRing.getValue()/100f*228f + (ball.getX()-9);

        // The mask color is read once and sent as u_color for both meshes below.
        Color maskcolor = ball.getColor();
        Vector3 nullcolor = new Vector3();

        Vector3 speedingAnglel = camera.b(new Vector3(speedingAngle, 1, 1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.a(assets.get("shader/speedmask", ShaderProgram.class));
            batch.a();

            modelMatrix.idt().scale(1, 1, 1).trn(ball.getX(), ball.getY(), 0);

            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

            //then needs a color for the circle segment
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", maskcolor.r, maskcolor.g, maskcolor.b, maskcolor.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", speedingAnglel);


            {
                Texture powerupsheetm1 = assets.get("data/mytexture.png", Texture.class);
                powerupsheetm1.e();

                if(assets.isLoaded("speedmainbody"))
                    assets.get("speedmainbody", Mesh.class)
                        .render(assets.get("shader/speedmask", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            // The border uses the speedmask shader and mask color, like the body, but sits 189
            // units right of the ball.
            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(ball.getX()+189, ball.getY(), 0);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

            //then needs a color for the circle segment
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_color", maskcolor.r, maskcolor.g, maskcolor.b, maskcolor.a);


            {
                if(assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class)
                        .render(assets.get("shader/speedmask", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            batch.e();
            batch.b();

            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    /**
     * Draws the main border at the ball and two copies of "speedcircleborder", at 189 and 26 units
     * right of the ball, all in palette.borderColor.
     */
    public void drawPowerupBorders()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        // circle sorta shader

        Matrix4 modelMatrix = new Matrix4();


        Matrix4 projMatrix = new Matrix4();
        // This matrix is built before the asset check, so it is computed even when nothing is
        // drawn.
        modelMatrix.idt().scale(1, 1, 1).trn(ball.getX(), ball.getY(), 0);

        projMatrix = camera.f.cpy();
        projMatrix.mul(modelMatrix);


        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            {

                if(assets.isLoaded("powerupmainborder"))
                    assets.get("powerupmainborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }


            {

                modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(ball.getX()+189, ball.getY(), 0);
                projMatrix = camera.f.cpy();
                projMatrix.mul(modelMatrix);

                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                    //then needs a color for the circle segment

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

                    if(assets.isLoaded("speedcircleborder"))
                        assets.get("speedcircleborder", Mesh.class)
                            .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


                }

            }


            {
                modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(ball.getX()+26, ball.getY(), 0);
                projMatrix = camera.f.cpy();
                projMatrix.mul(modelMatrix);

                {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);

                }
                //then needs a color for the circle segment

                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

                if(assets.isLoaded("speedcircleborder"))
                    assets.get("speedcircleborder", Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class),  GL20.GL_TRIANGLES);


            }

            batch.e();

            batch.b();

            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


    /**
     * Draws three powerup slots at 40, 100 and 160 units right of the ball. Each slot is an
     * outline at 1.2 scale, filled at scale 1 once comboCount exceeds the slot's index.
     */
    public void drawPowerupCircles()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable( GL20.GL_BLEND );
        // circle sorta shader


        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class))
        {

            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);


            // 12f/10f is 1.2, so the outline is drawn larger than the fill mesh drawn at scale 1
            // in the same spot.
            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+40, ball.getY(), 0);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();

            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);


            // filled inner circle for each collected combo
            if(comboCount > 0)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+40, ball.getY(), 0);

                projMatrix = camera.f.cpy();
                projMatrix.mul(modelMatrix);


                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            //-----------------------------

            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+100, ball.getY(), 0);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            if(comboCount > 1)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+100, ball.getY(), 0);

                projMatrix = camera.f.cpy();
                projMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            //-----------------------------

            modelMatrix.idt().scale(12f/10f, 12f/10f, 1).trn(ball.getX()+160, ball.getY(), 0);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            //then needs a color for the circle segment
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupColor.r, palette.powerupColor.g, palette.powerupColor.b, palette.powerupColor.a);

            if(assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", Mesh.class)
                .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            if(comboCount > 2)
            {

                modelMatrix.idt().scale(1, 1, 1).trn(ball.getX()+160, ball.getY(), 0);

                projMatrix = camera.f.cpy();
                projMatrix.mul(modelMatrix);


                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
                //then needs a color for the circle segment
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.powerupFillColor.r, palette.powerupFillColor.g, palette.powerupFillColor.b, palette.powerupFillColor.a);

                if(assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", Mesh.class)
                    .render(assets.get("shader/circleseg",ShaderProgram. class),  GL20.GL_TRIANGLES);

            }


            batch.e();


            batch.b();


            batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }


}
