package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws three fixed border pieces around exitArea and a row of up to ten segments running left
 * from it. How many segments appear, and which one follows the label, is decided only by counter.
 * Segment k sits 22 + 19 * (k - 1) units left of exitArea's x. For example, k = 1 is at 22, k = 2
 * at 41, and k = 10 at 193.
 */
public class RingRenderer implements n {

    int counter;
    boolean active2;
    private l batch;
    private ThemeColors theme;
	private j camera;
	private e assets;

    Label exitArea;
    Label arrowAnchor;

    /**
     * Requires exitArea, camera, theme, assets and batch to be non-null; exitArea is read before
     * any asset check. When counter is zero or negative, only the three border pieces are drawn.
     * When counter is above 10, all ten segments are drawn, but none is scaled or takes the
     * label's colour.
     */
    public void drawSegments ( ) {
        // Depth testing and blending are enabled here and disabled at the end of the method. That
        // pairing holds whether or not the asset branch below runs.
        Gdx.gl20.glEnable( GL20.GL_DEPTH_TEST );
        // Standard alpha blending: the result is src * alpha + dst * (1 - alpha). With a label
        // alpha of 0.25, a newest segment shows at 25% over 75% of what is behind it.
        Gdx.gl20.glBlendFunc( GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA );
        Gdx.gl20.glEnable( GL20.GL_BLEND );

        Matrix4 transform = new Matrix4();
        Matrix4 model = new Matrix4();
        transform.idt().scale( 1.0f, 1.0f, 1.0f ).trn( exitArea.getX(), exitArea.getY(), 0.0f );// let's apply both the scaling and the translation in one.

        // The value handed to the shader as u_projTrans is copy, not transform. Every piece below
        // therefore changes transform, re-reads camera.f and combines it into copy again. Skipping
        // that pair leaves the previous piece's matrix in place.
        Matrix4 copy = camera.f.cpy();
        copy.mul( transform );
        // Nothing is drawn unless both the shader and the texture pass this check. The GL flags
        // are still set and cleared around the branch.
        if(assets.isLoaded( "shader/circleseg" , q.class) &&
                assets.isLoaded( "data/mytexture.png" , com.badlogic.gdx.graphics.Texture.class))
        {
            batch.a( assets.get( "shader/circleseg" , q.class));
            batch.a();
            assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
            assets.get( "shader/circleseg" , q.class).a( "u_texture", 0 );
            assets.get( "data/mytexture.png" , com.badlogic.gdx.graphics.Texture.class).e();
            // Border colour comes from the theme only; the label's colour never reaches the three
            // border pieces.
            assets.get( "shader/circleseg" , q.class).a( "u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            // Each piece checks its own asset name. A missing piece is skipped and the rest still
            // draw with the state set above it.
            if (assets.isLoaded("multipliermainborder" ))
                assets.get("multipliermainborder", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            // Second border: 189 units left of exitArea, with 90 as the angle argument. It sits
            // just inside the tenth segment's offset of 193.
            transform.idt().scale( 1.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 90 ).trn( exitArea.getX() - 189, exitArea.getY(), 0.0f );
            copy = camera.f.cpy();
            copy.mul( transform );
            assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
            assets.get( "shader/circleseg" , q.class).a( "u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder" ))
            assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            // Third border: 26 units left, with -90 as the angle argument, just outside the first
            // segment's offset of 22. It reuses the speedcircleborder asset with the opposite
            // angle to the previous piece.
            transform.idt().scale( 1.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, -90 ).trn( exitArea.getX() - 26, exitArea.getY(), 0.0f );
            copy = camera.f.cpy();
            copy.mul( transform );
            assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
            assets.get( "shader/circleseg" , q.class).a( "u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedcircleborder" ))
            assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg" , q.class), 4);

            // one segment per level, 19 units apart; the newest one follows the label's scale and colour
            if (counter > 0) {
                // Segment 1, drawn for counter >= 1. Its pieces are: outer body 7.5 x 1, two outer
                // caps 0.3 at y + 1 and y - 1, inner body 6 x 1, and two inner caps 0.24. All are
                // at x - 22.
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                // Segment 1 is the newest only when counter is 1. Then the same chain runs again
                // with every size and the cap's y offset multiplied by getScale(). With scale 1.5,
                // the body factor becomes 11.25 x 1.5 and the caps move to y ± 1.5.
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                // Label colour replaces the theme colour when this segment is the newest, or on
                // every segment when counter is exactly 10. The cap draws that follow set no
                // colour of their own, so they take whichever colour was chosen here.
                if (counter < 2 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                // Upper outer cap. Its y offset must scale along with its size for the newest
                // segment, or the cap drifts off the end of the scaled body.
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                // Lower outer cap, mirrored from the upper one: -1 instead of +1 on y, and -180
                // instead of 0 as the angle argument. It still uses the outer body's u_color.
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                // Inner body. It is drawn after the outer body and caps, which fixes the order of
                // the two passes; swapping them changes which pass is drawn last.
                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                // The inner pass sets its own colour from segmentInnerColor. The
                // newest-or-counter-10 rule applies again, so the inner caps below follow that
                // choice.
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 2 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                // Inner caps keep the same ± 1 y offset as the outer caps, but at 0.24 instead of
                // 0.3.
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 22, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 2)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 22, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 2, at 41 = 22 + 19, drawn for counter >= 2. It is the newest, scaled and
            // label-coloured, only when counter is 2.
            if (counter > 1) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                // Label colour when counter is 2, or on all segments when counter is 10.
                if (counter < 3 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 3 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 41, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 3)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 41, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }
            // Segment 3, at 60 = 22 + 2 * 19, drawn for counter >= 3. It is the newest only when
            // counter is 3.
            if (counter > 2) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 4 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 4 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 60, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 4)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 60, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 4, at 79 = 22 + 3 * 19, drawn for counter >= 4. It is the newest only when
            // counter is 4.
            if (counter > 3) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 5 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 5 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 79, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 5)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 79, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 5, at 98 = 22 + 4 * 19, drawn for counter >= 5. It is the newest only when
            // counter is 5.
            if (counter > 4) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 6 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 6 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 98, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 6)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 98, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }
            // Segment 6, at 117 = 22 + 5 * 19, drawn for counter >= 6. It is the newest only when
            // counter is 6.
            if (counter > 5) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 7 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 7 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 117, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 7)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 117, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 7, at 136 = 22 + 6 * 19, drawn for counter >= 7. It is the newest only when
            // counter is 7.
            if (counter > 6) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 8 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 8 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 136, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 8)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 136, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 8, at 155 = 22 + 7 * 19, drawn for counter >= 8. It is the newest only when
            // counter is 8.
            if (counter > 7) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                if (counter < 9 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                if (counter < 9 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 155, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 9)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 155, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 9, at 174 = 22 + 8 * 19, drawn for counter >= 9. It is scaled only when
            // counter is 9.
            if (counter > 8) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                // Inside this block counter is at least 9, so label colour applies when counter is
                // 9 or 10 and the theme colour applies above 10.
                if (counter < 10 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                // The same rule as the outer body: label colour for counter 9 or 10, theme colour
                // above that.
                if (counter < 10 || counter == 10)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 174, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 10)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 174, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // Segment 10, at 193 = 22 + 9 * 19, drawn for counter >= 10. It is the last offset; a
            // counter above 10 adds no further segment.
            if (counter > 9) {
                transform.idt().scale( 7.5f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                // Inside this block the condition holds only when counter is exactly 10. So the
                // outer body is scaled then, and drawn at the fixed 7.5 x 1 for any larger
                // counter.
                if (counter < 11 || counter == 10)
                    transform.idt().scale( exitArea.getScale() * 7.5f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentColor.I, theme.segmentColor.J, theme.segmentColor.K, theme.segmentColor.L);
                // Label colour only when counter is exactly 10; a counter above 10 leaves the
                // theme colour in place.
                if (counter < 11)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + 1.0f, 0.0f );
                // Like the outer body, segment 10's caps and inner pieces are scaled only when
                // counter is exactly 10.
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.3f, 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.3f, exitArea.getScale() * 0.3f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 6.0f, 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 6.0f, exitArea.getScale() * 1.0f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY(), 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                assets.get( "shader/circleseg" , q.class).a( "u_color", theme.segmentInnerColor.I, theme.segmentInnerColor.J, theme.segmentInnerColor.K, theme.segmentInnerColor.L);
                // Inner colour follows the same rule: label colour at exactly 10,
                // segmentInnerColor above it.
                if (counter < 11)
                    assets.get( "shader/circleseg" , q.class).a( "u_color", exitArea.getRed(), exitArea.getGreen(), exitArea.getBlue(), exitArea.getAlpha());
                if (assets.isLoaded("buttonsettingbody" ))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg" , q.class), 4);

                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, 0 ).trn( exitArea.getX() - 193, exitArea.getY() + exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
                transform.idt().scale( 0.24f, 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - 1.0f, 0.0f );
                if (counter < 11)
                    transform.idt().scale( exitArea.getScale() * 0.24f, exitArea.getScale() * 0.24f, 1.0f ).rotate( 0, 0, 1, -180 ).trn( exitArea.getX() - 193, exitArea.getY() - exitArea.getScale() * 1.0f, 0.0f );
                copy = camera.f.cpy();
                copy.mul( transform );
                assets.get( "shader/circleseg" , q.class).a( "u_projTrans", copy);
                if (assets.isLoaded("buttonsettingcircle" ))
                assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg" , q.class), 4);
            }

            // These closing batch calls are reached only inside the asset branch. They match the
            // calls that took the circleseg shader at the top of it.
            batch.e();
            batch.b();
            // The null argument pairs with the earlier batch.a call that received the circleseg
            // shader.
            batch.a( (q)null );
        }
        // Runs even when the asset check failed. Depth testing and blending enabled at the top are
        // always switched off before whatever draws next.
        Gdx.gl20.glDisable( GL20.GL_DEPTH_TEST );
        Gdx.gl20.glDisable( GL20.GL_BLEND );

    }
}
