package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.ThemeColors;

// Draws the speed and multiplier borders and the powerup circles.
public class ButtonRenderer implements n {

    private l batch;
    private ThemeColors theme;
    private j camera;

    public e assets;
    Matrix4 transform, combined, baseTransform;


    com.jalnetor.enso.Label anchor3, achieveTitle, layerSix; // Used as anchor points for other elements
    /**
     * The last three entries pick the front colors of the multiplier circles; each entry must be a
     * valid index into theme.circleColors.
     */
    IntArray colorIndices;

    //Draws the speed border
    public void renderSpeedBorders()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: a fragment's alpha weights it against what is already in the
        // framebuffer.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // All three pieces are placed relative to achieveTitle's position read at call time, so
        // they follow the label when it moves.
        Matrix4 tempTran = new Matrix4();
        new Matrix4();
        tempTran.idt().scale(1,1,1).
            trn((achieveTitle.getX()),(achieveTitle.getY()),0.0f);
        Matrix4 target = camera.f.cpy();
        target.mul(tempTran);


        // Nothing is drawn unless this check passes for both keys; the GL state around it is still
        // enabled and disabled either way.
        if(assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            assets.get("shader/circleseg", q.class).a("u_projTrans",target);
            // u_texture is given 0, the first texture unit.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", m.class).e();
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            // Each mesh draw has its own key check, so a failing key skips only that piece and the
            // others still draw.
            if (assets.isLoaded("powerupmainborder"))
            {
                assets.get("powerupmainborder", i.class).a
                        (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            // Second piece: 189 units right of the anchor with angle -90. The third piece reuses
            // the same mesh at +26 with angle +90. renderMultiplierBorders mirrors both by
            // negating the offsets and the angles.
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,-90.0f)
                    .trn((achieveTitle.getX()+189),(achieveTitle.getY()),0.0f);
            // Each piece gets its own product, which has to reach u_projTrans before its draw;
            // otherwise the piece is drawn with the previous piece's placement.
            Matrix4 target2 = camera.f.cpy();
            target2.mul(tempTran);
            assets.get("shader/circleseg", q.class).a("u_projTrans",target2);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,90.0f)
                    .trn((achieveTitle.getX()+26),(achieveTitle.getY()),0.0f);
            Matrix4 target3 = camera.f.cpy();
            target3.mul(tempTran);
            assets.get("shader/circleseg", q.class).a("u_projTrans",target3);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", i.class).a
                        (assets.get("shader/circleseg", q.class),
                         GL20.GL_TRIANGLES);
            }

            // These calls sit inside the same check as the ones at the top, so they run only when
            // those ran.
            batch.e();
            batch.b();
            batch.a
                    ((q)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    int extraCircleCount; // Number of powerup circles whose front circle is drawn

    public void renderPowerupCircles()
    {
        // Three slots at achieveTitle x+40, x+100 and x+160, 60 units apart. Each slot draws a
        // back circle at scale 1.2, then possibly a front circle at scale 1.0 on the same centre.
        // With a mesh radius r, the back circle shows as a rim 0.2r wide.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        if(assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            transform.set(baseTransform);
            combined.set(baseTransform);

            // DRAW THE FIRST POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
            trn((achieveTitle.getX()+40),(achieveTitle.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans",combined);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            //Bind the texture and render
            assets.get("data/mytexture.png", m.class).e();
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);
            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            // Slot n's front circle draws when extraCircleCount > n-1. A value of 0 or less draws
            // none, 2 draws the first two, and any value from 3 up draws all three.
            if (extraCircleCount > 0) // DRAW THE FIRST POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+40),(achieveTitle.getY()),0.0f);
                combined = camera.f.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
                assets.get("shader/circleseg", q.class).a
                        ("u_color", theme.circleFrontColor.I, theme.circleFrontColor.J, theme.circleFrontColor.K, theme.circleFrontColor.L);
                if (assets.isLoaded("powerupcirclemesh")) {
                    assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                          GL20.GL_TRIANGLES);
                }
            }

            // DRAW THE SECOND POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((achieveTitle.getX()+100),(achieveTitle.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                    (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            if (extraCircleCount > 1) // DRAW THE SECOND POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+100),(achieveTitle.getY()),0.0f);
                combined = camera.f.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
                assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleFrontColor.I, theme.circleFrontColor.J, theme.circleFrontColor.K, theme.circleFrontColor.L);

                //Draw the mesh
                if (assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            // DRAW THE THIRD POWERUP BACK CIRCLE
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((achieveTitle.getX()+160),(achieveTitle.getY()),0.0f);

            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                    (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            if (extraCircleCount > 2) // DRAW THE THIRD POWERUP FRONT CIRCLE
            {
                transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((achieveTitle.getX()+160),(achieveTitle.getY()),0.0f);
                combined = camera.f.cpy();
                combined.mul(transform);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
                assets.get("shader/circleseg", q.class).a
                    ("u_color", theme.circleFrontColor.I, theme.circleFrontColor.J, theme.circleFrontColor.K, theme.circleFrontColor.L);

                //Draw the mesh
                if (assets.isLoaded("powerupcirclemesh"))
                {
                    assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }
            }

            batch.e();
            batch.b();
            batch.a
                    ((q)null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    //Draws the multiplier border
    public void renderMultiplierBorders()
    {
        // Mirror of renderSpeedBorders around layerSix: offsets -189 and -26 with angles +90 and
        // -90, instead of +189 and +26 with -90 and +90.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 tempTran = new Matrix4();
        new Matrix4();
        tempTran.idt().scale(1,1,1).
                trn((layerSix.getX()),(layerSix.getY()),0.0f);
        Matrix4 target = camera.f.cpy();
        target.mul(tempTran);

        if(assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            assets.get("shader/circleseg", q.class).a("u_projTrans",target);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", m.class).e();
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            if (assets.isLoaded("multipliermainborder"))
            {
                assets.get("multipliermainborder", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,90.0f)
                    .trn((layerSix.getX()-189),(layerSix.getY()),0.0f);
            Matrix4 target2 = camera.f.cpy();
            target2.mul(tempTran);
            assets.get("shader/circleseg", q.class).a("u_projTrans",target2);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            // The side pieces reuse the speedcircleborder mesh from the speed border; only the
            // main border mesh differs.
            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }
            tempTran.idt().scale(1,1,1).
                    rotate(0.0f,0.0f,1.0f,-90.0f)
                    .trn((layerSix.getX()-26),(layerSix.getY()),0.0f);
            Matrix4 target3 = camera.f.cpy();
            target3.mul(tempTran);
            assets.get("shader/circleseg", q.class).a("u_projTrans",target3);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            if (assets.isLoaded("speedcircleborder"))
            {
                assets.get("speedcircleborder", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            batch.e();
            batch.b();
            batch.a
                    ((q)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    //Draws the secondary powerup circles
    public void renderMultiplierCircles()
    {
        // Same layout as renderPowerupCircles, mirrored to layerSix x-40, x-100 and x-160. Every
        // slot always draws its front circle, colored through colorIndices instead of
        // circleFrontColor.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        if(assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            transform.set(baseTransform);
            combined.set(baseTransform);

            // DRAW THE FIRST POWERUP CIRCLE
            int color3 = colorIndices.get(colorIndices.size-3);
            // The lookup above needs colorIndices to hold at least three entries; with fewer, the
            // index drops below zero and the call fails. With size 5, entries 2, 3 and 4 color the
            // circles at -40, -100 and -160, so the last entry colors the farthest circle.
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                trn((layerSix.getX()-40),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans",combined);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            //Bind the texture and render
            assets.get("data/mytexture.png", m.class).e();
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);
            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            // Front circle on the same centre as its back circle, at scale 1.0 inside the 1.2 back
            // circle.
            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-40),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color", theme.circleColors[color3].I,
                            theme.circleColors[color3].J,
                            theme.circleColors[color3].K,
                            theme.circleColors[color3].L);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            // DRAW THE SECOND POWERUP CIRCLE
            int color2 = colorIndices.get(colorIndices.size-2);
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                    trn((layerSix.getX()-100),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-100),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color", theme.circleColors[color2].I,
                            theme.circleColors[color2].J,
                            theme.circleColors[color2].K,
                            theme.circleColors[color2].L);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }

            // DRAW THE THIRD POWERUP CIRCLE
            int color1 = colorIndices.get(colorIndices.size-1);
            transform.idt().scale(1.2f, 1.2f, 1.0f).
                    trn((layerSix.getX()-160),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color",theme.circleBackColor.I, theme.circleBackColor.J, theme.circleBackColor.K, theme.circleBackColor.L);

            //Draw the mesh
            if (assets.isLoaded("powerupcirclemesh"))
            {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }

            transform.idt().scale(1.0f, 1.0f, 1.0f).
                    trn((layerSix.getX()-160),(layerSix.getY()),0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            assets.get("shader/circleseg", q.class).a
                    ("u_color", theme.circleColors[color1].I,
                            theme.circleColors[color1].J,
                            theme.circleColors[color1].K,
                            theme.circleColors[color1].L);

            if (assets.isLoaded("powerupcirclemesh")) {
                assets.get("powerupcirclemesh", i.class).a
                        (assets.get("shader/circleseg", q.class),
                                GL20.GL_TRIANGLES);
            }



            // These calls run only when the batch calls at the top of the block ran, since both
            // sit inside the same check.
            batch.e();
            batch.b();
            batch.a
                    ((q)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }


}
