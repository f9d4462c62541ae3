package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/*
 * Draws the circular button rings, power-up markers and hand hints with the
 * circle-segment shader.
 */
public class RingRenderer implements n {
    boolean active2;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private j camera;
    private e assets;
    Matrix4 transform2, projection, viewMatrix;
    Label leftOrb, anchor3, exitArea, bottomGroup, anchor2;
    IntArray highlightIndices, dropIds;

    /**
     * Draws the button rings, the row of power-up slot markers and, when bottomGroup's state is
     * exactly 0, the hand hints, all offset horizontally by layout.d. GL depth test and blending
     * are switched on for the draw and always switched off on return.
     */
    public void drawButtons(final com.badlogic.gdx.math.Vector2 layout) {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        // Nothing is drawn unless both the circle-segment shader and the texture pass this check.
        // The GL enable and disable calls outside the block still run either way.
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            // Base x is anchor2.getX() + layout.d + 450. For example, with anchor2 at 0 and
            // layout.d at 0, the slot markers sit at 390, 450 and 510, the rotated circle at 525.6
            // and the thin border strip at 350, all at y 400.
            transform2.idt().scale(0.4f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            // Each mesh draws with the u_projTrans value uploaded last. Every transform change
            // must be followed by recomputing projection and uploading it again, or the next mesh
            // lands where the previous one did.
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", m.class).e();
            // u_color is uniform state too. Each draw uses the colour set most recently before it.
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // The circle is rotated -90 degrees about z and sits 75.6 to the right of the main
            // border.
            transform2.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(anchor2.getX() + layout.x + 450f + 75.6f, 400, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", theme.buttonBodyColor.I, theme.buttonBodyColor.J, theme.buttonBodyColor.K, theme.buttonBodyColor.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // Each slot marker is the same mesh drawn twice at one centre: first at 1.2 scale in
            // the ring colour, then at 1.0 in the fill colour. The larger first pass shows as a
            // ring around the fill.
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f - 60, 400, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f - 60, 400, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupFillColor.I, theme.powerupFillColor.J, theme.powerupFillColor.K, theme.powerupFillColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // The leftmost marker is always drawn. The one at base x appears when level is at most
            // 1, and the one at base + 60 when level is at most 0. So level 2 or more shows one
            // marker, level 1 shows two, and 0 or below shows three.
            if (bottomGroup.getLevel() <= 1f) {
                transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f, 400, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.powerupFillColor.I, theme.powerupFillColor.J, theme.powerupFillColor.K, theme.powerupFillColor.L);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            if (bottomGroup.getLevel() <= 0f) {
                transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor2.getX() + layout.x + 450f + 60, 400, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(1f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f + 60, 400, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.powerupFillColor.I, theme.powerupFillColor.J, theme.powerupFillColor.K, theme.powerupFillColor.L);
                if (assets.isLoaded("powerupcirclemesh"))
                    assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            // The border mesh is scaled to 0.045 in x, so only a narrow vertical strip of it
            // shows, at base + 60 - 160.
            transform2.idt().scale(0.045f, 1f, 1f).trn(anchor2.getX() + layout.x + 450f + 60 - 160f, 400, 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // This is an exact float comparison, so the hints show only when the state is exactly
            // 0.
            if (bottomGroup.getState() == 0f) {
                // The same border mesh is drawn twice at one point, rotated +90 and then -90
                // degrees, at 0.6 times bottomGroup's scale.
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, 90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f, 218, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.hintRingColor.I, theme.hintRingColor.J, theme.hintRingColor.K, theme.hintRingColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, -90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f, 218, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.hintRingColor.I, theme.hintRingColor.J, theme.hintRingColor.K, theme.hintRingColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                // The hand is scaled by size * 20. For example, a size of 2 draws it at 40 times
                // the mesh size, at y 200, just below the rings at y 218.
                transform2.idt().scale(bottomGroup.getSize() * 20, bottomGroup.getSize() * 20, 1f).rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX(), 200, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handColor.I, theme.handColor.J, theme.handColor.K, theme.handColor.L);
                if (assets.isLoaded("handlogo"))
                    assets.get("handlogo", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                // This second ring pair sits 200 to the left of the first.
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, 90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f - 200f, 218, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.hintRingColor.I, theme.hintRingColor.J, theme.hintRingColor.K, theme.hintRingColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                transform2.idt().scale(bottomGroup.getScale() * 0.6f, bottomGroup.getScale() * 0.6f, 1f).rotate(0, 0, 1, -90)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 13f - 200f, 218, 0);
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.hintRingColor.I, theme.hintRingColor.J, theme.hintRingColor.K, theme.hintRingColor.L);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                // Mirrored hand on the left side
                transform2.idt().scale(-1f, 1f, 1f).scale(bottomGroup.getSize() * 20, bottomGroup.getSize() * 20, 1f).rotate(0, 0, 1, 0)
                        .trn(anchor2.getX() + layout.x + bottomGroup.getX() - 200f - 25, 200, 0);
                // The mirrored hand's two scale calls compose to an x scale of -(size * 20). It
                // sits 225 left of the right hand, 25 beyond the left ring pair's offset.
                projection = camera.f.cpy();
                projection.mul(transform2);
                assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
                assets.get("shader/circleseg", q.class).a("u_color", theme.handColor.I, theme.handColor.J, theme.handColor.K, theme.handColor.L);
                if (assets.isLoaded("handlogo"))
                    assets.get("handlogo", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }
            // After the batch ends, its shader is reset to none, so later users of the batch do
            // not keep the circle-segment shader.
            batch.b();
            batch.a((q) null);
        }
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    /**
     * Draws two pairs of power-up markers. The last two highlightIndices entries go left of
     * leftOrb, and the last two dropIds entries go right of anchor3. highlightIndices needs at
     * least three entries and dropIds at least two, or the reads go out of range. Every value read
     * must be a valid index into theme.powerupColors.
     */
    public void drawPowerups() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {
            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();
            transform2.set(viewMatrix);
            projection.set(viewMatrix);

            // The third-last entry is read as well, but its value is not used
            int i = highlightIndices.get(highlightIndices.size - 3);
            // The second-last entry is drawn 100 to the left of leftOrb.
            i = highlightIndices.get(highlightIndices.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(leftOrb.getX() - 100f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", m.class).e();
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() - 100f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            // The fill colour comes from the indexed entry, while the ring colour stays the shared
            // powerupRingColor.
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[i].I, theme.powerupColors[i].J, theme.powerupColors[i].K, theme.powerupColors[i].L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // The most recent entry goes furthest out, 160 left. For example, with leftOrb at x
            // 300 the markers sit at 200 and 140.
            i = highlightIndices.get(highlightIndices.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(leftOrb.getX() - 160f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(leftOrb.getX() - 160f, leftOrb.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[i].I, theme.powerupColors[i].J, theme.powerupColors[i].K, theme.powerupColors[i].L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            // The drop markers mirror the highlight pair to the right of anchor3: the second-last
            // entry at +100 and the last at +160.
            i = dropIds.get(dropIds.size - 2);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor3.getX() + 100f, anchor3.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor3.getX() + 100f, anchor3.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[i].I, theme.powerupColors[i].J, theme.powerupColors[i].K, theme.powerupColors[i].L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            i = dropIds.get(dropIds.size - 1);
            transform2.idt().scale(1.2f, 1.2f, 1f).trn(anchor3.getX() + 160f, anchor3.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupRingColor.I, theme.powerupRingColor.J, theme.powerupRingColor.K, theme.powerupRingColor.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            transform2.idt().scale(1f, 1f, 1f).trn(anchor3.getX() + 160f, anchor3.getY(), 0);
            projection = camera.f.cpy();
            projection.mul(transform2);
            assets.get("shader/circleseg", q.class).a("u_projTrans", projection);
            assets.get("shader/circleseg", q.class).a("u_color", theme.powerupColors[i].I, theme.powerupColors[i].J, theme.powerupColors[i].K, theme.powerupColors[i].L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            batch.e();
            batch.b();
            batch.a((q) null);
        }
        // As in drawButtons, depth test and blending are turned off even when the asset check
        // failed and nothing was drawn.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

}
