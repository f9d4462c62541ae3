package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;
import util.anim.Transition;

/**
 * Draws the HUD parts: speed mask, circle rings, left and right borders, and the segment grid.
 * Each render method turns depth test and blending on at entry and off at exit. Callers therefore
 * always get both off afterwards, even when the asset guard fails and nothing is drawn.
 */
public class HudRenderer implements com.badlogic.gdx.Screen{
    Label comboLabel;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    double refWidth = 640;
    double refHeight = 520;
    float segmentCount = 4;
    private float countdownMin, blockSpeedMax, blockSpeed2;
    private BoardState scoreLabel;

    private com.badlogic.gdx.assets.AssetManager assets;
    private Tile boardState;
    private Tile circleSegment;

    private Vector3 screenSize = new Vector3(1280, 720, 0);
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private Transition tweenManager;
    private ThemeColors palette;

    private ArrayMap<Integer, String> segmentNames;

    boolean blockPlaced, flagR, addBlockRequested, flagP, flagO;

    Matrix4 mtrx4block;
    Matrix4 refmatrix;
    Matrix4 mtrx4block2;

    float[] radii;
    Tile[][] blockBackup;
    Label leftBlock;
    Label centerSprite;
    private Label activeNote;

    // Speed indicator
    public void renderSpeedMask() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        // 770 and 771 give source-alpha / one-minus-source-alpha blending, and 3042 on the next
        // line turns blending on.
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        mtrx4block.set(refmatrix);
        mtrx4block2.set(refmatrix);
        mtrx4block.idt().scale(1, 1, 1).trn(leftBlock.getX(), leftBlock.getY(), 0);
        mtrx4block2 = camera.f.cpy();
        mtrx4block2.mul(mtrx4block);

        // Inverted 0..1 speed: blockSpeed2 equal to countdownMin gives 1 and equal to
        // blockSpeedMax gives 0. Values outside that range land outside 0..1. If blockSpeedMax
        // equals countdownMin, the float division yields infinity or NaN rather than throwing.
        float speedValue = 1.0f - (blockSpeed2 - countdownMin) / (blockSpeedMax - countdownMin);
        // While a tween targets comboLabel, its current value replaces blockSpeed2, so the mask
        // follows the animation.
        if (tweenManager.hasTarget(comboLabel)) {
            speedValue = 1.0f - (comboLabel.getValue() - countdownMin) / (blockSpeedMax - countdownMin);
        }
        // Runs from leftBlock x - 189 at speedValue 0 to x + 219 at speedValue 1. The 189 matches
        // the offset of the circle border drawn further down.
        float offsetX = 1.0f * (408) * speedValue + (leftBlock.getX()-189);
        Vector3 posvec = new Vector3();
        Color bclr = leftBlock.getColor();
        // Only this projected x position feeds u_circleposrad; y and z are fixed at 1.
        Vector3 circlepos = camera.b(new Vector3(offsetX,1,1));

        if(assets.isLoaded("shader/speedmask", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/speedmask", ShaderProgram.class));
            batch.a();
            assets.get("shader/speedmask", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_color", bclr.r, bclr.g, bclr.b, bclr.a);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_texture", 0);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_circleposrad", circlepos);
            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("speedmainbody")) {
                assets.get("speedmainbody", Mesh.class).a(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            // The second draw keeps the same shader but rotates by -90 degrees and sits 189 units
            // right of leftBlock. The matrix has to be rebuilt and sent again before that mesh is
            // drawn.
            mtrx4block.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(leftBlock.getX() + 189, leftBlock.getY(), 0);

            mtrx4block2 = camera.f.cpy();
            mtrx4block2.mul(mtrx4block);

            assets.get("shader/speedmask", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/speedmask", ShaderProgram.class).a("u_color", bclr.r, bclr.g, bclr.b, bclr.a);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/speedmask", ShaderProgram.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    // Back lines and score circle rings
    public void renderCircleSegments(){
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("shader/circlemask2", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // 520 / 640 = 0.8125, and 0.8125^13 ≈ 0.0673, so diffrad ≈ 43 units above and below
            // the screen center.
            double countdown = Math.pow((refHeight / refWidth), 13);
            double diffrad = refWidth * countdown;

            Vector3 vec1 = camera.b(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 + diffrad), 1));
            Vector3 vec2 = camera.b(new Vector3(screenSize.x / 2, (float) (screenSize.y / 2 - diffrad), 1));

            // Holds the projected top and bottom y in x and y; z stays 0.
            Vector3 backlineside = new Vector3(vec1.y, vec2.y,0);

            // A separate Color built from the four channels. Later changes to palette.lineColor do
            // not affect the draws below.
            Color backlinesclr = new Color(palette.lineColor.r,
                    palette.lineColor.g, palette.lineColor.b, palette.lineColor.a);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", camera.f);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();

            if (assets.isLoaded("backlinesmesh")) {
            }

            batch.b();
            batch.a((ShaderProgram) null);

            // Depth test and blending are set again before the ring pass, which draws with both
            // on.
            Gdx.gl20.glEnable(2929);   // enable depth test
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.a(assets.get("shader/circlemask2", ShaderProgram.class));
            batch.a();

            // This loop runs exactly once, with i = 3, giving a scale of 0.8125^3 ≈ 0.536.
            // Lowering the bound adds smaller rings.
            for(int i = 3; i > 2; i--) {
                countdown = Math.pow((refHeight / refWidth), i);

                mtrx4block.set(refmatrix);
                mtrx4block2.set(refmatrix);
                mtrx4block2 = camera.f.cpy();
                // Only x is multiplied by activeNote.getScale(); y keeps the plain ring scale.
                mtrx4block.idt().scale((float)countdown*1* activeNote.getScale(), (float)countdown*1, 1).trn(screenSize.x / 2, screenSize.y / 2,0);
                mtrx4block2.mul(mtrx4block);

                new Vector3();
                Vector3 offset = new Vector3();
                Vector3 posvec = new Vector3(screenSize.x / 2, (float)(screenSize.y / 2),1);
                // This point lies 0.536 * 640 - 3 ≈ 340 units left of center. After projection,
                // its x distance from the center is the ring radius less 3.
                Vector3 posvec2 = new Vector3(screenSize.x / 2-(float)(countdown*640-3), screenSize.y / 2,1);
                posvec = camera.b(posvec);
                posvec2 = camera.b(posvec2);

                // z carries that projected radius, so u_circleposrad holds center x, center y and
                // radius in one vector.
                posvec = new Vector3(posvec.x, posvec.y, (posvec.x - posvec2.x));

                // This is the same ≈43 as diffrad, widened on both sides by centerSprite.getX().
                // u_cutrange receives the projected top and bottom y.
                float topclip = (float)((float)Math.pow((refHeight / refWidth), 13) * refWidth);
                posvec2 = new Vector3(screenSize.x / 2, (float)((screenSize.y / 2)+topclip+centerSprite.getX()),1);
                Vector3 posvec3 = new Vector3(screenSize.x / 2, (float)((screenSize.y / 2)-topclip-centerSprite.getX()),1);
                posvec2 = camera.b(posvec2);
                posvec3 = camera.b(posvec3);
                Vector2 cutrange = new Vector2(posvec2.y, posvec3.y);

                assets.get("shader/circlemask2", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                assets.get("shader/circlemask2", ShaderProgram.class).a("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);
                assets.get("shader/circlemask2", ShaderProgram.class).a("u_texture", 0);
                assets.get("shader/circlemask2", ShaderProgram.class).a("u_cutrange", cutrange);
                assets.get("shader/circlemask2", ShaderProgram.class).a("u_circleposrad", posvec);
                assets.get("data/mytexture.png", Texture.class).e();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", Mesh.class).a(assets.get("shader/circlemask2", ShaderProgram.class), 4);
                }

            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);

            // State is dropped and set again so the second pass starts like every other pass.
            Gdx.gl20.glDisable(2929);
            Gdx.gl20.glDisable(3042);

            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
                batch.a(assets.get("shader/circleseg", ShaderProgram.class));
                batch.a();

                for (int i = 3; i > 2; i--){
                    countdown = Math.pow((refHeight / refWidth), i);
                    mtrx4block.set(refmatrix);
                    mtrx4block2.set(refmatrix);
                    mtrx4block2 = camera.f.cpy();
                    // Same ring scale as the masked pass, but x is stretched by
                    // centerSprite.getY(). No texture, cut range or circle uniforms are set here.
                    mtrx4block.idt().scale((float)countdown*centerSprite.getY()* activeNote.getScale(), (float)countdown*1, 1).trn(screenSize.x / 2, screenSize.y / 2,0);
                    mtrx4block2.mul(mtrx4block);

                    assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", backlinesclr.r, backlinesclr.g, backlinesclr.b, backlinesclr.a);

                    if (assets.isLoaded("scorecirclemesh")) {
                        assets.get("scorecirclemesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }
                }
                batch.e();
                batch.b();
                batch.a((ShaderProgram) null);
            }
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderLeftBorder() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            mtrx4block.set(refmatrix);
            mtrx4block2.set(refmatrix);
            mtrx4block2 = camera.f.cpy();
            // With segmentCount 4, one segment spans 90 degrees, and -180 - 45 = -225.
            // segmentCount is a float, so the division never truncates.
            mtrx4block.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -180 - (360 / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mtrx4block2.mul(mtrx4block);

            Color clr = palette.iconColor;

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, clr.a);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // getZIndex() indexes segmentColors directly; a value outside the array throws.
            Color bodyclr = palette.segmentColors[circleSegment.getZIndex()];

            mtrx4block2 = camera.f.cpy();
            // This angle and the right border's -42.352943 are 180 degrees apart, so lrbodymesh
            // lands on opposite sides.
            mtrx4block.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -222.35297F).trn(screenSize.x / 2, screenSize.y / 2,0);
            mtrx4block2.mul(mtrx4block);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", bodyclr.r, bodyclr.g, bodyclr.b, bodyclr.a);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderRightBorder() {
        Gdx.gl20.glEnable(2929);   // enable depth test
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            mtrx4block.set(refmatrix);
            mtrx4block2.set(refmatrix);
            mtrx4block2 = camera.f.cpy();
            // With four segments this is 0 - 45 = -45, the right-hand counterpart of -225.
            mtrx4block.idt().scale(circleSegment.getSize()* activeNote.getScale(), circleSegment.getSize()* activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), 0 - (360 / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mtrx4block2.mul(mtrx4block);

            Color clr = palette.iconColor;
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, clr.a);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).e();
            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            Color bodyclr = palette.segmentColors[circleSegment.getZIndex()];

            mtrx4block2 = camera.f.cpy();
            mtrx4block.idt().scale(circleSegment.getSize() * activeNote.getScale(), circleSegment.getSize() * activeNote.getScale(), 1)
                    .rotate(new Vector3(0, 0, 1), -42.352943F)
                    .trn(screenSize.x / 2, screenSize.y / 2, 0);
            mtrx4block2.mul(mtrx4block);

            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", bodyclr.r, bodyclr.g, bodyclr.b, bodyclr.a);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    public void renderSegmentGrid() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // Columns are walked in the outer loop and rows in the inner loop. blockBackup[0]
            // needs at least one row, and every row needs at least as many columns as the first.
            for (int i = 0; i < blockBackup[0].length; i++) {
                for (int j = 0; j < blockBackup.length; j++) {
                    // Tiles that are not animating are skipped entirely.
                    if (blockBackup[j][i].isAnimating()) {
                        // The last column draws its own mesh from segmentNames. It puts the tile
                        // size into the alpha channel instead of the icon color's alpha.
                        if (i == blockBackup[0].length - 1) {
                            mtrx4block.set(refmatrix);
                            mtrx4block2.set(refmatrix);
                            double countdown = Math.pow((refHeight / refWidth), i + 3);
                            double countdown2 = Math.pow((refHeight / refWidth), 12);

                            mtrx4block2 = camera.f.cpy();
                            // Angle = boardState.getOpacity() - j * 90 - 45 with four segments;
                            // for example, j = 1 gives opacity - 135.
                            mtrx4block.idt().scale(1f * activeNote.getScale(), 1f * activeNote.getScale(), 1)
                                    .rotate(new Vector3(0, 0, 1), ((boardState.getOpacity()) - (j) * (360 / segmentCount) - (360 / segmentCount) / 2))
                                    .trn(screenSize.x / 2, screenSize.y / 2, 0);
                            mtrx4block2.mul(mtrx4block);

                            Color clr = new Color(palette.iconColor);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, blockBackup[j][i].getSize());
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
                            assets.get("data/mytexture.png", Texture.class).e();

                            // Unlike the other mesh draws, this one has no assets.c check.
                            // segmentNames must map every last-column index to a loaded mesh.
                            assets.get(segmentNames.get(i), Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        } else {
                            // When size equals offset and also matches a radius, that radius's
                            // mesh is drawn at unit scale. Otherwise bordermesh is drawn scaled by
                            // the size.
                            if (blockBackup[j][i].getSize() == blockBackup[j][i].getOffset()) {
                                int index = 0;
                                boolean isValid = false;
                                // Floats are compared exactly, and the loop has no break, so with
                                // duplicate radii the last matching index wins.
                                for (int k = 0; k < radii.length; k++) {
                                    if (radii[k] == blockBackup[j][i].getSize()) {
                                        isValid = true;
                                        index = k;
                                    }
                                }
                                if (isValid) {
                                    mtrx4block.set(refmatrix);
                                    mtrx4block2.set(refmatrix);

                                    mtrx4block2 = camera.f.cpy();
                                    mtrx4block.idt().scale(1f * activeNote.getScale(), 1f * activeNote.getScale(), 1)
                                            .rotate(new Vector3(0, 0, 1), ((boardState.getOpacity()) - (j) * (360 / segmentCount) - (360 / segmentCount) / 2))
                                            .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                    mtrx4block2.mul(mtrx4block);

                                    Color clr = new Color(palette.iconColor);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, clr.a);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);

                                    assets.get("data/mytexture.png", Texture.class).e();

                                    // index is a position in radii used as a key into
                                    // segmentNames, so the two must stay aligned.
                                    assets.get(segmentNames.get(index), Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                } else {
                                    mtrx4block.set(refmatrix);
                                    mtrx4block2.set(refmatrix);

                                    mtrx4block2 = camera.f.cpy();
                                    mtrx4block.idt().scale(blockBackup[j][i].getSize() * 1f * activeNote.getScale(), blockBackup[j][i].getSize() * 1f * activeNote.getScale(), 1)
                                            .rotate(new Vector3(0, 0, 1), ((boardState.getOpacity()) - (j) * (360 / segmentCount) - ((360 / segmentCount) / 2)))
                                            .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                    mtrx4block2.mul(mtrx4block);

                                    Color clr = new Color(palette.iconColor);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, clr.a);
                                    assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
                                    assets.get("data/mytexture.png", Texture.class).e();

                                    if (assets.isLoaded("bordermesh")) {
                                        assets.get("bordermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                    }
                                }
                            } else {
                                mtrx4block.set(refmatrix);
                                mtrx4block2.set(refmatrix);

                                mtrx4block2 = camera.f.cpy();
                                mtrx4block.idt().scale(blockBackup[j][i].getSize() * 1f * activeNote.getScale(), blockBackup[j][i].getSize() * 1f * activeNote.getScale(), 1)
                                        .rotate(new Vector3(0, 0, 1), ((boardState.getOpacity()) - (j) * (360 / segmentCount) - ((360 / segmentCount) / 2)))
                                        .trn(screenSize.x / 2, screenSize.y / 2, 0);
                                mtrx4block2.mul(mtrx4block);

                                Color clr = new Color(palette.iconColor);
                                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", mtrx4block2);
                                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", clr.r, clr.g, clr.b, clr.a);
                                assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);

                                assets.get("data/mytexture.png", Texture.class).e();
                                if (assets.isLoaded("bordermesh")) {
                                    assets.get("bordermesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
                                }
                            }
                        }
                    }
                }
            }
            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

}
