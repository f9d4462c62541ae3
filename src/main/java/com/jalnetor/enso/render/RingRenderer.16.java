package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.GameMode;

/**
 * Renders the ring for the sun, drop and round modes, taking its state from anchor, dropData or
 * controls depending on mode.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

    Board anchor;
    HudRenderer dropData;
    GameScreen controls;
    private GameMode mode;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.assets.AssetManager assets;
    private AudioManager audioManager;

    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSequenceD, dropSegment, overlay;
    com.badlogic.gdx.scenes.scene2d.ui.Button exitToggle;

    private ThemeColors theme;
    private float bodyX, bodyY;
    float currentSpeed;
    int anchor1;
    int counter, pageTotal;
    IntArray highlightIndices, dropIds;
    boolean completed, active2, busy;
    Label cellAnchor, closeArea, bottomLeftButton;
    Tile background;
    Label cellAnchor2, cellAnchor4, cellAnchor5, exitArea, cursor, anchor3;
    /**
     * These two values are only used as the ratio 520/640 = 0.8125 to scale the body meshes in
     * drawSegments3.
     */
    double baseWidth = 640.0;
    double baseHeight = 520.0;

    /**
     * Volume is the saved percentage divided by 100, so a setting of 75 gives 0.75. Sun plays four
     * swipes, while drop and round play five. Any other mode plays nothing.
     */
    public void playSwipeSounds () {

        if (mode == GameMode.sun) {
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            // The sweep plays only when the check on exitToggle passes.
            if (exitToggle.x()) {
                audioManager.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.9f);
            }
        } else if (mode == GameMode.drop) {
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.6f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            if (exitToggle.x()) {
                audioManager.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.9f);
            }
        } else if (mode == GameMode.round) {
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.6f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            audioManager.playSound("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            if (exitToggle.x()) {
                audioManager.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.9f);
            }
        }
    }

    Matrix4 transform2, projection;

    // Draws the ring segments, the centre pieces, the button borders and the hand logos with the circle segment shader
    public void drawSegments3(com.badlogic.gdx.math.Vector2 pos) {
        // Depth test and blending are turned on for the whole pass. They are turned off at the end
        // even when the guarded block below is skipped.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: each result is source times its alpha plus destination times
        // one minus that alpha.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // A new Tile is made on every call, and its opacity is added to each quarter's rotation.
        Tile anchor2 = new Tile();

        // Nothing is drawn unless both checks on the circle segment shader and the texture pass.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // The centre mesh is drawn four times, 90 degrees apart, using segmentColors 0 to 3,
            // so the theme must hold at least four entries. 360 / 4.0f / 2.0f is 45, so with a
            // margin top of 0 and opacity of 0 the quarters sit at -45, 45, 135 and 225 degrees.
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + anchor2.getOpacity() - 360 / 4.0f / 2.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[0].I, theme.segmentColors[0].J, theme.segmentColors[0].K, theme.segmentColors[0].L);
            // u_texture is set once here, and the later draws in this pass rely on it.
            assets.get("shader/circleseg", ShaderProgram.class).a("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 90 + anchor2.getOpacity() - 360 / 4.0f / 2.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[1].I, theme.segmentColors[1].J, theme.segmentColors[1].K, theme.segmentColors[1].L);
            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 180 + anchor2.getOpacity() - 360 / 4.0f / 2.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[2].I, theme.segmentColors[2].J, theme.segmentColors[2].K, theme.segmentColors[2].L);
            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 270 + anchor2.getOpacity() - 360 / 4.0f / 2.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.segmentColors[3].I, theme.segmentColors[3].J, theme.segmentColors[3].K, theme.segmentColors[3].L);
            assets.get("segcenter", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // seg1 and seg2 share one transform at margin top + 45, with no opacity term.
            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 45).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            // The theme colour is copied so that overwriting its fourth component with strokeWidth
            // leaves the shared palette entry unchanged.
            Color color1 = new Color(theme.paletteColors[6]);
            color1.L = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color1.I, color1.J, color1.K, color1.L);
            assets.get("seg1", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            projection = camera.f.cpy();
            transform2.idt().rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 45).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            Color color2 = new Color(theme.paletteColors[6]);
            color2.L = theme.strokeWidth;
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color2.I, color2.J, color2.K, color2.L);
            assets.get("seg2", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Scale is 0.8125^12 ≈ 0.083. The rotation adds 17 / 17.0f * 45 / 17.0f = 45/17 ≈
            // 2.65, so the angle is margin top + about 47.65.
            float factor = (float)Math.pow((baseHeight / baseWidth), 12);
            Color color3 = new Color(theme.paletteColors[1]);
            projection = camera.f.cpy();
            transform2.idt().scale(factor,factor,1f).rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 45 + 17 / 17.0f * 45 / 17.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color3.I, color3.J, color3.K, color3.L);
            // Each optional mesh is drawn only when the check on its name passes. The transform
            // and uniforms are still set either way.
            if (assets.isLoaded("lrbodymesh"))
                assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Scale is 0.8125^11 ≈ 0.102, slightly larger than the first body draw, and it uses
            // paletteColors[2] instead of [1].
            float factor2 = (float)Math.pow((baseHeight / baseWidth), 11);
            Color color4 = new Color(theme.paletteColors[2]);
            projection = camera.f.cpy();
            transform2.idt().scale(factor2,factor2,1f).rotate(new Vector3(0, 0, 1f),
                    cellAnchor2.getMarginTop() + 45 + 17f/17.0f*45/17.0f).trn(cellAnchor5.getX() + pos.x + 500.0f, cellAnchor5.getY() + 200.0f, 0.0f);
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", color4.I, color4.J, color4.K, color4.L);
            if (assets.isLoaded("lrbodymesh"))
                assets.get("lrbodymesh", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // A green of 0 selects the left button. The border is drawn twice at scale 0.6,
            // rotated +90 and -90 about the same point at x + 383, y 275.
            if (cellAnchor2.getBlue() > 0 && cellAnchor2.getGreen() == 0) {
                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(cellAnchor5.getX() + pos.x + 400.0f - 17f, 275, 0.0f);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(cellAnchor5.getX() + pos.x + 400.0f - 17f, 275, 0.0f);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // A negative x scale mirrors the left hand logo. Its size is 20 times red, so a red of
            // 0.5 gives a scale of 10, and a red of 0 gives zero size. The logo sits at x + 365, y
            // 250.
            transform2.idt().scale(-1.0f, 1.0f, 1f).scale(20 * cellAnchor2.getRed(), 20 * cellAnchor2.getRed(), 1f).rotate(0, 0, 1, 0).trn(cellAnchor5.getX() + pos.x + 400.0f - 35f, 250, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
            // The left hand logo is drawn only when green is 0. Its transform above is built
            // either way.
            if (cellAnchor2.getGreen() == 0 && assets.isLoaded("handlogo"))
                assets.get("handlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);


            // A green of 1 selects the right button, placed at x + 608, y 275. It uses the same
            // ±90 pair as the left side.
            if (cellAnchor2.getBlue() > 0 && cellAnchor2.getGreen() == 1) {
                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, 90).trn(cellAnchor5.getX() + pos.x + 625.0f - 17f, 275, 0.0f);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform2.idt().scale(0.6f, 0.6f, 1f).rotate(0, 0, 1, -90).trn(cellAnchor5.getX() + pos.x + 625.0f - 17f, 275, 0.0f);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonBorderColor.I, theme.buttonBorderColor.J, theme.buttonBorderColor.K, theme.buttonBorderColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // The right hand logo is not mirrored and sits at x + 625, y 250.
            transform2.idt().scale(20 * cellAnchor2.getRed(), 20 * cellAnchor2.getRed(), 1f).rotate(0, 0, 1, 0).trn(cellAnchor5.getX() + pos.x + 625.0f, 250, 0.0f);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.handLogoColor.I, theme.handLogoColor.J, theme.handLogoColor.K, theme.handLogoColor.L);
            if (cellAnchor2.getGreen() == 1 && assets.isLoaded("handlogo"))
                assets.get("handlogo", Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), 4);

            batch.b();
            batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * For each mode, the other two groups get a call to a() with no arguments. The mode's own
     * group receives panListener and is added to the stage. If the mode matches none of the three,
     * no group is touched, but setVisible(true) still runs.
     */
    public void loadState() {
        if (mode == GameMode.sun) {
            dropSegment.a();
            dropSequenceD.a();
            overlay.a(panListener);
            stage.b(overlay);
        } else if (mode == GameMode.drop) {
            overlay.a();
            dropSequenceD.a();
            dropSegment.a(panListener);
            stage.b(dropSegment);
        } else if (mode == GameMode.round) {
            dropSegment.a();
            overlay.a();
            dropSequenceD.a(panListener);
            stage.b(dropSequenceD);
        }
        setVisible(true);

        // Only the fields listed for the current mode are copied. Anything else keeps the value
        // from an earlier load: counter, exitArea and dropIds are refreshed only in drop mode, and
        // busy and anchor3 only in round mode.
        if (mode == GameMode.sun) {
            closeArea = anchor.getCloseArea();
            cursor = anchor.getCursor();
            currentSpeed = anchor.getCurrentSpeed();
            bodyX = anchor.getBodyX();
            bodyY = anchor.getBodyY();
            background = anchor.getBackground();
            anchor1 = anchor.getAnchor1();
            bottomLeftButton = anchor.getBottomLeftButton();
            completed = anchor.isCompleted();
            cellAnchor = anchor.getCellAnchor();
            // The list is cleared before copying, so indices from a previous load do not pile up.
            highlightIndices.clear();
            highlightIndices.addAll(anchor.getHighlightIndices());
            pageTotal = anchor.getPageTotal();
            active2 = anchor.isActive2();
        } else if (mode == GameMode.drop) {
            closeArea = dropData.getCloseArea();
            cursor = dropData.getCursor();
            currentSpeed = dropData.getCurrentSpeed();
            bodyX = dropData.getBodyX();
            bodyY = dropData.getBodyY();
            background = dropData.getBackground();
            anchor1 = dropData.getAnchor1();
            bottomLeftButton = dropData.getBottomLeftButton();
            completed = dropData.isCompleted();
            counter = dropData.getCounter();
            exitArea = dropData.getExitArea();
            cellAnchor = dropData.getCellAnchor();
            active2 = dropData.isActive2();
            highlightIndices.clear();
            highlightIndices.addAll(dropData.getHighlightIndices());
            // dropIds is cleared and refilled only here, so in other modes it keeps the last drop
            // data.
            dropIds.clear();
            dropIds.addAll(dropData.getDropIds());
            pageTotal = dropData.getPageTotal();
        } else if (mode == GameMode.round) {
            closeArea = controls.getCloseArea();
            cursor = controls.getCursor();
            currentSpeed = controls.getCurrentSpeed();
            bodyX = controls.getBodyX();
            bodyY = controls.getBodyY();
            background = controls.getBackground();
            anchor1 = controls.getAnchor1();
            bottomLeftButton = controls.getBottomLeftButton();
            completed = controls.isCompleted();
            cellAnchor = controls.getCellAnchor();
            busy = controls.isBusy();
            anchor3 = controls.getAnchor3();
            active2 = controls.isActive2();
            highlightIndices.clear();
            highlightIndices.addAll(controls.getHighlightIndices());
            pageTotal = controls.getPageTotal();
        }
    }
}
