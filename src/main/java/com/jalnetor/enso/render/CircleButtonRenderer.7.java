package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Label;

/**
 * Draws the settings bar and five round buttons at fixed offsets from anchor. Every piece uses
 * shared meshes under the circleseg shader and is recolored through u_color.
 */
public class CircleButtonRenderer implements n {

    private l batch;
    private e assets;
    private j camera;
    private ThemeColors palette;
    /**
     * Each of these flags forces plain buttonBodyColor on one button and adds the 0.8-alpha
     * overlay with the unlock icon. powerup1Locked is top left, powerup2Locked top middle,
     * zenLocked bottom right and powerup3Locked bottom left.
     */
    private boolean powerup1Locked;
    private boolean powerup2Locked;
    private boolean zenLocked;
    private boolean powerup3Locked;
    /**
     * This is read like the lock flags above, for the bottom-middle button.
     */
    private boolean bottomCirclePressed;

    // button UI references
    Label anchor;
    /**
     * Each of these gives its button buttonPressedColor while its x() is true, unless a lock flag
     * is set. centerSelector is bottom right, centerToggle top middle, reverseButton top right,
     * antiLeftButton top left, antiLeftButton2 bottom left and antiRightButton bottom middle.
     */
    a_2 centerSelector;
    a_2 centerToggle;
    a_2 reverseButton;
    a_2 antiLeftButton;
    a_2 antiLeftButton2;
    a_2 antiRightButton;
    a_2 backButton2;
   
    // circle buttons
    public void drawCircleButtons(){
        // Depth test and blending are switched on before the asset check and off after it, so they
        // change on every call, even when nothing is drawn. The end disables both outright instead
        // of restoring what was set before. A caller that had either one enabled will find it off
        // afterward.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // This is standard alpha blending: a color with alpha a lands as a × itself + (1 - a) ×
        // what is already there. The lock overlays rely on this with a = 0.8.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // Both matrices are reused for every piece. Each piece's chain opens with b() on
        // scaledRotatedMatrix before its own numbers. newCombinedMatrix is taken again from
        // camera.f.a() before every combine. Keep both steps when adding a piece.
        Matrix4 scaledRotatedMatrix=new Matrix4();
        Matrix4 newCombinedMatrix=new Matrix4();

        // settings bar
        if (assets.isLoaded("shader/circleseg", q.class)
                && assets.isLoaded("data/mytexture.png", m.class)) {
            // Everything up to the batch calls at the end runs only when both the circleseg shader
            // and mytexture.png pass assets.b. Each mesh draw below also has its own assets.c
            // check, so a missing mesh skips only that piece while the rest still draw.
            batch.a(assets.get("shader/circleseg", q.class));
   
            batch.a();

            // This is the outer bar body: x factor 290/2 = 145, y factor 25. It sits at anchor x
            // +375 and anchor y +315 (375 - 60).
            scaledRotatedMatrix.idt().scale(290f/2f, 25f, 1f)
                        .trn(anchor.k()+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            // The combine must come after the placement chain above it, so the value passed as
            // u_projTrans carries this piece's placement. Every draw uses whatever u_projTrans was
            // last given, which is why each piece repeats the combine and pass before drawing.
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);
        
           // set texture
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            // Unit 0 is passed as u_texture right before e() on mytexture.png. This happens once
            // for the whole block, not per piece.
            assets.get("data/mytexture.png", m.class).e();

            // set color
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.barOuterColor.I, palette.barOuterColor.J, palette.barOuterColor.K, palette.barOuterColor.L);
           // The outer bar and its end caps are in barOuterColor. The inner set drawn later uses y
           // factor 20 instead of 25, and caps at 0.8 instead of 1.
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
        
            // The end caps sit at anchor x +375 ± 145, that is at +230 and +520. This uses the
            // same 290/2 as the bar's x factor, so change 290 everywhere together or the caps will
            // part from the bar.
            scaledRotatedMatrix.idt().scale(1f, 1f, 1f)
                .rotate(0, 0, 1, 90)
            .trn(anchor.k()-290f/2+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
            // The right cap uses the same mesh and y as the left one, with -90 instead of 90 and
            // +145 instead of -145.
            scaledRotatedMatrix.idt().scale(1f, 1f, 1f)
                .rotate(0, 0, 1, -90)
            .trn(anchor.k()+290f/2+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
            // The inner bar is placed like the outer one, in barInnerColor, with y factor 20
            // instead of 25.
            scaledRotatedMatrix.idt().scale(290f/2f, 20f, 1f)
                        .trn(anchor.k()+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);

            // set color
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.barInnerColor.I, palette.barInnerColor.J, palette.barInnerColor.K, palette.barInnerColor.L);
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
        
            // The inner caps sit at the same two spots as the outer caps, with factor 0.8 instead
            // of 1.
            scaledRotatedMatrix.idt().scale(.8f, .8f, 1f)
                .rotate(0, 0, 1, 90)
            .trn(anchor.k()-290f/2+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(.8f, .8f, 1f)
                .rotate(0, 0, 1, -90)
            .trn(anchor.k()+290f/2+375, anchor.l()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.f.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", q.class)
                .a("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // top right button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           // The top-right button's center is anchor x +640 (60 + 580) and y +210 (50 + 160).
           // Every piece of this button repeats these two offsets, so move them together.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           // Each round element is drawn as two halves with the same center and factor, differing
           // only in the angle argument (90, then -90). The border ring comes first, then the body
           // in the same two halves. Dropping either draw leaves half a circle.
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           if(reverseButton.x())
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
            else
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           
            // Both body halves take the color picked just above: buttonPressedColor while
            // reverseButton.x() is true, buttonBodyColor otherwise. This button has no lock flag
            // and no overlay.
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // No u_color is passed for this second body half, so it keeps the color chosen before
           // the first half. Because of that, the pressed or plain choice covers the whole body. A
           // draw with another color placed between the two halves would recolor this one.
           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // The icon pieces multiply both their factors and their offsets by 0.9, so the icon
            // keeps its shape and spacing. The bar is 5.4 by 14.4, 10.8 below center. The small
            // circle halves are 0.27 each, 16.2 above center.
            scaledRotatedMatrix.idt().scale(6f*.9f, 16f*.9f, 1f)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160-12*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           // The icon bar reuses the settings bar's buttonsettingbody mesh, drawn in iconColor.
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(.3f*.9f, .3f*.9f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160+18f*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(.3f*.9f, .3f*.9f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+160+18f*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

           // top left button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           // The top-left button's center is anchor x +110 (60 + 50) and y +210.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           
           // set projection
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                   .rotate(0, 0, 1, -90)
                   .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

                   newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);
               
           // A locked button always gets plain buttonBodyColor, even while antiLeftButton.x() is
           // true, so it never shows buttonPressedColor. The locked branch and the final else give
           // the same color; only the overlay further down tells them apart.
           if(powerup1Locked)
              assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           else if(antiLeftButton.x())
                assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
            else
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // Two playlogo pieces, each 9 by 18 (10 and 20 times 0.9). They sit at x offsets -13.5
            // (15 × 0.9) and +18 (20 × 0.9) from center, and the two offsets differ.
            scaledRotatedMatrix.idt().scale(10f*.9f, 20f*.9f, 1f)
           .trn(anchor.k()+60f+50-15f*.9f, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.9f, 20f*.9f, 1f)
           .trn(anchor.k()+60f+50+20f*.9f, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
            
           // The overlay is drawn after the icons, in buttonBodyColor with alpha fixed at 0.8
           // instead of the palette alpha. With the blend set at the top, each covered pixel
           // becomes 0.8 × buttonBodyColor + 0.2 × what was there. Over the body that changes
           // little, and it dims the icon beneath. Moving this block before the icons would leave
           // them at full strength.
           if(powerup1Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // The unlock icon comes after the overlay, so the overlay does not dim it. It is 10 by
            // 10 at the button center.
            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.k()+60f+50, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
           }

            // top middle button
            
            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           // The top-middle button's center is anchor x +375, the same x as the settings bar's
           // center, and y +210.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);
               
           // powerup2Locked wins over centerToggle.x(). A locked button gets plain buttonBodyColor
           // and the overlay below.
           if(powerup2Locked)
              assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           else if(centerToggle.x())
                assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
            else
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

           // Three small circles, each drawn as two halves at factor 0.48 (0.6 × 0.8). They sit at
           // (-16, -12), (+16, -12) and (0, +16) from center, that is 20, 15 and 20 scaled by 0.8.
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315-20f*.8f, anchor.l()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315-20f*.8f, anchor.l()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315+20f*.8f, anchor.l()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315+20f*.8f, anchor.l()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160+20f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160+20f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            
           // This lock overlay matches the top-left one, at this button's center.
           if(powerup2Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.k()+60f+315, anchor.l()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
           }

           // bottom right button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           // The bottom-right button's center is anchor x +640 and y +60 (50 + 10).
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);
               
           // zenLocked wins over centerSelector.x(), the same way the powerup flags do on the
           // other buttons.
           if(zenLocked)
              assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           else if(centerSelector.x())
                assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
            else
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // The center circle has factor 0.63 (0.7 × 0.9). This is its -90 half; the other half
            // follows.
            scaledRotatedMatrix.idt().scale(.7f*.9f, .7f*.9f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                // The angle 180 comes first, then -90, with equal x and y factors between them. A
                // uniform factor does not change the turn, so the net angle is 90. This half is
                // therefore the partner of the -90 half just drawn, and together they close the
                // small center circle.
                scaledRotatedMatrix.idt()
                .rotate(0, 0, 1, 180)
               .scale(.7f*.9f, .7f*.9f, 1f)
               .rotate(0, 0, 1, -90)
              .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);
   
              // set projection
              newCombinedMatrix = camera.f.cpy();
              newCombinedMatrix.mul(scaledRotatedMatrix);
              assets.get("shader/circleseg", q.class)
                  .a("u_projTrans", newCombinedMatrix);

            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // Four playlogo pieces, each 15.3 by 7.2 (17 and 8 times 0.9), and each 16.2 (18 ×
            // 0.9) from center. They go right, left, up and down, with angles 0, 180, 90 and -90
            // respectively. No u_color is passed for them, so they keep the iconColor set for the
            // center circle.
            scaledRotatedMatrix.idt().scale(17f*.9f, 8f*.9f, 1f)
           .trn(anchor.k()+60f+18f*.9f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("playlogo"))
            assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // A 180 turn gives the same result before or after the factors, so placing it first is
            // harmless here. The x offset is -16.2, mirroring the unturned copy at +16.2.
            scaledRotatedMatrix.idt()
            .rotate(0, 0, 1, 180)
           .scale(17f*.9f, 8f*.9f, 1f)
           .trn(anchor.k()+60f-18f*.9f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("playlogo"))
            assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

               // Here the 90 angle comes before the unequal 15.3 and 7.2 factors. Moving it after
               // them would change which axis gets the 15.3, so keep this order. The offset is
               // +16.2 in y.
               scaledRotatedMatrix.idt()
               .rotate(0, 0, 1, 90)
              .scale(17f*.9f, 8f*.9f, 1f)
              .trn(anchor.k()+60f+580, anchor.l()+50f+10+18f*.9f, 0f);
   
              // set projection
              newCombinedMatrix = camera.f.cpy();
              newCombinedMatrix.mul(scaledRotatedMatrix);
              assets.get("shader/circleseg", q.class)
                  .a("u_projTrans", newCombinedMatrix);

              if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
   
                
                  // This is the fourth copy, at -90 and offset -16.2 in y. As with the 90 copy
                  // above, the angle must stay before the unequal factors.
                  scaledRotatedMatrix.idt()
                  .rotate(0, 0, 1, -90)
                 .scale(17f*.9f, 8f*.9f, 1f)
                 .trn(anchor.k()+60f+580, anchor.l()+50f+10-18f*.9f, 0f);
      
                 // set projection
                 newCombinedMatrix = camera.f.cpy();
                 newCombinedMatrix.mul(scaledRotatedMatrix);
                 assets.get("shader/circleseg", q.class)
                     .a("u_projTrans", newCombinedMatrix);

                     if(assets.isLoaded("playlogo"))
                        assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

           // This lock overlay matches the others, at the bottom-right center.
           if(zenLocked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.k()+60f+580, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
           }

           // bottom left button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           // The bottom-left button's center is anchor x +110 and y +60.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // powerup3Locked wins over antiLeftButton2.x().
           if(powerup3Locked)
              assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           else if(antiLeftButton2.x())
                assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
            else
            assets.get("shader/circleseg", q.class).a("u_color",
            palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            // The icon has a buttonsettingbody bar, 12 by 8 (15 and 10 times 0.8), at center.
            // Beside it are two playlogo pieces, 8 by 20, at x -20 and +20 (25 × 0.8); the left
            // one has angle -180.
            scaledRotatedMatrix.idt().scale(15f*.8f, 10f*.8f, 1f)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.8f, 25f*.8f, 1f)
            .rotate(0, 0, 1, -180)
           .trn(anchor.k()+60f+50-25f*.8f, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.8f, 25f*.8f, 1f)
           .trn(anchor.k()+60f+50+25f*.8f, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

           // This lock overlay matches the others, at the bottom-left center.
           if(powerup3Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.k()+60f+50, anchor.l()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.f.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", q.class)
               .a("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", q.class).a("u_color",
           palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
           }

          // bottom middle button

          // button base ring
          scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, 90)
          .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);
               
         // set projection
         newCombinedMatrix = camera.f.cpy();
         // The bottom-middle button's center is anchor x +375 and y +60, directly below the
         // top-middle button.
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", q.class)
             .a("u_projTrans", newCombinedMatrix);

         // set color
         assets.get("shader/circleseg", q.class).a("u_color",
         palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
         if(assets.isLoaded("buttoncircleborder"))
             assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, -90)
         .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.f.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", q.class)
             .a("u_projTrans", newCombinedMatrix);

         // set color
         assets.get("shader/circleseg", q.class).a("u_color",
         palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);
         if(assets.isLoaded("buttoncircleborder"))
             assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, 90)
         .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.f.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", q.class)
             .a("u_projTrans", newCombinedMatrix);

         // bottomCirclePressed takes the place the lock flags have on the other buttons. While it
         // is true, antiRightButton.x() is not checked, the body stays plain buttonBodyColor, and
         // the overlay below is drawn.
         if(bottomCirclePressed)
              assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
           else if(antiRightButton.x())
               assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonPressedColor.I, palette.buttonPressedColor.J, palette.buttonPressedColor.K, palette.buttonPressedColor.L);
           else
            assets.get("shader/circleseg", q.class).a("u_color",
           palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);

         if(assets.isLoaded("buttoncirclebody"))
            assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, -90)
         .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.f.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", q.class)
             .a("u_projTrans", newCombinedMatrix);
         if(assets.isLoaded("buttoncirclebody"))
            assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

         // A playlogo piece 16 by 10.4 (20 and 13 times 0.8) at angle -90, 16 above center. A
         // small circle of factor 0.6 (0.75 × 0.8) follows in two halves, 16 below center.
         scaledRotatedMatrix.idt().scale(20f*.8f, 13f*.8f, 1f)
         .rotate(0, 0, 1, -90)
        .trn(anchor.k()+60f+315, anchor.l()+50f+10+20f*.8f, 0f);

         // set projection
         newCombinedMatrix = camera.f.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", q.class)
             .a("u_projTrans", newCombinedMatrix);

        // set color
        assets.get("shader/circleseg", q.class).a("u_color",
        palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
        if(assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

                scaledRotatedMatrix.idt().scale(.75f*.8f, .75f*.8f, 1f)
                .rotate(0, 0, 1, 90)
               .trn(anchor.k()+60f+315, anchor.l()+50f+10-20f*.8f, 0f);
      
               // set projection
               newCombinedMatrix = camera.f.cpy();
               newCombinedMatrix.mul(scaledRotatedMatrix);
               assets.get("shader/circleseg", q.class)
                   .a("u_projTrans", newCombinedMatrix);
      
              // set color
              assets.get("shader/circleseg", q.class).a("u_color",
              palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
              if(assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);


              scaledRotatedMatrix.idt().scale(.75f*.8f, .75f*.8f, 1f)
                .rotate(0, 0, 1, -90)
               .trn(anchor.k()+60f+315, anchor.l()+50f+10-20f*.8f, 0f);
      
               // set projection
               newCombinedMatrix = camera.f.cpy();
               newCombinedMatrix.mul(scaledRotatedMatrix);
               assets.get("shader/circleseg", q.class)
                   .a("u_projTrans", newCombinedMatrix);
      
              // set color
              assets.get("shader/circleseg", q.class).a("u_color",
              palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
              if(assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);


                    // This overlay is drawn when bottomCirclePressed is true, with the same layout
                    // as the other buttons' lock overlays: two 0.8-alpha body halves at factor 2,
                    // then the unlock icon at 10.
                    if(bottomCirclePressed){
                        // lock overlay
                     scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                     .rotate(0, 0, 1, 90)
                    .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.f.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", q.class)
                        .a("u_projTrans", newCombinedMatrix);
         
                    // set color
                   
                    assets.get("shader/circleseg", q.class).a("u_color",
                    palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, .8f);
                    if(assets.isLoaded("buttoncirclebody"))
                         assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
                    scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                     .rotate(0, 0, 1, -90)
                    .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.f.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", q.class)
                        .a("u_projTrans", newCombinedMatrix);
         
                    if(assets.isLoaded("buttoncirclebody"))
                         assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
         
                     scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
                    .trn(anchor.k()+60f+315, anchor.l()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.f.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", q.class)
                        .a("u_projTrans", newCombinedMatrix);
         
                    // set color
                    assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
                    if(assets.isLoaded("unlocklogo"))
                         assets.get("unlocklogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
                    }
            
            
        // These run only inside the asset guard, after the last draw, and close out the batch.a
        // calls made at the top. The null passed last replaces the circleseg object given there.
        batch.e();
        batch.b();
        batch.a((q)null);

    }
        // restore gl state
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        // This runs on every call, including frames where the asset guard skipped all drawing.
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    
}
