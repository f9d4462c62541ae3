package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws a main border, two end pieces and a row of up to ten buttons with one shader and one
 * texture. Everything is placed relative to bounds.
 */
public class ButtonRenderer implements com.badlogic.gdx.Screen {
    /**
     * Number of buttons shown. The row caps at ten, and 10 is also the value at which every button
     * takes the label's color.
     */
    int counter;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    public com.badlogic.gdx.assets.AssetManager assets;
    /**
     * Supplies the row's anchor position, the newest button's scale and its highlight color.
     */
    com.jalnetor.enso.Label bounds;
    com.jalnetor.enso.Label anchor4;

    /**
     * Draw order is main border, end pieces, then buttons from right to left. Each button draws
     * outer body, outer caps, inner body, inner caps. The color and transform for a piece must be
     * set before its draw call, because the draw reads whatever values the shader holds at that
     * moment.
     */
    public void drawButtons() {
        // Enable depth testing (2929) and alpha blending (3042, src alpha / one minus src alpha).
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

        com.badlogic.gdx.math.Matrix4 test = new com.badlogic.gdx.math.Matrix4();
        new com.badlogic.gdx.math.Matrix4();
        test.idt().scale(1f, 1f, 1f).trn(bounds.getX(), bounds.getY(), 0f);
        // Each piece gets a fresh matrix from the camera with test applied to it. The camera
        // matrix is never reused across pieces.
        com.badlogic.gdx.math.Matrix4 combined = camera.f.cpy();

        combined.mul(test);

        // Nothing inside this block is drawn unless both the shader and the texture pass this
        // check. The GL flags are still turned on above and turned off at the end either way.
        if (assets.isLoaded("shader/circleseg", q.class) &&
                assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();

            // u_projTrans is sent again right before every draw. The shader keeps only the last
            // value, so a draw that skipped this step would reuse the previous piece's placement.
            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);
            // The sampler reads texture unit 0. The texture is bound once below and serves every
            // draw in this block.
            assets.get("shader/circleseg", q.class).a("u_texture",0);
            // Bind the texture.
            assets.get("data/mytexture.png", m.class).e();

            // Set the color * opacity.
            assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I,theme.borderColor.J,theme.borderColor.K,theme.borderColor.L);

            // Each draw runs only if its own name check passes, so one failing mesh does not stop
            // the others from drawing.
            if(assets.isLoaded("multipliermainborder")) {
                // Render it with the shader program as triangles (4).
                assets.get("multipliermainborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // The two speedcircleborder pieces use the same mesh with opposite turns. This one
            // sits at X - 189 turned 90 degrees, the next at X - 26 turned -90 degrees.
            test.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90).trn(bounds.getX() - 189f, bounds.getY(), 0f);
            combined = camera.f.cpy();

            combined.mul(test);
            assets.get("shader/circleseg", q.class).a("u_projTrans", combined);

            // Set the color * opacity.
            assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I,theme.borderColor.J,theme.borderColor.K,theme.borderColor.L);

            // This draws the same mesh that is drawn again below. Only the transform differs
            // between the two draws.
            if(assets.isLoaded("speedcircleborder")) {
                // Render it with the shader program.
                assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }


            // This is the second end piece, at X - 26 and turned -90 degrees, mirroring the one at
            // X - 189.
            test.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(bounds.getX() - 26f, bounds.getY(), 0f);
            Matrix4 combined2 = camera.f.cpy();
            combined2.mul(test);

            assets.get("shader/circleseg", q.class).a("u_projTrans", combined2);

            // Set the color * opacity.
            assets.get("shader/circleseg", q.class).a("u_color",theme.borderColor.I,theme.borderColor.J,theme.borderColor.K,theme.borderColor.L);

            if(assets.isLoaded("speedcircleborder")) {
                // Render it with the shader program.
                assets.get("speedcircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
            }

            // One button per counter step, 19 units apart; the newest one is drawn with the
            // label's scale and color, and at counter 10 every button takes the label's color.
            if(counter>0) {

                // Outer body of button 1, at X - 22. Button k sits at X - (22 + 19 * (k - 1)):
                // button 1 at 22, button 2 at 41, button 10 at 193. Button k is drawn once counter
                // reaches k, so a counter of 0 or less draws no buttons but still draws the three
                // border pieces above.
                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);
                if(counter<2){
                    // When counter is 1 this is the newest button, and the transform is built
                    // again with the X and Y factors multiplied by the label's scale. At scale 1.2
                    // the body factors become 9 and 1.2 instead of 7.5 and 1.
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                // Inside this block counter is at least 1, so counter < 2 means counter is exactly
                // 1. Button 1 takes the label's RGBA when it is the newest button or when counter
                // is 10. Otherwise it keeps the theme value set just above.
                if(counter <2 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // Upper cap of the outer layer, 0.3 in size at Y + 1. The lower cap is the same
                // shape turned -180 degrees at Y - 1.
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+1f, 0f);
                if(counter<2){
                    // The cap's Y offset is scaled as well. At scale 1.2 the caps sit 1.2 above
                    // and below the body's centre instead of 1, so they stay at its edges as it
                    // grows.
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                // These caps set no u_color of their own, so they draw in whatever color was set
                // last: the outer theme color or the label's color chosen above. GL keeps a
                // uniform's value in the program until it is set again, so moving the color set
                // below this point would recolor the caps.
                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-1f, 0f);
                if(counter<2) {
                    // The lower cap follows the same rule, moving to Y - 1.2 at scale 1.2.
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                // The inner body is 6 / 7.5 = 0.8 of the outer width, and its caps use 0.24 / 0.3
                // = 0.8 of the outer cap size, so the inner layer keeps the outer layer's
                // proportions.
                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);
                if(counter<2){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                // Same rule as for the outer body: the label color applies at counter 1 or 10, and
                // the inner theme color applies otherwise.
                if(counter <2 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                // The inner caps keep the outer caps' Y offsets of +1 and -1, so both layers share
                // cap centres. Only the size shrinks.
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+1f, 0f);
                if(counter<2){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 22f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                // The inner caps also set no color, so they take the inner theme color or the
                // label color chosen before the inner body.
                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-1f, 0f);
                if(counter<2) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 22f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }


            // Button 2, at X - 41. It is drawn from counter 2 on, scaled only at counter 2, and
            // takes the label color at counter 2 or 10.
            if(counter>1) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);
                if(counter<3){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                // counter > 1 already holds, so counter < 3 means counter is exactly 2.
                if(counter <3 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+1f, 0f);
                if(counter<3){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-1f, 0f);
                if(counter<3) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);
                if(counter<3){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <3 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+1f, 0f);
                if(counter<3){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 41f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-1f, 0f);
                if(counter<3) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 41f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }

            // Button 3, at X - 60. It is drawn from counter 3 on, scaled only at counter 3, and
            // takes the label color at counter 3 or 10.
            if(counter>2) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);
                if(counter<4){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <4 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+1f, 0f);
                if(counter<4){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-1f, 0f);
                if(counter<4) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);
                if(counter<4){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <4 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+1f, 0f);
                if(counter<4){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 60f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-1f, 0f);
                if(counter<4) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 60f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }


            // Button 4, at X - 79. It is drawn from counter 4 on, scaled only at counter 4, and
            // takes the label color at counter 4 or 10.
            if(counter>3) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);
                if(counter<5){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <5 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+1f, 0f);
                if(counter<5){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-1f, 0f);
                if(counter<5) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);
                if(counter<5){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <5 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+1f, 0f);
                if(counter<5){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 79f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-1f, 0f);
                if(counter<5) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 79f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }


            // Button 5, at X - 98. It is drawn from counter 5 on, scaled only at counter 5, and
            // takes the label color at counter 5 or 10.
            if(counter>4) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);
                if(counter<6){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <6 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+1f, 0f);
                if(counter<6){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-1f, 0f);
                if(counter<6) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);
                if(counter<6){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <6 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+1f, 0f);
                if(counter<6){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 98f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-1f, 0f);
                if(counter<6) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 98f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }


            // Button 6, at X - 117. It is drawn from counter 6 on, scaled only at counter 6, and
            // takes the label color at counter 6 or 10.
            if(counter>5) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                if(counter<7){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                }

                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <7 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+1f, 0f);
                if(counter<7){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-1f, 0f);
                if(counter<7) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);
                if(counter<7){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <7 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+1f, 0f);
                if(counter<7){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 117f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-1f, 0f);
                if(counter<7) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 117f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }


            // Button 7, at X - 136. It is drawn from counter 7 on, scaled only at counter 7, and
            // takes the label color at counter 7 or 10.
            if(counter>6) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);
                if(counter<8){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <8 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+1f, 0f);
                if(counter<8){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-1f, 0f);
                if(counter<8) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);
                if(counter<8){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <8 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+1f, 0f);
                if(counter<8){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 136f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-1f, 0f);
                if(counter<8) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 136f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }

            // Button 8, at X - 155. It is drawn from counter 8 on, scaled only at counter 8, and
            // takes the label color at counter 8 or 10.
            if(counter>7) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);
                if(counter<9){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                if(counter <9 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+1f, 0f);
                if(counter<9){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-1f, 0f);
                if(counter<9) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);
                if(counter<9){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <9 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+1f, 0f);
                if(counter<9){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 155f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-1f, 0f);
                if(counter<9) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 155f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }

            // Button 9, at X - 174. It is drawn from counter 9 on and scaled only at counter 9.
            // Its color test, unlike the others, is written as counter <= 10.
            if(counter>8) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);
                if(counter<10){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);

                }

                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                // counter < 10 || counter == 10 is the same as counter <= 10. Since counter > 8
                // already holds, this means counter is 9 or 10, so button 9 has the label color at
                // both values and falls back to the theme color only above 10.
                if(counter <10 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+1f, 0f);
                if(counter<10){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-1f, 0f);
                if(counter<10) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);
                if(counter<10){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <10 || counter == 10) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+1f, 0f);
                if(counter<10){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 174f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-1f, 0f);
                if(counter<10) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 174f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }
            // Last button, at offset 22 + 9 * 19 = 193. Counter values above 10 add nothing more,
            // so the row caps at ten buttons.
            if(counter>9) {

                test.idt().scale(7.5f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);
                // counter > 9 already holds, so this test passes only when counter is 10. The
                // extra counter == 10 check changes nothing.
                if(counter<11||counter == 10){
                    test.idt().scale(7.5f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);

                }


                Matrix4 combined3 = camera.f.cpy();
                combined3.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined3);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonOuterColor.I,theme.buttonOuterColor.J,theme.buttonOuterColor.K,theme.buttonOuterColor.L);
                // Only counter 10 gives the label color here. Above 10, every "== 10" test in the
                // earlier blocks also fails, so all ten buttons draw at unit scale in theme
                // colors.
                if(counter <11) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+1f, 0f);
                if(counter<11){
                    test.idt().scale(.3f*bounds.getScale(),.3f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined4 = camera.f.cpy();
                combined4.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined4);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.3f, .3f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-1f, 0f);
                if(counter<11) {
                    test.idt().scale(.3f*bounds.getScale(), .3f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined5 = camera.f.cpy();
                combined5.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined5);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }


                test.idt().scale(6f, 1f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);
                if(counter<11){
                    test.idt().scale(6f*bounds.getScale(), 1f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY(), 0f);

                }


                Matrix4 combined6 = camera.f.cpy();
                combined6.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined6);

                // Set the color * opacity.
                assets.get("shader/circleseg", q.class).a("u_color",theme.buttonInnerColor.I,theme.buttonInnerColor.J,theme.buttonInnerColor.K,theme.buttonInnerColor.L);
                if(counter <11) {

                    assets.get("shader/circleseg", q.class).a("u_color",bounds.getRed(),bounds.getGreen(),bounds.getBlue(),bounds.getAlpha());

                }

                if(assets.isLoaded("buttonsettingbody")) {
                    // Render it with the shader program.
                    assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }

                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+1f, 0f);
                if(counter<11){
                    test.idt().scale(.24f*bounds.getScale(),.24f*bounds.getScale(), 1f).rotate(0, 0, 1, 0).trn(bounds.getX() - 193f, bounds.getY()+bounds.getScale()*1f, 0f);

                }
                Matrix4 combined7 = camera.f.cpy();
                combined7.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined7);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                test.idt().scale(.24f, .24f, 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-1f, 0f);
                if(counter<11) {
                    test.idt().scale(.24f*bounds.getScale(), .24f*bounds.getScale(), 1f).rotate(0, 0, 1, -180).trn(bounds.getX() - 193f, bounds.getY()-bounds.getScale()*1f, 0f);

                }
                Matrix4 combined8 = camera.f.cpy();
                combined8.mul(test);

                assets.get("shader/circleseg", q.class).a("u_projTrans", combined8);

                if(assets.isLoaded("buttonsettingcircle")) {
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
                }
            }
            // These batch calls pair with the two batch calls at the start of this block and sit
            // inside the same check, so they run only when those did.
            batch.e();
            batch.b();
            batch.a((q) null);
        }


        // These calls sit outside the asset check, so the depth and blend flags turned on at the
        // start are always turned off again, even when nothing was drawn. The method never
        // restores whatever state those flags had before it ran.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
}
