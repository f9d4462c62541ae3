package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws the speed gauge, score circle, rings and tile grid around the screen center, using shaders
 * and meshes from assets. Every draw method turns depth test and blending on at entry and off on
 * exit.
 */
public class Board implements com.badlogic.gdx.Screen {

    Label isBonusActive;
    private float blockSpeed;
    private float maxSpeed;
    private float fastestBlockSpeed;

    boolean keyLeftPressed;
    boolean keyUpPressed;
    boolean keyRightPressed;
    boolean keyBottomPressed;
    int frameCount;

    /**
     * Only the ratio 520/640 = 0.8125 is used, raised to the powers 3 and 13 to size the circle.
     */
    double baseWidth = 640.0;
    double baseHeight = 520.0;

    /**
     * A float, so both 360f/segmentCount and 360/segmentCount divide in float. At 4, each segment
     * spans 90 degrees and half a segment is 45.
     */
    float segmentCount = 4f;

    /**
     * Half of this, (640, 360), is the center used by the circle, the rings and the grid.
     */
    private Vector3 screenSize = new Vector3(1280f, 720f, 0f);

    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private ThemeColors config;
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private AssetManager assets;

    private Tile leftBlock, circleTest;

    /**
     * Compared by exact float equality against tile scales in drawGridSegments; the matching index
     * selects the mesh name in segmentLabels.
     */
    float[] cubicPowers;

    // indexed as [segment][column]
    Tile[][] blockBuffer;
    /**
     * Keyed by cubicPowers index; each value is used as a mesh asset name.
     */
    private ArrayMap<Integer, String> segmentLabels;

    Matrix4 modelMatrix;
    Matrix4 combinedMatrix;
    Matrix4 projectionMatrix;

    Label positionLabel;
    Label bottomBlock;
    private Label zoomScale;

    /**
     * Draws the speed gauge meshes with the speed mask shader.
     */
    public void drawSpeedMask()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Get Transformation Matrix
        modelMatrix.set(projectionMatrix);
        combinedMatrix.set(projectionMatrix);
        modelMatrix.idt().scale(1, 1, 1).trn(positionLabel.getX(), positionLabel.getY(), 0);
        combinedMatrix = camera.f.cpy();
        combinedMatrix.mul(modelMatrix);
        // 1 at the slowest speed, 0 at the fastest
        float speedProgress = 1 - ((blockSpeed - fastestBlockSpeed) / (maxSpeed - fastestBlockSpeed));

        // While tweenManager.a holds true for isBonusActive, the gauge follows that label's value
        // instead of blockSpeed, over the same range.
        if (tweenManager.a(isBonusActive))
        {
            speedProgress = 1 - ((isBonusActive.getValue() - fastestBlockSpeed) / (maxSpeed - fastestBlockSpeed));
        }

        // The mask center slides across 408 units, starting 189 left of the label. Progress 0
        // gives x - 189, 0.5 gives x + 15, and 1 gives x + 219. If maxSpeed equals
        // fastestBlockSpeed, the float division gives NaN or infinity rather than throwing.
        float usePosX = positionLabel.getX() - 189 + (408 * speedProgress);
        Color color = positionLabel.getColor();
        // Get the center of the mask
        Vector3 circlePos = new Vector3();
        circlePos = camera.b(new Vector3(usePosX, 1, 1));

        if (assets.isLoaded("shader/speedmask", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", Texture.class))
        {
            // Use shader for drawing
            batch.a(assets.get("shader/speedmask", ShaderProgram.class));

            // Begin drawing
            batch.a();

            // Set Transformation Matrices for to put all the data on the screen
            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).setUniformf("u_circleposrad", circlePos);

            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("speedmainbody"))
            {
                assets.get("speedmainbody", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The second mesh is placed 189 right of the label, mirroring the 189 left offset
            // where the gauge range starts.
            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(positionLabel.getX() + 189, positionLabel.getY(), 0);
            combinedMatrix = camera.f.cpy();
            combinedMatrix.mul(modelMatrix);

            assets.get("shader/speedmask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);

            if (assets.isLoaded("buttoncircleborder"))
            {
                assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/speedmask", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // End shader use
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        // This is reached whether or not the assets were available, so depth test and blending are
        // always off when the method returns. Every draw method follows this pattern.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the score circle, first through the circle mask shader, then as an outline.
     */
    public void drawCircleSegments()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("shader/circlemask2", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            //fit the circle to the resolution correctly
            double heightLimited = Math.pow(baseHeight / baseWidth, 13) * baseWidth;

            // With the 640 by 520 base, heightLimited is 640 * 0.8125^13, about 43, so these two
            // points sit about 43 above and below the screen center before projection.
            Vector3 valleyStartB = camera.b(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 + heightLimited), 1));
            Vector3 valleyEndB = camera.b(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 - heightLimited), 1));
            // Packs the projected top and bottom y values into x and y; z is left at 0.
            Vector3 valleyMiddleB = new Vector3(valleyStartB.y, valleyEndB.y, 0);

            Color color = new Color(config.centerColor.r, config.centerColor.g, config.centerColor.b, config.centerColor.a);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", camera.f);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("backlinesmesh"))
            {
            }

            batch.b();
            batch.a((ShaderProgram) null);

            //masked circle, same color as above
            Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            batch.a(assets.get("shader/circlemask2", ShaderProgram.class));
            batch.a();
            // The loop starts at 3 and stops above 2, so it runs exactly once, with multiply =
            // 0.8125^3, about 0.536.
            for (int draw = 3; draw > 2; draw--)
            {
                double multiply = Math.pow(baseHeight / baseWidth, draw);
                modelMatrix.set(projectionMatrix);
                combinedMatrix.set(projectionMatrix);
                combinedMatrix = camera.f.cpy();
                // Only the x scale takes zoomScale; y stays at multiply, so zoom stretches the
                // circle horizontally.
                modelMatrix.idt().scale((float) multiply * 1.0f * zoomScale.getScale(), (float) multiply * 1.0f, 1).trn(screenSize.x / 2, screenSize.y / 2, 0);
                combinedMatrix.mul(modelMatrix);
                //need to create mask vectors
                Vector3 circlePos = new Vector3();
                Vector3 circlePosR = new Vector3();
                Vector3 circlePosB = new Vector3();
                Vector3 circlePosT = new Vector3();
                circlePos = camera.b(new Vector3(screenSize.x / 2, screenSize.y / 2, 1));
                // The mask edge sits multiply * 640 - 3 left of center, about 340.3 at draw = 3;
                // after projection, center x minus this edge x becomes the radius stored in z.
                Vector3 mask = camera.b(new Vector3(screenSize.x / 2 - (float) (multiply * 640.0 - 3.0), screenSize.y / 2, 1));
                // x, y: circle center; z: radius
                Vector3 maskPos = new Vector3(circlePos.x, circlePos.y, circlePos.x - mask.x);

                // Same value as heightLimited, about 43; the cut range below widens it by
                // bottomBlock.getX() on each side.
                float radius1 = (float) ((float) Math.pow(baseHeight / baseWidth, 13) * baseWidth);

                Vector3 topTrans;
                // The cut range runs from radius1 + bottomBlock.getX() above center to the same
                // distance below it, projected to y values for u_cutrange.
                topTrans = camera.b(new Vector3(screenSize.x / 2, screenSize.y / 2 + radius1 + bottomBlock.getX(), 1));
                Vector3 bottomTrans;
                bottomTrans = camera.b(new Vector3(screenSize.x / 2, screenSize.y / 2 - radius1 - bottomBlock.getX(), 1));
                float topY = topTrans.y;
                float bottomY = bottomTrans.y;
                Vector2 scrollYB2 = new Vector2(topY, bottomY);

                assets.get("shader/circlemask2", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circlemask2", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_cutrange", scrollYB2);
                assets.get("shader/circlemask2", ShaderProgram.class).setUniformf("u_circleposrad", maskPos);

                assets.get("data/mytexture.png", Texture.class).e();

                if (assets.isLoaded("scorecirclemesh"))
                {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circlemask2", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);

            Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glDisable(GL20.GL_BLEND);

            //outline
            Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
            Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
            Gdx.gl20.glEnable(GL20.GL_BLEND);
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            // This loop also runs once with draw = 3, so the outline uses the same multiply of
            // about 0.536 as the masked pass.
            for (int draw = 3; draw > 2; draw--)
            {
                double multiply = Math.pow(baseHeight / baseWidth, draw);
                modelMatrix.set(projectionMatrix);
                combinedMatrix.set(projectionMatrix);
                combinedMatrix = camera.f.cpy();
                // The outline's x scale is also multiplied by bottomBlock.getY(); at 1 it matches
                // the masked circle's width.
                modelMatrix.idt().scale((float) multiply * bottomBlock.getY() * zoomScale.getScale(), (float) multiply * 1.0f, 1).trn(screenSize.x / 2, screenSize.y / 2, 0);
                combinedMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                assets.get("data/mytexture.png", Texture.class).e();

                if (assets.isLoaded("scorecirclemesh"))
                {
                    assets.get("scorecirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the border mesh and the body mesh of the ring, turned half a segment past 180 degrees.
     */
    public void drawBorderRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                 && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            modelMatrix.set(projectionMatrix);
            combinedMatrix.set(projectionMatrix);
            combinedMatrix = camera.f.cpy();
            // With segmentCount 4 this is -180 - 45 = -225 degrees; drawBodyRing uses 0 - 45 =
            // -45, half a turn apart.
            modelMatrix.idt().scale(circleTest.getScale() * zoomScale.getScale(), circleTest.getScale() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), -180f + (0 - 360f/segmentCount/2)) .trn(screenSize.x/2,screenSize.y/2,0);
            Color color = config.iconColor;

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("bordermesh"))
            {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The color index must lie within segmentColors, or the array read throws
            // ArrayIndexOutOfBoundsException.
            Color color2 = config.segmentColors[circleTest.getColorIndex()];

            combinedMatrix = camera.f.cpy();
            // A fixed angle, not derived from segmentCount. It is exactly 180 degrees from the
            // matching literal in drawBodyRing, so the two methods stay half a turn apart only
            // while both literals change together.
            modelMatrix.idt().scale(circleTest.getScale() * zoomScale.getScale(), circleTest.getScale() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), - 222.35297f) .trn(screenSize.x/2,screenSize.y/2,0);

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color2.r, color2.g, color2.b, color2.a);

            if (assets.isLoaded("lrbodymesh"))
            {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the border mesh and the body mesh of the ring, turned half a segment back from 0 degrees.
     */
    public void drawBodyRing()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                 && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            modelMatrix.set(projectionMatrix);
            combinedMatrix.set(projectionMatrix);
            combinedMatrix = camera.f.cpy();
            modelMatrix.idt().scale(circleTest.getScale() * zoomScale.getScale(), circleTest.getScale() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), 0f + (0 - 360f/segmentCount/2)) .trn(screenSize.x/2,screenSize.y/2,0);
            Color color = config.iconColor;

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("bordermesh"))
            {
                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Same bound as in drawBorderRing: getColorIndex() must index into segmentColors.
            Color color2 = config.segmentColors[circleTest.getColorIndex()];

            combinedMatrix = camera.f.cpy();
            // Fixed literal, 180 degrees from the body angle in drawBorderRing; it does not follow
            // segmentCount.
            modelMatrix.idt().scale(circleTest.getScale() * zoomScale.getScale(), circleTest.getScale() * zoomScale.getScale(), 1) .rotate(new Vector3(0, 0, 1), -42.352943f) .trn(screenSize.x/2,screenSize.y/2,0);

            combinedMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color2.r, color2.g, color2.b, color2.a);

            if (assets.isLoaded("lrbodymesh"))
            {
                assets.get("lrbodymesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }

    /**
     * Draws every active tile of blockBuffer as a ring segment. A tile whose settled scale matches
     * a cubicPowers entry gets that icon mesh; any other tile gets the border mesh.
     */
    public void drawGridSegments()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png",
                Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();
            // Rows are segments and the column count comes from row 0. blockBuffer therefore needs
            // at least one row, every row at least as long as row 0, and no null tiles.
            for(int x = 0; x < (blockBuffer[0].length); x++)
            {
                for(int y = 0; y < (blockBuffer.length); y++)
                {
                    if(blockBuffer[y][x].isActive())
                    {
                        // Exact float equality: only a tile whose scale sits exactly on its target
                        // takes this path. A tile still between values draws the plain border at
                        // its current scale below.
                        if(blockBuffer[y][x].getScale() == blockBuffer[y][x].getTargetScale())
                        {

                            //a tile whose scale matches one of cubicPowers draws that entry's mesh
                            int iconIndex = 0;
                            boolean existsPowerD = false;
                            // There is no break, so if several entries equal the scale, the last
                            // matching index wins. The match is exact float equality.
                            for (int activeTile = 0; activeTile < cubicPowers.length; activeTile++) {

                                if(cubicPowers[activeTile] == blockBuffer[y][x].getScale())
                                {
                                    existsPowerD = true;
                                    iconIndex = activeTile;
                                }
                            }
                            if(existsPowerD)
                            {
                                modelMatrix.set(projectionMatrix);
                                combinedMatrix.set(projectionMatrix);
                                combinedMatrix = camera.f.cpy();
                                // Segment y is turned by the leftBlock rotation, minus y whole
                                // segments, minus half a segment. With segmentCount 4, rotation 0
                                // and y = 2 this is -180 - 45 = -225 degrees.
                                modelMatrix.idt().scale(1.0f * zoomScale.getScale(), 1.0f * zoomScale.getScale(), 1.0f) .rotate(new Vector3(0, 0, 1f), leftBlock.getRotation() - ((360/segmentCount * y)) - 360f/segmentCount/2)
                                        .trn(screenSize.x/2, screenSize.y/2, 0);

                                combinedMatrix.mul(modelMatrix);
                                Color color3 = config.iconColor;
                                Color color = new Color(color3);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).e();
                                // Unlike the border mesh, this draw has no presence check, so
                                // every cubicPowers index a tile can match needs a segmentLabels
                                // entry naming a loaded mesh.
                                assets.get(segmentLabels.get(iconIndex), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                            }
                            else
                            {
                                modelMatrix.set(projectionMatrix);
                                combinedMatrix.set(projectionMatrix);
                                combinedMatrix = camera.f.cpy();
                                // No power matched, so the border mesh is drawn at the tile's own
                                // scale instead of an icon.
                                modelMatrix.idt().scale(blockBuffer[y][x].getScale() * 1.0f * zoomScale.getScale(), blockBuffer[y][x].getScale() * 1.0f * zoomScale.getScale(), 1.0f) .rotate(new Vector3(0, 0, 1f), leftBlock.getRotation() - ((360/segmentCount * y)) - 360f/segmentCount/2)
                                        .trn(screenSize.x/2, screenSize.y/2, 0);

                                combinedMatrix.mul(modelMatrix);
                                Color color3 = config.iconColor;
                                Color color = new Color(color3);

                                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color.r, color.g, color.b, color.a);
                                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).e();

                                if (assets.isLoaded("bordermesh"))
                                {
                                    assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                                }
                            }
                        }
                        else
                        {
                            modelMatrix.set(projectionMatrix);
                            combinedMatrix.set(projectionMatrix);
                            combinedMatrix = camera.f.cpy();
                            modelMatrix.idt().scale(blockBuffer[y][x].getScale() * 1.0f * zoomScale.getScale(), blockBuffer[y][x].getScale() * 1.0f * zoomScale.getScale(), 1.0f)
                                    .rotate(new Vector3(0, 0, 1f), leftBlock.getRotation() - ((360/segmentCount * y))- 360f/segmentCount/2 )
                                    .trn(screenSize.x/2,screenSize.y/2,0);


                            combinedMatrix.mul(modelMatrix);
                            Color color3 = config.iconColor;
                            Color color4 = new Color(color3);

                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatrix);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color4.r, color4.g, color4.b, color4.a);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

                            assets.get("data/mytexture.png", Texture.class).e();

                            if (assets.isLoaded("bordermesh"))
                            {
                                assets.get("bordermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                            }
                        }
                    }
                }
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

}
