package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Renders the speed ring and the distance number. Both methods leave depth test and blending
 * disabled on return, so anything drawn after them has to enable blending itself.
 */
public class RingRenderer implements com.badlogic.gdx.Screen
{
    boolean active;
    boolean enabled;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AssetManager assets;
    private GlyphLayout glyphLayout;
    Matrix4 tempTransform;
    Matrix4 projection;

    Label center; //position the distance label is drawn around
    Label fader; //alpha of the button background
    Label speedLevel; //level of circle right now, one button pip is drawn per level reached
    Label anchor2; //where the ring is anchored
    Label closeArea; //value, scale and colour of the distance label

    //speed circle
    public void renderSpeedCircle(com.badlogic.gdx.math.Vector2 ccSp)
    {
        // Draws the two side borders, the centre segment and one pip per speed level, all with the
        // circleseg shader and one colour uniform per piece. Depth test and blending are switched
        // on here and always switched off at the end, even when the drawing branch is skipped.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
    
        // This is a reference, not a copy. Only its red, green and blue parts reach the shader.
        Color tempAlpha = theme.backgroundColor;

        // Everything in this branch needs both the shader and the texture to pass their checks. If
        // either fails, none of the ring is drawn, but the GL state is still set and reset. Each
        // mesh draw also has its own name check, so a missing mesh drops only that piece.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))
        {
            batch.a(assets.get("shader/circleseg", ShaderProgram.class));
            batch.a();

            // The left border is at x offset 450 - 180 + 125 = 395, rotated 90 degrees. The right
            // one is at 450 - 26 + 125 = 549, rotated -90, so the borders are 154 apart.
            // anchor2.getX() and ccSp.d shift every piece by the same amount.
            tempTransform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(anchor2.getX() + ccSp.x + 450f - 180f + 125f, 400f - 40f, 0);

            projection = camera.f.cpy();
            projection.mul(tempTransform);
            // The matrix uniform is sent again after every transform change. A draw without its
            // own upload would reuse the previous piece's position.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            // The sampler reads texture unit 0.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);

            if(assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            tempTransform.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90f).trn(anchor2.getX() + ccSp.x + 450f - 26f + 125f, 400f - 40f, 0);

            projection = camera.f.cpy();
            projection.mul(tempTransform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if(assets.isLoaded("speedcircleborder"))
                assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            //center button seg
            tempTransform.idt().scale(0.5f,1f,1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 40f + 125f, 400f - 40f, 0);
            // The centre segment sits at x offset 400 - 40 + 125 = 485, at half width (0.5) and
            // rotated -180 degrees.
            projection = camera.f.cpy();
            projection.mul(tempTransform);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
            if (assets.isLoaded("speedmainborder"))
            {
                assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }

            //MIDDLE COLOR (ACCENT COLOR 1)
            if(speedLevel.getGreen()>=0)
            {
                // This pip sits at x offset 400 + 35 + 125 = 560. The later levels sit at 541, 522
                // and 503, so each pip is 19 units left of the one before. All of them share y 400
                // - 40 = 360.
                tempTransform.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.I, theme.accentColor.J, theme.accentColor.K, theme.accentColor.L);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // This draw sets no u_color, so it takes the accent colour set for the body. Keep
                // the two circles after that colour call and before the background colour changes.
                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // The circle pair is split around the body centre: the 0-degree copy is at y 361
                // and the -180-degree copy is at y 359.
                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                tempTransform.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 40f, 0);
                // The background pass reuses the accent centre with smaller scales: 6 against 7.5
                // for the body and 0.24 against 0.3 for the circles. It runs after the accent
                // pass, so the background shape sits inside the accent one. Keep both scale sets
                // and this order in step when resizing pips.
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                // Only the red, green and blue of the theme background are used. The alpha comes
                // from fader.getAlpha(), so the fader sets how opaque the pip interior is.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.I, tempAlpha.J, tempAlpha.K, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                // These circles take the background colour and fader alpha set for the body just
                // before, in the same way the accent circles do.
                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 35f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            if(speedLevel.getGreen()>=1)
            {
                tempTransform.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.I, theme.accentColor.J, theme.accentColor.K, theme.accentColor.L);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                tempTransform.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.I, tempAlpha.J, tempAlpha.K, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f + 16f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }


            }
            if(speedLevel.getGreen()>=2)
            {

                tempTransform.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.I, theme.accentColor.J, theme.accentColor.K, theme.accentColor.L);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                tempTransform.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.I, tempAlpha.J, tempAlpha.K, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 3f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            if(speedLevel.getGreen()>=3)
            {
                tempTransform.idt().scale(7.5f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.accentColor.I, theme.accentColor.J, theme.accentColor.K, theme.accentColor.L);

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.3f, 0.3f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                //MIDDLE COLOR (bg color)
                tempTransform.idt().scale(6f, 1f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", tempAlpha.I, tempAlpha.J, tempAlpha.K, fader.getAlpha());

                if (assets.isLoaded("buttonsettingbody"))
                {
                    assets.get("buttonsettingbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, 0f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f + 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

                tempTransform.idt().scale(0.24f, 0.24f, 1f).rotate(0,0,1, -180f).trn(anchor2.getX() + ccSp.x + 400f - 22f + 125f, 400f - 1f - 40f, 0);
                projection = camera.f.cpy();
                projection.mul(tempTransform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
                if (assets.isLoaded("buttonsettingcircle"))
                {
                    assets.get("buttonsettingcircle", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }

            }
            // This stays inside the asset branch so it pairs with the batch calls at the start of
            // that branch. The GL disables that follow run in either case.
            batch.b();
            batch.a((ShaderProgram)null);
        }


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
    
    
    /**
     * Draws closeArea's value as whole-number text with its own shader, colour and scale. Depth
     * test and blending are set up as in the speed circle and disabled again at the end.
     */
    public void renderDistance()
    {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // The cast truncates toward zero, so 12.9 shows as "12" and -0.7 shows as "0".
        String entry = String.valueOf((int)closeArea.getMarginTop());

        batch.a(assets.get("shader/distancefont", ShaderProgram.class));
        batch.a(camera.f);
        batch.a();
        
        // Both fonts are checked, but only the regular one is drawn. If either check fails, the
        // batch calls around this block still run with nothing drawn.
        if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {

            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(1.2f, 1.2f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(closeArea.getScale());
            // The layout is measured from the same font and string that are drawn, so the offsets
            // read from it in the draw call match the text. Keep it after the two font calls above
            // and before the draw.
            glyphLayout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), entry);
            batch.a(camera.f);
            // The colour is applied again from closeArea's RGBA on every call. The text is
            // anchored at center.getX() + 114 (189 - 75) on x and at center.getY() on y, before
            // the layout offsets are applied.
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(closeArea.getRed(), closeArea.getGreen(), closeArea.getBlue(), closeArea.getAlpha());
            // right-aligned label, vertically centred on the anchor
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, entry, (center.getX() + 189f - 75f) - glyphLayout.b, (center.getY() + (glyphLayout.c_3 / 2f)));
        }

        batch.b();
        batch.a((ShaderProgram)null);


        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }
}
