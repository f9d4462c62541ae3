package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a pill-shaped bar and a grid of six round buttons, three columns by two rows, all placed
 * relative to anchor. Every position is anchor.getX() or anchor.getY() plus a fixed offset, so
 * moving anchor moves the whole layout together.
 */
public class CircleButtonRenderer implements n {

    Label anchor;
    a_2 antiButton;
    a_2 antiRightButton;
    a_2 extraLock;
    private l batch;
    private j camera;
    private AssetManager assets;
    private ThemeColors palette;
    a_2 modeRightButton;
    a_2 modeLeftAltButton;
    a_2 modeMiddleButton;
    a_2 fourthToggle;
    a_2 fifthToggle;

    /**
     * When a lock flag is true, that button's fill ignores its toggle state, and a 0.8-alpha
     * overlay plus a padlock are drawn over its icon.
     */
    private boolean modeRightLocked;
    private boolean modeMiddleLocked;
    private boolean fourthToggleLocked;
    private boolean fifthToggleLocked;
    private boolean modeLeftAltLocked;

    // Draws the pill-shaped bar, the round buttons with their icons and the dimmed overlay of locked buttons.
    public void drawButtons() {


        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: result = src * srcAlpha + dst * (1 - srcAlpha). The dim
        // overlays depend on this. An overlay with alpha 0.8 keeps 20% of the icon beneath it
        // visible.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Matrix4 starts as the identity. Each piece reassigns tempM4 from b5.b() and
        // tmpMatrix4 from camera.f.a() before its own calls, so no placement carries over between
        // pieces.
        Matrix4 b5 = new Matrix4();

        Matrix4 tempM4 = new Matrix4();

        // Nothing is drawn unless both checks pass. The depth and blend toggles around this block
        // run either way, so a frame that skips drawing still leaves both switched off on exit.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            {
                // Paired with the null passed at the end of this block. Both sit inside the same
                // guard, so neither runs without the other.
                batch.a(assets.get("shader/circleseg", ShaderProgram.class));
                batch.a();

                // render border, circle-segment-ish
                tempM4 = b5.idt();
                // 290 / 2f is 145.0, the same half-width used to place the end caps at center ±
                // 145.
                tempM4.scale(290 / 2f, 25, 1);
                // The bar's center is (x + 375, y + 375 - 60) = (x + 375, y + 315). x + 375
                // matches the middle button column.
                tempM4.trn(anchor.getX() + 375, anchor.getY() + 375 + -60, 0);
                Matrix4 tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                // The shader keeps only the last uploaded matrix. Each piece must upload its own
                // u_projTrans before its render call, or it is drawn where the previous piece was.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // The sampler is pointed at unit 0 only once. No later piece binds another
                // texture, so every mesh in this method samples the same texture.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("data/mytexture.png", Texture.class).e(); // bind tex to 0
                // u_color keeps its value until it is set again. The two bar end caps below do not
                // set it, so they are drawn in barBorderColor. Any new piece inserted between here
                // and the body pass would change their color.
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.barBorderColor.r, palette.barBorderColor.g, palette.barBorderColor.b, palette.barBorderColor.a);
                // Each mesh draw has its own check on the same key. A key that fails its check
                // skips only that piece, and the rest of the layout is still drawn.
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render border, left 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(1, 1, 1);
                tempM4.rotate(0, 0, 1, 90);
                // 375 - 145 puts the left cap at x + 230, the left end of the 290-wide span
                // centered at x + 375.
                tempM4.trn(anchor.getX() - 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render border, right 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(1, 1, 1);
                tempM4.rotate(0, 0, 1, -90);
                // 375 + 145 puts the right cap at x + 520.
                tempM4.trn(anchor.getX() + 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, circle-segment-ish
                tempM4 = b5.idt();
                // The body pass reuses the border positions, with 20 in place of 25 and later 0.8
                // in place of 1. It comes after the border pass.
                tempM4.scale(290 / 2f, 20, 1);
                tempM4.trn(anchor.getX() + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // From here until the button borders, u_color stays barColor. The two body end
                // caps rely on it without setting it again.
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.barColor.r, palette.barColor.g, palette.barColor.b, palette.barColor.a);
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, left 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(0.8f, 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() - 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, right 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(0.8f, 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render right upper button, border first half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                // Button centers: columns at x + 60 + {50, 315, 580} = x + {110, 375, 640}; rows
                // at y + 50 + {160, 10} = y + {210, 60}. That gives steps of 265 across and 150
                // down, and the upper row sits 105 below the bar center.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render right upper button, border second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // fill right upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // This button has no lock flag. Its fill depends only on extraLock.x(): active
                // color when true, plain button color otherwise.
                if (extraLock.x()) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill right upper button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // The second half sets no color, so it reuses the state color chosen for the first
                // half. The two halves must stay next to each other in this order.
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // render icon stem
                tempM4 = b5.idt();
                // The icon sizes and offsets are multiplied by the same 0.9f, so the spacing
                // shrinks with the shapes. Example: 6 * 0.9 = 5.4, 16 * 0.9 = 14.4, and the stem
                // sits 12 * 0.9 = 10.8 below the center.
                tempM4.scale(6 * 0.9f, 16 * 0.9f, 1);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 - 12 * 0.9f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render round icon top, first half
                tempM4 = b5.idt();
                tempM4.scale(0.3f * 0.9f, 0.3f * 0.9f, 1);
                tempM4.rotate(0, 0, 1, -90);
                // The round top sits 18 * 0.9 = 16.2 above the button center, so it is 27 above
                // the stem's center.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 + 18 * 0.9f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render round icon top, second half
                tempM4 = b5.idt();
                tempM4.scale(0.3f * 0.9f, 0.3f * 0.9f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 + 18 * 0.9f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render left upper button, border first half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render left upper button, border second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill left upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // A locked button is always filled with the plain button color, whatever
                // modeRightButton.x() returns. Its active state only shows once the lock is
                // cleared.
                if (modeRightLocked) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeRightButton.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                {
                    // fill left upper button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // The second half reuses the fill color picked above and sets none of its own.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render two play icons
                    tempM4 = b5.idt();
                    tempM4.scale(10 * 0.9f, 20 * 0.9f, 1);
                    // The two play shapes sit at 110 - 13.5 = 96.5 and 110 + 18 = 128. The pair is
                    // off-center to the right by 2.25.
                    tempM4.trn(anchor.getX() + 60 + 50 - 15 * 0.9f, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(10 * 0.9f, 20 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 50 + 20 * 0.9f, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The dim overlay is drawn after the icons so that it covers them. Example:
                    // with alpha 0.8 the icons show through at 20% strength.
                    if (modeRightLocked) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        // The palette alpha is replaced with a fixed 0.8. Only this value, not
                        // buttonColor.a, controls how strongly a locked button is dimmed.
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            // The second overlay half reuses the 0.8-alpha color set just above.
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            // The padlock uses a fixed 10 with no 0.9 or 0.8 factor, unlike the
                            // other icons. It is the same size on every button.
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            // The padlock comes after the overlay, so it stays at full iconColor
                            // strength on top of the dimmed button.
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render middle upper button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // fill middle upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // Same lock rule as the other buttons: when locked, the fill ignores
                // modeMiddleButton.x().
                if (modeMiddleLocked) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeMiddleButton.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill middle upper button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render icon of three small circles
                tempM4 = b5.idt();
                // All sizes and offsets share the factor 0.8. 0.6 * 0.8 = 0.48, and the circles
                // sit at (-16, -12), (+16, -12) and (0, +16) from the button center.
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315 - 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315 - 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315 + 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315 + 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160 + 20 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160 + 20 * 0.8f, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The overlay must come after all three circles so that all of them are dimmed.
                // The padlock must come after the overlay.
                if (modeMiddleLocked) {
                    // dim the locked button
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, 90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    {
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, -90);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        // render open padlock
                        tempM4 = b5.idt();
                        tempM4.scale(10, 10, 1);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                        if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    }
                }

                // render right lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                // 50 + +10 is a unary plus, so the result is 60, the lower row's y offset.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill right lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When modeLeftAltLocked is set, the fill ignores modeLeftAltButton.x().
                if (modeLeftAltLocked) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeLeftAltButton.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                {// fill right lower button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render logo (and flip copies around z axis)
                    tempM4 = b5.idt();
                    // 0.7 * 0.9 = 0.63. Both halves use the same value and center.
                    tempM4.scale(0.7f * 0.9f, 0.7f * 0.9f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    // This half and the copy below with the extra 180 argument both reuse
                    // iconColor from above. The 180 call is chained onto b5.b() before the other
                    // calls for that piece, so its place in the chain matters.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 180);
                    tempM4.scale(0.7f * 0.9f, 0.7f * 0.9f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // This piece sets no color of its own. It and the four playlogo pieces below
                    // take iconColor from the call before the first logo half.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The four playlogo copies pair an offset of ±18 * 0.9f = ±16.2 with an angle
                    // argument. Examples: +x has no extra call; -x uses 180; +y uses 90; -y uses
                    // -90. Changing one offset without its angle breaks the symmetry.
                    tempM4 = b5.idt();
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 18 * 0.9f + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 180);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 - 18 * 0.9f + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 90);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10 + 18 * 0.9f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, -90);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10 - 18 * 0.9f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // Drawn after the logo so that the logo is dimmed as well. The padlock is
                    // drawn after the overlay.
                    if (modeLeftAltLocked) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render left lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill left lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When fourthToggleLocked is set, the fill ignores fourthToggle.x().
                if (fourthToggleLocked) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (fourthToggle.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                {
                    // fill left lower button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render icon: an arrow below a ring
                    tempM4 = b5.idt();
                    // The arrow sits 20 * 0.8 = 16 below the center. The ring pieces sit 10 * 0.8
                    // = 8 above it.
                    tempM4.scale(20 * 0.8f, 15 * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    tempM4 = b5.idt();
                    // The ring's outer piece (0.64) is drawn before the inner disc (0.4) at the
                    // same center, so the disc follows it in the draw order.
                    tempM4.scale(0.8f * 0.8f, 0.8f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 0);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 + 10 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.5f * 0.8f, 0.5f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 0);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 + 10 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // This inner disc follows fourthToggle.x() alone, not fourthToggleLocked. When
                    // the button is locked, the overlay below is drawn over it at alpha 0.8 either
                    // way.
                    if (fourthToggle.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                    }
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The overlay must come after the ring and the inner disc, so that the disc's
                    // active color is dimmed too.
                    if (fourthToggleLocked) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render middle lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill middle lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When fifthToggleLocked is set, the fill ignores fifthToggle.x().
                if (fifthToggleLocked) {
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (fifthToggle.x()) {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill middle lower button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.f.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                {

                    // render icon: an arrow above a dot
                    tempM4 = b5.idt();
                    // The arrow sits 16 above the center. The dot below it sits 16 beneath the
                    // center, with size 0.75 * 0.8 = 0.6.
                    tempM4.scale(20 * 0.8f, 13 * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 + 20 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.75f * 0.8f, 0.75f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.75f * 0.8f, 0.75f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.f.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The overlay must come after the arrow and the dot. The padlock must come
                    // after the overlay.
                    if (fifthToggleLocked) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.f.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.f.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }
                }

                batch.e();
                batch.b();
                // The cast picks the overload that takes a ShaderProgram; a bare null would not
                // say which overload is meant. This undoes the shader passed in at the start of
                // the block.
                batch.a((ShaderProgram) null);
            }
        }

        // Depth test and blending are switched off here whatever their state was before the call.
        // A caller that needs either one afterwards has to enable it again itself.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }

}
