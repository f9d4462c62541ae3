package com.jalnetor.enso.render;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws up to five round buttons with the "shader/circleseg" program. Each button is a border, a
 * body whose colour follows that button's state, and an icon built from the "buttoncirclebody",
 * "playlogo" and "buttonsettingbody" meshes.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    public AssetManager assets;
    boolean[] firstFlags;
    boolean[] disabled;
    Matrix4 transform;
    Label anchor4;
    Label highlight;

    /**
     * progress scales every piece of every button, so 0 collapses them all to the anchor point.
     * When single is -1, firstFlags and disabled need at least five entries. Otherwise only index
     * single is read. A value of single outside -1..4 matches no block and draws nothing.
     */
    public void drawButtons(Matrix4 projection, com.badlogic.gdx.math.Vector2 positioner, float progress, int single) {
        // -1 draws all five buttons at fixed offsets; any other index draws only that button at the positioner's height
        float years = 250f;
        float abstain = 110f;
        float petal1Offset = 0f;
        float petal2Offset = 0f;
        float petal3Offset = 0f;
        float petal4Offset = 0f;
        float petal5Offset = 0f;
        // With the 60 added to every x, the top row sits at -140, 0 and 140 relative to
        // anchor4.getX() + positioner.d, and the bottom row at -70 and 70. Both rows keep a 140
        // step, and the bottom row falls midway between top-row neighbours. Changing one offset
        // alone breaks that spacing.
        if (single == -1) {
            petal1Offset = -200f;
            petal2Offset = -60f;
            petal3Offset = 80f;
            petal4Offset = -130f;
            petal5Offset = 10f;
        } else {
            // In single mode both row heights take the same value and every offset stays 0.
            // Whichever button is chosen lands at x + 60 and y + 50 + positioner.e, whatever row
            // it belongs to.
            years = positioner.y;
            abstain = positioner.y;
        }
        // This is applied once, before any use. A caller passing 1 gets 0.9, so the circles below
        // get 1.8 and every icon factor is reduced a further time by its own .9 or .8.
        progress *= .9f;

        // Nothing is drawn until both the shader and the texture have finished loading, because
        // AssetManager.get throws for an asset that is not loaded yet. Each mesh also has its own
        // isLoaded check, so a button can appear with pieces missing while loading is still in
        // progress.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            // This is button 0, the leftmost in the top row. Its draw sequence is the pattern the
            // other four blocks repeat: two border draws, two body draws, then the icon pieces.
            if (single == -1 || single == 0) {
                // With progress 1 the border and body factors are 2 * 0.9 = 1.8. Border and body
                // use the same factor, so changing one without the other changes the ring's
                // thickness.
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("data/mytexture.png", Texture.class).bind();
                // A uniform value stays on the program until it is set again. Every later draw
                // that does not set u_color reuses the last colour, so the order of the
                // setUniformf calls decides which piece gets which colour.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // This repeats the draw above with -90 in place of 90 in the b(0, 0, 1, …) call
                // and identical x and y. The same pairing recurs for each border and body below,
                // and dropping one draw of a pair leaves that piece drawn from a single call.
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // The highlight wins over the disabled state: a button with both firstFlags[0] and
                // disabled[0] true still gets the highlight colour. Only a button with neither
                // flag uses buttonColor.
                if (firstFlags[0])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[0])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // This second body draw sets no u_color, so it relies on the colour chosen at the
                // branch above. Inserting a colour change between the two body draws would split
                // the body into two colours.
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The inner circle uses .7 * .9 of progress, about 0.567 when progress is 1. That
                // makes it roughly a third of the 1.8 body factor.
                transform.idt()
                        .scale(progress * .7f * .9f, progress * .7f * .9f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // iconColor set here also carries through the second inner-circle draw and all
                // four play-logo draws that follow, none of which set u_color.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // Unlike its partner above, this chain passes 180 before the scale. That is the
                // only difference between the two inner-circle draws apart from the order of
                // calls.
                transform.idt().rotate(0, 0, 1, 180).
                        scale(progress * .7f * .9f, progress * .7f * .9f, 1)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // THE PLAY LOGO
                transform.idt().scale(progress * 17 * .9f, progress * 8f * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + progress * 18f * .9f + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The draw above and the three that follow place the same play-logo shape four
                // times, with 0, 180, 90 and -90 arguments. They are shifted right, left, up and
                // down by progress * 18 * .9. With progress 1 each copy is 13.77 by 6.48 and sits
                // 14.58 from the centre.
                transform.idt().rotate(0, 0, 1, 180).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 - progress * 18f * .9f + petal1Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt().rotate(0, 0, 1, 90).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years + progress * 18f * .9f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt().rotate(0, 0, 1, -90).scale(progress * 17 * .9f, progress * 8 * .9f, 1)
                        .trn(anchor4.getX() + positioner.x + 60 + petal1Offset, anchor4.getY() + 50f + years - progress * 18f * .9f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            }

            // This is button 1, the middle of the top row. Its border and body follow the same
            // order as button 0, and its state is read from index 1 of both arrays.
            if (single == -1 || single == 1) {
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                // This uses the same priority as button 0: the highlight first, then buttonColor
                // for an enabled button, then disabledColor.
                if (firstFlags[1])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[1])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The icon is two play-logo pieces, each 8.1 by 16.2 when progress is 1. One is
                // shifted left by 15 * progress * .9 (12.15) and the other right by 20 * progress
                // * .9 (16.2), so the pair is not centred on the button.
                transform.idt()
                        .scale(progress * 10f * .90f, progress * 20f * .90f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset - 15f * progress * .90f, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);

                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // iconColor is set again here with the same value it already holds from the draw
                // above. The mesh would look the same without this repeat.
                transform.idt()
                        .scale(progress * 10f * .90f, progress * 20f * .90f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal2Offset + progress * 20f * .90f, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }

            // This is button 2, the rightmost in the top row. Its icon is three small circles,
            // each drawn as a ±90 pair like the body.
            if (single == -1 || single == 2) {
                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                Matrix4 projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[2])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[2])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The small circles use .6 * .8 of progress, 0.432 when progress is 1. The first
                // pair sits 20 * progress * .8 (14.4) left and 15 * progress * .8 (10.8) below the
                // centre. The second pair mirrors it to the right, and the third sits 14.4 above
                // with no sideways shift.
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset - 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset - 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset + 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset + 20 * progress * .8f, anchor4.getY() + 50f + years - 15 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years + 20 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                transform.idt()
                        .scale(progress * .6f * .8f, progress * .6f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal3Offset, anchor4.getY() + 50f + years + 20 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }


            // This is button 3, the left of the bottom row, so its y comes from abstain rather
            // than years. Its state is read from index 3.
            if (single == -1 || single == 3) {
                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                Matrix4 projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[3])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[3])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The centre piece is "buttonsettingbody", 10.8 by 7.2 when progress is 1. It is
                // the only draw of that mesh, and it is skipped by itself if the mesh is not
                // loaded.
                transform.idt()
                        .scale(progress * 15 * .8f, progress * 10 * .8f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The two flanking play-logo pieces are each 7.2 by 18 at progress 1, placed 25 *
                // progress * .8 (18) to either side. Only the left one passes -180, and the right
                // one passes no b argument at all.
                transform.idt().
                        scale(progress * 10 * .8f, progress * 25 * .8f, 1f)
                        .rotate(0, 0, 1, -180)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset - 25 * progress * .8f, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt()
                        .scale(progress * 10 * .8f, progress * 25 * .8f, 1f)
                        .trn(anchor4.getX() + positioner.x + 60 + petal4Offset + 25 * progress * .8f, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
            // This is button 4, the right of the bottom row. Its y comes from abstain and its
            // state from index 4.
            if (single == -1 || single == 4) {
                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                Matrix4 projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.borderColor.r, theme.borderColor.g, theme.borderColor.b, theme.borderColor.a);
                if (assets.isLoaded("buttoncircleborder"))
                    assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (firstFlags[4])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
                else if (!disabled[4])
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.buttonColor.r, theme.buttonColor.g, theme.buttonColor.b, theme.buttonColor.a);
                else assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.disabledColor.r, theme.disabledColor.g, theme.disabledColor.b, theme.disabledColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().scale(progress * 2f, progress * 2f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The play-logo piece is raised by 20 * progress * .8 while the small circle below
                // is lowered by the same amount. At progress 1 both shifts are 14.4, and the piece
                // is 14.4 by 9.36.
                transform.idt()
                        .scale(progress * 20 * .8f, progress * 13 * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain + progress * 20 * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("playlogo"))
                    assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The lower circle uses .75 * .8 of progress, 0.54 at progress 1. It is drawn as a
                // ±90 pair sharing the iconColor set just above.
                transform.idt().
                        scale(progress * .75f * .8f, progress * .75f * .8f, 1f)
                        .rotate(0, 0, 1, 90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain - 20 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                transform.idt().
                        scale(progress * .75f * .8f, progress * .75f * .8f, 1f)
                        .rotate(0, 0, 1, -90)
                        .trn(anchor4.getX() + positioner.x + 60 + petal5Offset, anchor4.getY() + 50f + abstain - 20 * progress * .8f, 0);
                projTrans = camera.f.cpy();
                projTrans.mul(transform);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", theme.iconColor.r, theme.iconColor.g, theme.iconColor.b, theme.iconColor.a);
                if (assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            }
        }
    }
}
