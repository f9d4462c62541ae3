package com.jalnetor.enso.render;

import anim.util.Transition;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

/**
 * Draws HUD pieces with the "shader/circleseg" and "shader/distancefont" shaders and named mesh
 * and font assets. Every render method turns depth test and alpha blending on at entry and off at
 * exit, so callers always see both disabled afterwards, whatever the state was before.
 */
public class HudRenderer implements com.badlogic.gdx.Screen {
    boolean gameOver;
    boolean gameOverPending;
    boolean celebrationDisplayed;
    boolean ended;
    boolean fading;
    boolean warningActive;
    boolean warningFading;
    boolean glowing;
    int baseScore;
    int comboCount;
    int comboStep;
    int multiplier;
    boolean comboWave;
    float pendingScore;
    float pendingTime;
    Label leftTarget;
    Label comboLabel;
    private float baseX;
    private float baseY;
    private float glowAlpha;
    private float fadeAlpha;
    boolean hasTargets;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
    boolean isFrozen = false;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private ThemeColors palette;
    boolean directionReveal;
    private Transition tweenManager;
    private AssetManager assets;
    private GlyphLayout font;
    private Array<Label> activeSegments;
    private IntArray blockQueue;
    private IntArray blockQueue32;
    Matrix4 modelMatrix;
    Matrix4 projMatrix;
    Matrix4 baseMatrix;
    Label leftAnchor;
    Label leftBlock;
    Label ball;
    Label centerPoint;
    Label bottomLeft;
    Label blockRef;
    private Label activeNote;

    /**
     * Draws six discs: two slots from blockQueue near centerPoint and two from blockQueue32 near
     * bottomLeft. blockQueue must hold at least three entries, because size - 3 is read and
     * IntArray.get throws on a shorter array. blockQueue32 needs at least two entries. Every value
     * read must be a valid index into palette.blockColors.
     */
    public void renderPowerupCircles() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // Both the shader and the texture checks must pass, or no disc is drawn.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            modelMatrix.set(baseMatrix);
            projMatrix.set(baseMatrix);

            blockQueue.get(blockQueue.size - 3);
            int currentBlockType = blockQueue.get(blockQueue.size - 2);
            // Each slot is drawn twice at the same position. The first draw is at 1.2 scale in the
            // border colour, the second at 1.0 in the block colour, so the larger copy shows as a
            // rim around the block colour. Keep this order and the scale difference together.
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(centerPoint.getX() - 100, centerPoint.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            // The combined matrix is rebuilt for every disc. The uniform reads it at this point,
            // so each disc must set it again before its render call.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            // Each mesh draw has its own guard. When the mesh is absent, the uniforms are still
            // set and that slot is simply left empty.
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(centerPoint.getX() - 100, centerPoint.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[currentBlockType].r, palette.blockColors[currentBlockType].g, palette.blockColors[currentBlockType].b, palette.blockColors[currentBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The last entry sits 60 units further left than the entry before it, at x - 160
            // against x - 100.
            int nextBlockType = blockQueue.get(blockQueue.size - 1);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(centerPoint.getX() - 160, centerPoint.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(centerPoint.getX() - 160, centerPoint.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[nextBlockType].r, palette.blockColors[nextBlockType].g, palette.blockColors[nextBlockType].b, palette.blockColors[nextBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The bottom pair runs the other way: the second-to-last entry is at x + 100 and the
            // last at x + 160.
            int leftBlockType = blockQueue32.get(blockQueue32.size - 2);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(bottomLeft.getX() + 100, bottomLeft.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(bottomLeft.getX() + 100, bottomLeft.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[leftBlockType].r, palette.blockColors[leftBlockType].g, palette.blockColors[leftBlockType].b, palette.blockColors[leftBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            int rightBlockType = blockQueue32.get(blockQueue32.size - 1);
            modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(bottomLeft.getX() + 160, bottomLeft.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(bottomLeft.getX() + 160, bottomLeft.getY(), 0f);
            projMatrix = camera.f.cpy();
            projMatrix.mul(modelMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.blockColors[rightBlockType].r, palette.blockColors[rightBlockType].g, palette.blockColors[rightBlockType].b, palette.blockColors[rightBlockType].a);
            if (assets.isLoaded("powerupcirclemesh")) {
                Mesh mesh = assets.get("powerupcirclemesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        // This also runs when either check above fails. In that case nothing was drawn, but both
        // flags still end up disabled.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws leftTarget's value as whole-number text, coloured from leftTarget and aligned against
     * leftAnchor. The draw happens only when the font asset passes the check.
     */
    public void renderSpeedText() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // The value is truncated toward zero, so 87.9 shows as "87" and -2.5 as "-2".
        String speedText = String.valueOf((int) (leftTarget.getValue()));

        if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(leftTarget.getScale());
            font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), speedText);

            batch.a(assets.get("shader/distancefont", ShaderProgram.class));
            batch.a(camera.f);
            batch.a();

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(leftTarget.getRed(), leftTarget.getGreen(), leftTarget.getBlue(), leftTarget.getAlpha());
            // The text is right aligned to anchor x + 114 (189 - 75). For example, text 40 wide
            // starts at anchor x + 74. Adding half the height to y centres it vertically on the
            // anchor.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, speedText, leftAnchor.getX() + (189) - 75 - font.width, leftAnchor.getY() + font.height / 2f);

            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Shows the dotted placeholder in place of the speed value, using the same font, colour and
     * right alignment as renderSpeedText.
     */
    public void renderPlaceholderText() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        String placeholder = "-  -  -";

        if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(leftTarget.getScale());
            font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), placeholder);

            batch.a(assets.get("shader/distancefont", ShaderProgram.class));
            batch.a(camera.f);
            batch.a();

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(leftTarget.getRed(), leftTarget.getGreen(), leftTarget.getBlue(), leftTarget.getAlpha());
            // The layout is measured on the dash string, but the dotted string of the same length
            // is drawn. The right alignment therefore follows the dash width. The extra 14 sets
            // the dots higher than the digits drawn by renderSpeedText.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, "." + " " + " " + "." + " " + " " + ".", leftAnchor.getX() + (189) - 75 - font.width, leftAnchor.getY() + (font.height / 2f) + 14);

            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws every visible, unfinished segment in activeSegments using its own colour and scale,
     * multiplied by activeNote's scale. Afterwards it drops finished segments from the array.
     */
    public void renderNotes() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // This is kept so it can be handed back after the loop, which passes each segment's
        // modelMatrix to the batch.
        Matrix4 oldTransformMatrix = batch.f().a();

        for (Iterator<Label> iter = activeSegments.iterator(); iter.hasNext(); ) {
            if (iter != null) {
                Label segment = iter.next();
                // Invisible segments are only skipped here. They stay in the array unless they are
                // finished.
                if (!segment.isVisible() || segment.isFinished()) continue;
                modelMatrix.set(baseMatrix);
                projMatrix.set(baseMatrix);

                if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
                    font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), segment.getText());
                    modelMatrix.set(baseMatrix);
                    // The scaled text is centred on the segment position. For example, with
                    // font.width 60 and segment scale 0.5, x shifts left by 60 * 0.25 = 15. With
                    // font.height 20, y shifts up by 5. The text is measured first because width
                    // and height feed this translation.
                    modelMatrix.idt().scale(segment.getScale() * 1f * activeNote.getScale(), segment.getScale() * 1f * activeNote.getScale(), 1.0f).trn((screenSize.x / 2) + (segment.getX() - (font.width * (segment.getScale() / 2))), (screenSize.y / 2) + (segment.getY() + (font.height * (segment.getScale() / 2))), 0f);
                    batch.a(assets.get("shader/distancefont", ShaderProgram.class));
                    batch.b(modelMatrix);
                    batch.a();
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(segment.getRed(), segment.getGreen(), segment.getBlue(), segment.getAlpha());
                    // The text is drawn at 0,0 because its whole placement lives in modelMatrix.
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, segment.getText(), 0f, 0f);

                    batch.b();
                    batch.a((ShaderProgram) null);
                }
            }
        }
        batch.b(oldTransformMatrix);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        // Removal is a separate pass that runs after drawing and after the batch matrix is handed
        // back. Finished segments leave activeSegments even when the draw loop skipped them as
        // invisible, and nothing is removed while the draw loop is still walking the array.
        for (Iterator<Label> iter = activeSegments.iterator(); iter.hasNext(); ) {
            if (iter != null) {
                Label segment = iter.next();
                if (segment.isFinished()) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Draws the score frame around leftAnchor, all in palette.borderColor. It consists of the main
     * border mesh, three speedcircleborder pieces and two cornermesh bars.
     */
    public void renderScoreBorder() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // These locals shadow the fields of the same name, so this method never changes the shared
        // baseMatrix or projMatrix fields. renderPowerupCircles and renderNotes do write to those
        // fields.
        Matrix4 baseMatrix = new Matrix4();
        new Matrix4();

        baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(leftAnchor.getX(), leftAnchor.getY(), 0f);
        Matrix4 projMatrix = camera.f.cpy();
        projMatrix.mul(baseMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("scoremainborder")) {
                Mesh mesh = assets.get("scoremainborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Relative to the anchor, one circle piece goes at x - 189 with angle 90, and two go
            // at x + 154 with angles -90 and 90. renderSpeedBorder mirrors this layout.
            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftAnchor.getX() - 189, leftAnchor.getY(), 0f);
            Matrix4 projMatrix1 = camera.f.cpy();
            projMatrix1.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftAnchor.getX() + 154, leftAnchor.getY(), 0f);
            Matrix4 projMatrix3 = camera.f.cpy();
            projMatrix3.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftAnchor.getX() + 154, leftAnchor.getY(), 0f);
            Matrix4 projMatrix5 = camera.f.cpy();
            projMatrix5.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix5);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // The two corner bars use 2 by 9 factors and sit 5 units either side of x + 154, so
            // they are 10 apart.
            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftAnchor.getX() + 154 - 5, leftAnchor.getY(), 0f);
            Matrix4 projMatrix7 = camera.f.cpy();
            projMatrix7.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftAnchor.getX() + 154 + 5, leftAnchor.getY(), 0f);
            Matrix4 projMatrix8 = camera.f.cpy();
            projMatrix8.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix8);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.r, palette.borderColor.g, palette.borderColor.b, palette.borderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the speed frame around leftBlock in palette.speedBorderColor. Its layout mirrors
     * renderScoreBorder: the single circle piece is at x + 189 with angle -90, the pair is at x -
     * 154 with angles 90 and -90, and the corner pieces are on the -154 side.
     */
    public void renderSpeedBorder() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // The locals shadow the fields here as well, so the shared matrices stay untouched.
        Matrix4 baseMatrix = new Matrix4();
        new Matrix4();

        baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(leftBlock.getX(), leftBlock.getY(), 0f);
        Matrix4 projMatrix = camera.f.cpy();
        projMatrix.mul(baseMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedmainborder")) {
                Mesh mesh = assets.get("speedmainborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftBlock.getX() + 189, leftBlock.getY(), 0f);
            Matrix4 projMatrix1 = camera.f.cpy();
            projMatrix1.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, 90).trn(leftBlock.getX() - 154, leftBlock.getY(), 0f);
            Matrix4 projMatrix3 = camera.f.cpy();
            projMatrix3.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            baseMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0f, 0f, 1f, -90).trn(leftBlock.getX() - 154, leftBlock.getY(), 0f);
            Matrix4 projMatrix5 = camera.f.cpy();
            projMatrix5.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix5);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);

            if (assets.isLoaded("speedcircleborder")) {
                Mesh mesh = assets.get("speedcircleborder", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // This bar is raised 7 units, unlike the centred corner bars in renderScoreBorder.
            baseMatrix.idt().scale(2, 9, 1.0f).trn(leftBlock.getX() - 154, leftBlock.getY() + 7, 0f);
            Matrix4 projMatrix7 = camera.f.cpy();
            projMatrix7.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            // Keep the call order as written. Here the 45 step comes before the scale step, and
            // with the non-uniform 2.2 by 7 factors, swapping the two steps would change the
            // shape. The piece sits 5 right of and 5 below the x - 154 point.
            baseMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7.0f, 1.0f).trn(leftBlock.getX() - 154 + 5, leftBlock.getY() - 5, 0f);
            Matrix4 projMatrix14 = camera.f.cpy();
            projMatrix14.mul(baseMatrix);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projMatrix14);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.speedBorderColor.r, palette.speedBorderColor.g, palette.speedBorderColor.b, palette.speedBorderColor.a);
            if (assets.isLoaded("cornermesh")) {
                Mesh mesh = assets.get("cornermesh", Mesh.class);
                mesh.render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            batch.e();
            batch.b();
            batch.a((ShaderProgram) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public Label getLeftTarget() {
        return leftTarget;
    }

    public Label getRightTarget() {
        return leftBlock;
    }

    public float getBaseX() {
        return baseX;
    }

    public float getBaseY() {
        return baseY;
    }

    public float getGlowAlpha() {
        return glowAlpha;
    }

    public float getFadeAlpha() {
        return fadeAlpha;
    }

    public int getMultiplier() {
        return comboStep;
    }

    public Label getCurrentNote() {
        return comboLabel;
    }

    public Label getLastNote() {
        return blockRef;
    }

    public Label getTopNote() {
        return ball;
    }

    public boolean isCurrentNoteAnimating() {
        return tweenManager.isAnimating(comboLabel);
    }
}
