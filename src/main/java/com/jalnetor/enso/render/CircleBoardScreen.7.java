package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Draws a circular board held as blocks[column][slot], with four columns of ten slots as
 * updateBoard assumes. Cells are drawn as rotated ring-segment meshes, plus four corner circle
 * masks. Blocks are also spawned and saved here.
 */
public class CircleBoardScreen implements com.badlogic.gdx.Screen {


    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch2;

    private EnsoGame game;


    private ThemeColors palette;

    private AssetManager assets;


    Matrix4 projectionMatrix;
    Matrix4 transformMatrix;
    Matrix4 viewMatrix;


    private aurelienribon.tweenengine.TweenManager timeline;


    private Label boardLayout;
    private Label centerBtn;
    Tile[][] blocks;

    private Tile cursor;


    private ArrayMap<Integer, String> segmentNames;



    aurelienribon.tweenengine.TweenCallback emailField;


    public static enum DialogState {
        NONE,
        FIRSTQUESTION,
        CONTACTUS,
        RATEUS;
    }


    com.badlogic.gdx.scenes.scene2d.ui.Button currentAction;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue;

    aurelienribon.tweenengine.TweenCallback fadeInLockedHandler;


    double progress;

    double elapsed;

    /**
     * Number of columns around the circle. 360 is divided by it, so it must not be zero.
     */
    float rowCount;

    float cellSpacing;

    float cellPadding;

    /**
     * The board is drawn around screenSize.x / 2, screenSize.y / 2.
     */
    private Vector3 screenSize;

    /**
     * Draws two circles on each side: a primaryColor circle, then a secondaryColor one 5 units
     * further inward. Depth test and blending are off on return, even when the shader asset is not
     * loaded.
     */
    public void drawCornerMasks() {
        // Source-alpha blending lets the mask shader's alpha blend over what was drawn before.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // circle masks


        Matrix4 duptransformMatCm = new Matrix4();
        Matrix4 dupprojectionMatCm = new Matrix4();


        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {


            batch2.a(assets.get("shader/circlemask", ShaderProgram.class));


            batch2.a();

            duptransformMatCm.set(viewMatrix);
            dupprojectionMatCm.set(viewMatrix);


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).translate(boardLayout.getX() - 326f, boardLayout.getY() - 21f, 0);
            // A copy of the camera's combined matrix, so mul does not alter the camera's own
            // matrix.
            Matrix4 combinedMatCm2 = game.getCamera().combined.cpy();

            combinedMatCm2.mul(duptransformMatCm);

            Vector3 centmask11 = new Vector3();
            Vector3 testmask11 = new Vector3();
            // The radius sent to the shader is in screen space. Two points 30 world units apart
            // are projected and their x gap is taken, so a camera mapping one world unit to 2
            // pixels gives a radius of 60. The mask therefore follows the camera's zoom.
            centmask11 = game.getCamera().project(new Vector3(boardLayout.getX() - 326f - 20f, boardLayout.getY() - 21f - 20f, 1f));

            testmask11 = game.getCamera().project(new Vector3(boardLayout.getX() - 326f - 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            // screen-space center and radius of the corner circle
            Vector3 circlemask11 = new Vector3(centmask11.x, centmask11.y, centmask11.x - testmask11.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11);

            if (assets.isLoaded("cornermesh")) {
                // Primitive type 4 is GL_TRIANGLES. The mesh is drawn only if loaded, but the
                // uniforms above are set either way.
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).translate(boardLayout.getX() - 321f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2b = game.getCamera().combined.cpy();

            combinedMatCm2b.mul(duptransformMatCm);

            Vector3 centmask11b = game.getCamera().project(new Vector3(boardLayout.getX() - 321f - 20f, boardLayout.getY() - 21f - 20f, 1f));

            Vector3 testmask11b = game.getCamera().project(new Vector3(boardLayout.getX() - 321f - 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11b = new Vector3(centmask11b.x, centmask11b.y, centmask11b.x - testmask11b.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2b);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11b);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).translate(boardLayout.getX() + 326f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2r = game.getCamera().combined.cpy();

            combinedMatCm2r.mul(duptransformMatCm);

            Vector3 centmask11r = new Vector3();
            Vector3 testmask11r = new Vector3();
            centmask11r = game.getCamera().project(new Vector3(boardLayout.getX() + 326f + 20f, boardLayout.getY() - 21f - 20f, 1f));

            // The test point is again 30 units left of the center, so the x difference stays
            // positive on the right side too.
            testmask11r = game.getCamera().project(new Vector3(boardLayout.getX() + 326f + 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11r = new Vector3(centmask11r.x, centmask11r.y, centmask11r.x - testmask11r.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2r);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11r);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }


            duptransformMatCm.idt().scale(20f / 1f, 20f / 1f, 1f).translate(boardLayout.getX() + 321f, boardLayout.getY() - 21f, 0);
            Matrix4 combinedMatCm2rb = game.getCamera().combined.cpy();

            combinedMatCm2rb.mul(duptransformMatCm);

            Vector3 centmask11rb = game.getCamera().project(new Vector3(boardLayout.getX() + 321f + 20f, boardLayout.getY() - 21f - 20f, 1f));

            Vector3 testmask11rb = game.getCamera().project(new Vector3(boardLayout.getX() + 321f + 20f - 30f, boardLayout.getY() - 21f - 20f, 1f));


            Vector3 circlemask11rb = new Vector3(centmask11rb.x, centmask11rb.y, centmask11rb.x - testmask11rb.x);


            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedMatCm2rb);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color", palette.secondaryColor.r, palette.secondaryColor.g, palette.secondaryColor.b, palette.secondaryColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlemask11rb);

            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class),
                        4);
            }

            batch2.e();
            batch2.b();
            batch2.a((ShaderProgram) null);


        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }




    boolean dirty;

    public void updateBoard() {
        // Spawn new block if necessary



        if (dirty)

        {
            // Cleared first, so the next call takes the spawning branch.
            dirty = false;


            // The snapshot is fixed at 4 columns by 10 slots, so blocks must not be larger in
            // either dimension or the copy throws ArrayIndexOutOfBoundsException. A value of -1
            // marks an empty slot, so a tile whose color is -1 would be saved as empty.
            int[][] blockselect = new int[4][10];
            for (int i = 0; i < 4; i++) {


                for (int j = 9; j > -1; j--) {
                    blockselect[i][j] = -1;
                }

            }
            for (int i = 0; i < blocks.length; i++)

            {
                for (int j = 0; j < blocks[0].length; j++) {

                    if (blocks[(int) i][j].isFilled()) {
                        blockselect[i][j] = blocks[(int) i][j].getColor();

                    }


                }
            }


            for (int j = 0; j < blocks[0].length; j++) {

                // One log line per slot, listing columns 0 to 3. This also assumes exactly four
                // columns.
                Gdx.app.log("blockselectmain4 colorarray", blockselect[0][j] + " " + blockselect[1][j] + " " + blockselect[2][j] + " " + blockselect[3][j]);
            }


            // blockselect is a separate array filled before clearGrid runs, so whatever clearGrid
            // does to the tiles does not change what was saved.
            game.saveBoard(blockselect, cursor.getAngle(), cellSpacing);


            clearGrid();


            aurelienribon.tweenengine.Tween.b(emailField).a(cellPadding).a(timeline);


        } else

        {
            // Filled-cell count per column. The four entries assume exactly four columns.
            int[] occupied = {0, 0, 0, 0};

            for (int i = 0; i < blocks.length; i++)

            {
                for (int j = 0; j < blocks[0].length; j++) {

                    if (blocks[(int) i][j].isFilled()) {
                        occupied[i]++;

                    }
                }
            }

            IntArray validSegs = new IntArray();

            validSegs.clear();

            for (int i = 0; i < 4; i++)

            {
                // A column can receive a spawn only while it holds fewer than six filled cells, so
                // spawning alone never fills more than six of its ten slots.
                if (occupied[i] < 6) {
                    validSegs.add(i);

                }
            }

            // Spawn new block in column

            if (validSegs.size > 0)

            {
                // MathUtils.random(int, int) includes both ends, so subtracting 1 gives an index
                // from 0 to size - 1. With three candidate columns it picks 0, 1 or 2.
                int randIndex = MathUtils.random(1, (validSegs.size)) - 1;
                int rand = validSegs.get(randIndex);


                for (int j = blocks[0].length - 1; j > -1; j--) {


                    // The target slot is 9 minus the column's filled count, so 2 filled cells give
                    // slot 7 and columns fill downward from index 9. The new block lands on an
                    // empty slot only while the column's filled cells sit contiguously from index
                    // 9. Candidates have fewer than six filled cells, so the target is 4 to 9, and
                    // the loop breaks at the first j below it.
                    if (j < (10 - occupied[validSegs.get(randIndex)] - 1) || (10 - occupied[validSegs.get(randIndex)] - 1) == 0)

                    {


                        blocks[(int) rand][10 - occupied[validSegs.get(randIndex)] - 1].setFilled(true);


                        {

                            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getSprite(), 1).d(0.0f))
                                    .a(aurelienribon.tweenengine.Tween.a(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getSprite(), 1, 0.3f).a(cellPadding).d(1.0f)
                                            .a(aurelienribon.tweenengine.TweenEquations.a_5))
                                    .a(blocks[(int) rand][(int) (10 - occupied[validSegs.get(randIndex)] - 1)].getSprite().listener).a(timeline);
                            aurelienribon.tweenengine.Tween.b(emailField).a(cellPadding).a(timeline);

                        }
                        break;

                    }

                }

            } else {
                // Reached only when all four columns hold six or more filled cells, so nothing
                // spawns on this call.
                aurelienribon.tweenengine.Tween.b(fadeInLockedHandler).a(2f).a(timeline);


            }
        }
    }


    /**
     * Draws one ring-segment mesh for each filled, visible cell. The mesh is looked up in
     * segmentNames by slot index, so every slot from 0 to blocks[0].length - 1 needs an entry.
     * Depth test and blending are off on return.
     */
    public void drawSegments() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch2.a(assets.get("shader/circleseg", ShaderProgram.class));

            batch2.a();

            double norm = progress / elapsed;
            double circtemp = 1.0d * norm * norm;
            for (int i = 0; i < blocks[0].length; i++) {
                circtemp *= norm;
                for (int j = 0; j < blocks.length; j++) {


                    if (blocks[(int) j][i].isFilled() && blocks[(int) j][i].isHidden()) {
                    }

                    if (blocks[(int) j][i].isFilled() && !blocks[(int) j][i].isHidden()) {

                        projectionMatrix.set(viewMatrix);
                        transformMatrix.set(viewMatrix);


                        // A fresh copy of the camera matrix each cell, so the following mul never
                        // accumulates across cells or touches the camera.
                        transformMatrix = game.getCamera().combined.cpy();

                        float scalethickness = 1f;


                        // rotate the segment mesh to the slot of segment j, measured from the cursor
                        projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f).
                                rotate(new Vector3(0f, 0f, 1f), (cursor.getAngle() - (j * (360f / rowCount))) - (360f / rowCount / 2f)).translate((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);


                        // With rowCount 4 each slice is 90 degrees, so column 1 is rotated to the
                        // cursor angle minus 135: one slice plus half a slice.
                        transformMatrix.mul(projectionMatrix);


                        Color color = new Color(palette.segmentColor);


                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
                        // Alpha is multiplied by the tile sprite's alpha, so fading the sprite
                        // also fades its segment.
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor.r, palette.primaryColor.g, palette.primaryColor.b, palette.primaryColor.a * blocks[(int) j][i].getSprite().getAlpha());

                        assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);


                        assets.get("data/mytexture.png", Texture.class).bind();
                        assets.get(segmentNames.get(i), Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                                4);
                    }

                }
            }

            batch2.e();
            batch2.b();
            batch2.a((ShaderProgram) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }


    /**
     * Draws the segcenter mesh four times, a quarter turn apart, always in primaryColor and
     * independent of board state. Unlike the shader and texture, segcenter is not checked for
     * being loaded.
     */
    public void drawSegmentCenters() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        // A new Tile each call, so the angles start from a new Tile's angle rather than the
        // cursor's. For example, the first piece is at that angle minus 45.
        Tile temptile = new Tile();


        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch2.a(assets.get("shader/circleseg", ShaderProgram.class));


            batch2.a();

            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();
            float scalethickness = 1f;

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), temptile.getAngle() - 360f / 4f / 2f).translate((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);


            transformMatrix.mul(projectionMatrix);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", Texture.class).bind();


            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 90f + temptile.getAngle() - (360f / 4f / 2f)).translate((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), 180f + temptile.getAngle() - (360f / 4f / 2f)).translate((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            projectionMatrix.set(viewMatrix);
            transformMatrix.set(viewMatrix);
            transformMatrix = game.getCamera().combined.cpy();

            projectionMatrix.idt().scale(centerBtn.getY() * scalethickness, centerBtn.getY() * scalethickness, 1f)
                    .rotate(new Vector3(0f, 0f, 1f), temptile.getAngle() + 270f - (360f / 4f / 2f)).translate((screenSize.x / 2f), ((screenSize.y / 2f)), 0f);

            transformMatrix.mul(projectionMatrix);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transformMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.primaryColor);

            assets.get("segcenter", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class),
                    4);


            batch2.e();
            batch2.b();
            batch2.a((ShaderProgram) null);

        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }




}
