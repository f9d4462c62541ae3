/*
 * Draws the speed mask, the ring layers, the left and right border arcs and the per-cell borders
 * of a circular layout through Gdx.gl20. Each public draw method stands alone. It enables the
 * depth test and blending, draws only if the needed assets pass the assets.b check, and disables
 * both again at the end. The methods share modelMatrix and mvpMatrix as scratch state. Each draw
 * restarts them from savedMatrix, rebuilds the model transform and combines it with camera.f
 * before uploading it as u_projTrans. Placement comes from screenSize, segmentCount, the radii and
 * cells data, the theme colours and the scale and position values read from the labels.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

// Drawing routines for the speed mask, the circle rings,
// the left and right border arcs and the segmented borders of the game screen.
public class GameScreen implements com.badlogic.gdx.Screen {
    /**
     * When tweenManager.a(activeBlock) is true, drawSpeedMask reads this label's top margin in
     * place of blockSpeedTime.
     */
    Label activeBlock;
    /**
     * Progress in drawSpeedMask is (blockSpeedTime - centerOffset) / (blockSpeedLimit -
     * centerOffset). The limit must differ from centerOffset, or the division yields infinity or
     * NaN.
     */
    private float blockSpeedTime;
    private float blockSpeedLimit;
    private float centerOffset;
    boolean hasInput, paused, active2, canScore;
    int dragIndex;
    /**
     * The ratio 520 / 640 = 0.8125 is raised to powers in drawCircleRings. Cubed it gives the ring
     * scale, about 0.536. To the 13th power and times 640 it gives the ring offset, about 43.0.
     */
    double baseRadius = 640.0;
    double baseHeight = 520.0;
    /**
     * With 4 segments each one spans 360 / 4 = 90 degrees, and the half-segment angle used to
     * centre arcs is 45.
     */
    float segmentCount = 4.0F;
    /**
     * Its first two components, halved, give the point (640, 360) that every ring and arc is
     * placed about.
     */
    private m screenSize = new m(1280.0F, 720.0F, 0.0F);
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private ThemeColors theme;
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private com.badlogic.gdx.assets.AssetManager assets;
    private Tile colorBlock;
    private Tile activeSegment;
    /**
     * Compared by exact == against cell radii in drawSegmentedBorders. The matching index picks a
     * mesh name from meshNames.
     */
    float radii[];
    /**
     * Indexed [p][u]. The first index p selects the angular segment, p * (360 / segmentCount)
     * degrees round. There must be at least one row, because cells[0].length is read.
     */
    Tile[][] cells;
    private ArrayMap<Integer,String> meshNames;
    /**
     * Scratch matrices shared by every draw method and overwritten on each call, so their contents
     * are not kept between draws.
     */
    Matrix4 modelMatrix, mvpMatrix, savedMatrix;
    /**
     * In drawCircleRings, fadeLabel.getX() widens the ring cut range and fadeLabel.getY()
     * stretches the x scale of the second ring pass.
     */
    Label backdrop, fadeLabel;
    /**
     * Its getScale() multiplies the model scale in every method except drawSpeedMask.
     */
    private Label finalLabel;

    /**
     * Draws the speed mask body with a circle position that tracks block progress, then a border
     * mesh turned by -90 at the right end. Both use the same colour as the backdrop label.
     */
    public void drawSpeedMask() {
        //enables z-test so only things in front are rendered
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        // enables blending
        Gdx.gl20.glEnable(3042);

        modelMatrix.set(savedMatrix);
        mvpMatrix.set(savedMatrix);
        modelMatrix.idt().scale(1, 1, 1).trn(backdrop.getX(), backdrop.getY(), 0);
        mvpMatrix = camera.f.cpy();
        mvpMatrix.mul(modelMatrix);

        float timerValRaw;
        // Worked values: blockSpeedTime equal to centerOffset gives velocity 0 and raw value 1,
        // and blockSpeedTime equal to blockSpeedLimit gives velocity 1 and raw value 0.
        float velocity = (blockSpeedTime - centerOffset) / (blockSpeedLimit - centerOffset);
        timerValRaw = 1 - velocity;
        if (tweenManager.a(activeBlock)) {
            timerValRaw = 1 - ((activeBlock.getMarginTop() - centerOffset) / (blockSpeedLimit - centerOffset));

        }
        // Maps the raw value onto a 408-unit span starting 189 left of the backdrop. Raw 0 gives x
        // - 189, raw 0.5 gives x + 15 and raw 1 gives x + 219.
        float timerVal = backdrop.getX() - 189;
        timerVal += timerValRaw * 408;

        b_2 theColor = backdrop.getColor();

        m ma = new m();
        // The camera.b result for (timerVal, 1, 1) becomes u_circleposrad, so the mask circle's
        // horizontal position follows timerVal.
        m sphere1 = camera.b(new m(timerVal, 1, 1));

        // Without both the shader and the texture asset nothing is drawn, and only the GL state is
        // toggled.
        if (assets.isLoaded("shader/speedmask", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/speedmask", q.class));
            batch.a();

            assets.get("shader/speedmask", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask", q.class).a("u_color", theColor.I, theColor.J, theColor.K, theColor.L);
            assets.get("shader/speedmask", q.class).a("u_texture", 0);
            assets.get("shader/speedmask", q.class).a("u_circleposrad", sphere1);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            // The mesh is drawn only when assets.c reports it, so a missing mesh is skipped rather
            // than failing.
            if (assets.isLoaded("speedmainbody")) {
                assets.get("speedmainbody", i.class).a(assets.get("shader/speedmask", q.class), 4);
            }

            // Second draw with axis (0, 0, 1), angle -90 and an offset of backdrop x + 189, which
            // lies inside the timer span above.
            modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(backdrop.getX() + 189, backdrop.getY(), 0);
            mvpMatrix = camera.f.cpy();
            mvpMatrix.mul(modelMatrix);

            // Only the matrix and colour are uploaded again. u_texture keeps the unit set for the
            // body draw.
            assets.get("shader/speedmask", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/speedmask", q.class).a("u_color", theColor.I, theColor.J, theColor.K, theColor.L);

            if (assets.isLoaded("buttoncircleborder")) {
                assets.get("buttoncircleborder", i.class).a(assets.get("shader/speedmask", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);

        }

        // Both states end disabled whatever they were on entry, so callers must not rely on them
        // afterwards.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the ring layer in two passes over scorecirclemesh. The first uses shader/circlemask2
     * with a vertical cut range and a circle position. The second uses shader/circleseg with an
     * extra x stretch from fadeLabel.getY().
     */
    public void drawCircleRings() {
        b_2 darkShade2;
        float testRad;
        m sphere2, sphere7, topPointCut, bottomPointCut;
        m movePos1;
        Matrix4 scalar;
        double scale;
        com.badlogic.gdx.math.Vector2 cutrange;
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("shader/circlemask2", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // About 0.0673 * 640 = 43.0 for the default radius and height.
            double ringOffset = Math.pow((baseHeight / baseRadius), 13) * baseRadius;
            Object sphere1 = m.X;

            sphere2 = camera.b(new m(screenSize.x / 2, (float) (screenSize.y / 2 + ringOffset), 1));
            sphere7 = camera.b(new m(screenSize.x / 2, (float) (screenSize.y / 2 - ringOffset), 1));
            new m(sphere2.y, sphere7.y, 0);

            // vertical range outside of which the ring mask is cut off
            testRad = (float) ((float) Math.pow((baseHeight / baseRadius), 13) * baseRadius);
            // testRad equals ringOffset, and the bounds are pushed outward by fadeLabel.getX().
            // With getX() = 0 the points sent to camera.b are y = 403.0 and y = 317.0.
            topPointCut = camera.b(new m(screenSize.x / 2, (float) (screenSize.y / 2) + testRad + fadeLabel.getX(), 1));
            bottomPointCut = camera.b(new m(screenSize.x / 2, (float) (screenSize.y / 2) - testRad - fadeLabel.getX(), 1));

            cutrange = new com.badlogic.gdx.math.Vector2(topPointCut.y, bottomPointCut.y);

            Object baseColor = b_2.a;
            b_2 theColor2 = theme.ringColor;

            // A separate colour with the same four components as theme.ringColor, used for every
            // ring uniform in both passes.
            darkShade2 = new b_2(
                    theColor2.I,
                    theColor2.J,
                    theColor2.K,
                    theColor2.L);
            // The first pass uploads camera.f unchanged, with no model transform.
            assets.get("shader/circleseg", q.class).a("u_projTrans", camera.f);

            assets.get("shader/circleseg", q.class).a("u_color", darkShade2.I, darkShade2.J, darkShade2.K, darkShade2.L);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            if (assets.isLoaded("backlinesmesh")) {
            }

            batch.b();
            batch.a((q) null);

            // The depth test and blending are enabled again before the mask pass begins.
            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.a(assets.get("shader/circlemask2", q.class));
            batch.a();

            final int maxScale = 3;
            int minScale = 3;
            final int layers = 1;

            // With maxScale 3, minScale 3 and layers 1, the loop runs exactly once, with sss = 3.
            // Raising maxScale or layers adds smaller rings at higher powers.
            for (int sss = maxScale; sss > minScale - layers; sss--) {

                // 0.8125 cubed is about 0.5364.
                scale = (Math.pow((baseHeight / baseRadius), sss));

                modelMatrix.set(savedMatrix);
                mvpMatrix.set(savedMatrix);

                mvpMatrix = camera.f.cpy();
                m circleposrad2;
                // Only the x scale carries finalLabel.getScale(), so that value stretches the ring
                // horizontally while y stays at scale.
                scalar = modelMatrix.idt().scale((float) scale * 1 * finalLabel.getScale(), (float) (1 * scale), 1);
                modelMatrix.trn(screenSize.x / 2, screenSize.y / 2, 0);
                mvpMatrix.mul(modelMatrix);

                new m();
                new m();
                new m();
                new m();
                movePos1 = (camera.b(new m(screenSize.x / 2, screenSize.y / 2, 1)));
                // The edge lies 640 * scale - 3 left of centre. For scale 0.5364 that is about
                // 340.3, giving x about 299.7 before camera.b.
                m edgePoint = camera.b(new m(screenSize.x / 2 - ((float) (640 * scale - 3)), screenSize.y / 2, 1));

                // circle center and its on-screen radius
                circleposrad2 = new m(movePos1.x, movePos1.y, movePos1.x - edgePoint.x);

                assets.get("shader/circlemask2", q.class).a("u_projTrans", mvpMatrix);
                assets.get("shader/circlemask2", q.class).a("u_color", darkShade2.I, darkShade2.J, darkShade2.K, darkShade2.L);
                assets.get("shader/circlemask2", q.class).a("u_texture", 0);
                // Uploads the vertical bounds from topPointCut and bottomPointCut.
                assets.get("shader/circlemask2", q.class).a("u_cutrange", cutrange);
                assets.get("shader/circlemask2", q.class).a("u_circleposrad", circleposrad2);

                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", i.class).a(assets.get("shader/circlemask2", q.class), 4);
                }

            }

            batch.e();
            batch.b();
            batch.a((q) null);

            // The states are reset between passes, so the second pass starts with the same
            // settings as the first.
            Gdx.gl20.glDisable(2929);
            Gdx.gl20.glDisable(3042);

            Gdx.gl20.glEnable(2929);
            Gdx.gl20.glBlendFunc(770, 771);
            Gdx.gl20.glEnable(3042);

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // Same single iteration as the mask pass. The two loops must keep matching bounds so
            // each mask ring has its segment ring.
            for (int sss = maxScale; sss > minScale - layers; sss--) {

                scale = (Math.pow((baseHeight / baseRadius), sss));

                modelMatrix.set(savedMatrix);
                mvpMatrix.set(savedMatrix);

                mvpMatrix = camera.f.cpy();

                // The x scale is further multiplied by fadeLabel.getY(). With getY() equal to 1
                // this matches the mask pass transform.
                scalar = modelMatrix.idt().scale((float) scale * fadeLabel.getY() * finalLabel.getScale(), (float) (1 * scale), 1);
                modelMatrix.trn(screenSize.x / 2, screenSize.y / 2, 0);
                mvpMatrix.mul(modelMatrix);

                assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
                assets.get("shader/circleseg", q.class).a("u_color", darkShade2.I, darkShade2.J, darkShade2.K, darkShade2.L);
                assets.get("shader/circleseg", q.class).a("u_texture", 0);

                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

                if (assets.isLoaded("scorecirclemesh")) {
                    assets.get("scorecirclemesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }
            batch.e();

            batch.b();
            batch.a((q) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the left border arc and then the body arc in the colour of the active segment. Both
     * are scaled evenly by the active segment's radius times finalLabel.getScale().
     */
    public void drawBorderArcLeft() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            modelMatrix.set(savedMatrix);
            mvpMatrix.set(savedMatrix);

            mvpMatrix = camera.f.cpy();
            // The angle is -180 - (360 / segmentCount) / 2. With 4 segments that is -180 - 45 =
            // -225.
            modelMatrix = modelMatrix.idt().scale(activeSegment.getRadius() * finalLabel.getScale(),
                    activeSegment.getRadius() * finalLabel.getScale(), 1f).rotate(new m(0, 0, 1), -180f - (360f / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);

            b_2 color = theme.borderColor;

            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }
            // getColorIndex() must be a valid index into theme.segmentColors, or Java throws
            // ArrayIndexOutOfBoundsException.
            color = theme.segmentColors[activeSegment.getColorIndex()];
            mvpMatrix = camera.f.cpy();
            // the body arc is drawn at a fixed angle
            modelMatrix = modelMatrix.idt().scale(activeSegment.getRadius() * finalLabel.getScale(),
                    activeSegment.getRadius() * finalLabel.getScale(), 1f).rotate(new m(0, 0, 1), -222.35297f).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Mirrors drawBorderArcLeft. Both angles are 180 degrees from the left version: -45 against
     * -225 for the border, and -42.352943 against -222.35297 for the body.
     */
    public void drawBorderArcRight() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            modelMatrix.set(savedMatrix);
            mvpMatrix.set(savedMatrix);

            mvpMatrix = camera.f.cpy();
            // 0 - (360 / segmentCount) / 2 gives -45 with 4 segments.
            modelMatrix = modelMatrix.idt().scale(activeSegment.getRadius() * finalLabel.getScale(),
                    activeSegment.getRadius() * finalLabel.getScale(), 1f).rotate(new m(0, 0, 1), 0 - (360f / segmentCount) / 2).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);

            b_2 color = theme.borderColor;

            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            if (assets.isLoaded("bordermesh")) {
                assets.get("bordermesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }
            color = theme.segmentColors[activeSegment.getColorIndex()];
            mvpMatrix = camera.f.cpy();
            // the body arc is drawn at a fixed angle
            modelMatrix = modelMatrix.idt().scale(activeSegment.getRadius() * finalLabel.getScale(),
                    activeSegment.getRadius() * finalLabel.getScale(), 1f).rotate(new m(0, 0, 1), -42.352943f).trn(screenSize.x / 2, screenSize.y / 2, 0);
            mvpMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
            assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);

            if (assets.isLoaded("lrbodymesh")) {
                assets.get("lrbodymesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            batch.e();
            batch.b();
            batch.a((q) null);

        }

        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws a border for every active cell, turned by its segment index and by colorBlock's
     * rotation. Each border takes a named per-radius mesh or the shared bordermesh scaled to the
     * cell's radius.
     */
    public void drawSegmentedBorders() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // u runs over the second index and p over the first, so both loops cover every cell.
            // Only p affects the angle.
            for (int u = 0; u < cells[0].length; u++) {
                for (int p = 0; p < cells.length; p++) {

                    if (cells[p][u].isActive()) {
                        // Exact == comparison, so the radius and border radius must match exactly
                        // to count as a border cell.
                        if (cells[p][u].getRadius() == cells[p][u].getBorderRadius()) {
                            //if border sphere, draw segs
                            int vary = 0;
                            boolean truthy = false;
                            // The loop has no break, so if radii holds the same value more than
                            // once, the last matching index wins.
                            for (int i = 0; i < radii.length; i++) {
                                if (radii[i] == cells[p][u].getRadius()) {
                                    vary = i;
                                    truthy = true;
                                }
                            }
                            if (truthy) {
                                modelMatrix.set(savedMatrix);
                                mvpMatrix.set(savedMatrix);

                                mvpMatrix = camera.f.cpy();
                                // The angle is rotation - p * 90 - 45 with 4 segments. With
                                // rotation 0, p = 0 to 3 give -45, -135, -225 and -315. The scale
                                // is finalLabel.getScale() alone, without the cell radius.
                                modelMatrix = modelMatrix.idt().scale((float) (1 * finalLabel.getScale()), (float) (1 * finalLabel.getScale()), 1f).rotate(new m(0, 0, 1), colorBlock.getRotation() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                                mvpMatrix.mul(modelMatrix);

                                b_2 color = new b_2(theme.borderColor);

                                assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
                                assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
                                assets.get("shader/circleseg", q.class).a("u_texture", 0);

                                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

                                // The mesh name comes from meshNames keyed by the matching index
                                // into radii.
                                assets.get(meshNames.get(vary), i.class).a(assets.get("shader/circleseg", q.class), 4);

                            } else {
                                // A border cell whose radius is not in radii falls back to the
                                // same bordermesh drawing as a non-border cell.
                                modelMatrix.set(savedMatrix);
                                mvpMatrix.set(savedMatrix);

                                mvpMatrix = camera.f.cpy();
                                modelMatrix = modelMatrix.idt().scale((float) (1 * cells[p][u].getRadius() * finalLabel.getScale()), (float) (1 * cells[p][u].getRadius() * finalLabel.getScale()), 1f).rotate(new m(0, 0, 1), colorBlock.getRotation() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                                mvpMatrix.mul(modelMatrix);

                                b_2 color = new b_2(theme.borderColor);

                                assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
                                assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
                                assets.get("shader/circleseg", q.class).a("u_texture", 0);
                                assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

                                if (assets.isLoaded("bordermesh")) {
                                    assets.get("bordermesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
                                }
                            }

                        } else {
                            // A non-border cell draws bordermesh scaled evenly by its radius times
                            // finalLabel.getScale(), at the segment angle.
                            modelMatrix.set(savedMatrix);
                            mvpMatrix.set(savedMatrix);

                            mvpMatrix = camera.f.cpy();
                            modelMatrix = modelMatrix.idt().scale((float) (1 * cells[p][u].getRadius() * finalLabel.getScale()), (float) (1 * cells[p][u].getRadius() * finalLabel.getScale()), 1f).rotate(new m(0, 0, 1), colorBlock.getRotation() - p * (360f / segmentCount) - ((360f / segmentCount) / 2)).trn(screenSize.x / 2, screenSize.y / 2, 0);
                            mvpMatrix.mul(modelMatrix);

                            b_2 color = new b_2(theme.borderColor);

                            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
                            assets.get("shader/circleseg", q.class).a("u_color", color.I, color.J, color.K, color.L);
                            assets.get("shader/circleseg", q.class).a("u_texture", 0);
                            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

                            if (assets.isLoaded("bordermesh")) {
                                assets.get("bordermesh", i.class).a(assets.get("shader/circleseg", q.class), 4);
                            }
                        }
                    }
                }
            }

            batch.e();
            batch.b();
            batch.a((q) null);


        }

        // As in the other methods, the depth test and blending are left disabled.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);

    }
}
