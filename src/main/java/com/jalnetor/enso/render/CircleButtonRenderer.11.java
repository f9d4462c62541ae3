package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws two horizontal bars and six round buttons with one shader and meshes looked up by key.
 * Every position is anchor.getX()/getY() plus fixed offsets, so moving anchor moves the whole set.
 */
public class CircleButtonRenderer implements n {
    /**
     * Each highlighted flag belongs to one button. While it is set, that button's body ignores its
     * toggle, and a translucent cover and an unlock logo are drawn over its icon. This flag drives
     * the button at anchor + (375, 210).
     */
    private boolean bottomLeftHighlighted;
    /**
     * Drives the button at anchor + (375, 60).
     */
    private boolean bottomRightHighlighted;
    /**
     * Drives the button at anchor + (640, 60).
     */
    private boolean bottomFarRightHighlighted;


    private l batch;
    private ThemeColors palette;
    private j camera;
    private e assets;

    Label anchor;

    a_2 centerToggle;
    a_2 antiRightButton;
    a_2 extraButton;

    /**
     * Toggle per button: extraButton at (640, 210), powerUpTopRightButton at (110, 210),
     * powerUpTopLeftButton at (375, 210), bottomFarRightToggle at (640, 60), bottomLeftToggle at
     * (110, 60), bottomRightToggle at (375, 60). All offsets are from anchor.
     */
    a_2 bottomFarRightToggle;
    a_2 powerUpTopLeftButton;
    a_2 powerUpTopRightButton;
    a_2 bottomLeftToggle;
    a_2 bottomRightToggle;

    /**
     * Drives the button at anchor + (110, 60).
     */
    private boolean lowerLeftHighlighted;
    /**
     * Drives the button at anchor + (110, 210).
     */
    private boolean powerUpTopRightHighlighted;

    /**
     * Draw order decides what ends up on top. Each bar's border goes down before its fill. Each
     * button draws border, then body, then icon, then the cover and unlock logo if highlighted.
     * Depth test and blending are switched off at the end whether or not anything was drawn.
     */
    public void drawCircleButtons2()
    {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // src alpha, one minus src alpha
        // Blending has to be on for the 0.8 alpha covers to let the icons beneath show through.
        Gdx.gl20.glEnable(3042); // blending

        // Two matrices serve every draw: body for the bars and circle for the buttons. Each draw
        // sets its matrix again through one full chain before multiplying it in.
        Matrix4 buttonsetting_body = new Matrix4();
        Matrix4 buttonsetting_circle = new Matrix4();

        // Nothing is drawn unless both keys pass this check. Each mesh draw below has its own
        // guard, so a missing mesh is skipped and the rest still draws.
        if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {

            batch.a(assets.get("shader/circleseg", q.class));
            batch.a();


//------FIRST BAR
//body
            buttonsetting_body.idt().scale((float) 290/2, 25, 1).trn(anchor.getX() + (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // First bar: the body mesh is scaled 290/2 = 145 by 25 and centered at anchor + (375,
            // 315), since 375 - 60 = 315. The cast applies to 290 before dividing, so this is
            // float division, which gives 145 here either way.
            Matrix4 mvpM = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM);
            // Bind the texture
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", m.class).e();
            // The first bar and both of its caps use settingBorderColor. u_color is a shader
            // uniform, so it keeps this value for the caps until the second bar sets
            // settingFillColor.
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingBorderColor.I, palette.settingBorderColor.J, palette.settingBorderColor.K, palette.settingBorderColor.L);

            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",i.class).a(assets.get("shader/circleseg",q.class),4);

//bodyleft
            buttonsetting_body.idt().scale(1, 1, 1).rotate(0, 0, 1, 90f).trn(anchor.getX() -(float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // Left cap: circle mesh at scale 1, at x = anchor + 375 - 145 = anchor + 230, on the
            // bar's y. Apart from x, it differs from the right cap only by the angle argument, 90
            // here and -90 there.
            Matrix4 mvpM2 = camera.f.cpy();
            mvpM2.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM2);

            if(assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle",i.class).a(assets.get("shader/circleseg",q.class),4);

//bodyright
            buttonsetting_body.idt().scale(1, 1, 1).rotate(0, 0, 1, -90f).trn(anchor.getX() + (float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // Right cap at x = anchor + 375 + 145 = anchor + 520.
            Matrix4 mvpM3 = camera.f.cpy();
            mvpM3.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM3);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",i.class).a(assets.get("shader/circleseg",q.class),4);







//--SECOND BAR
//body
            buttonsetting_body.idt().scale((float) 290/2, 20, 1).trn(anchor.getX() + (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // The second bar has the first bar's center and width but a height of 20 instead of
            // 25. Because it is drawn afterwards in settingFillColor, the border bar shows around
            // it.
            Matrix4 mvpM4 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM4.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingFillColor.I, palette.settingFillColor.J, palette.settingFillColor.K, palette.settingFillColor.L);

            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",i.class).a(assets.get("shader/circleseg",q.class),4);

//bodyleft
            buttonsetting_body.idt().scale((float) 0.8, (float) 0.8, 1).rotate(0, 0, 1, 90f).trn(anchor.getX() -(float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // These caps sit on the same centers as the first caps but at scale 0.8, so the
            // border-colored caps stay visible as a rim.
            Matrix4 mvpM25 = camera.f.cpy();
            mvpM25.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM25);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",i.class).a(assets.get("shader/circleseg",q.class),4);

//bodyright
            buttonsetting_body.idt().scale((float) 0.8, (float) 0.8, 1).rotate(0, 0, 1, -90f).trn(anchor.getX() + (float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            Matrix4 mvpM555 = camera.f.cpy();
            mvpM555.mul(buttonsetting_body);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM555);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",i.class).a(assets.get("shader/circleseg",q.class),4);












//FIRST BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM10 = camera.f.cpy();
            mvpM10.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM10);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM11 = camera.f.cpy();
            mvpM11.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM11);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);


//body


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM15 = camera.f.cpy();
            mvpM15.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM15);

            //if pencet, ubah warna

            if(extraButton.x()){ assets.get("shader/circleseg", q.class).a("u_color", palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);}

            else{assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);}

            // extraButton has no highlighted flag, so this body's color depends only on
            // extraButton.x().
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);








            // This half sets no u_color and reuses the body color chosen above. Any colored draw
            // inserted between the two halves would change this half's color.
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMes3 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMes3.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMes3);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



//screen
            buttonsetting_circle.idt().scale((float) 6 * 0.9f, (float) 16 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+160- 12 * 0.9f, 0);
            Matrix4 mvpMe1 = camera.f.cpy();
            mvpMe1.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans",mvpMe1);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",i.class).a(assets.get("shader/circleseg",q.class),4);

            // Small disc pair at scale 0.3*0.9 = 0.27, raised 18*0.9 = 16.2 above the button
            // center.
            buttonsetting_circle.idt().scale((0.3f) * 0.9f, (0.3f)* 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160+(18 * 0.9f), 0);
            Matrix4 mvpMe = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMe.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpMe);
            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((0.3f) * 0.9f, (0.3f)* 0.9f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160+(18 * 0.9f), 0);
            Matrix4 mvpMes = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMes.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpMes);
            assets.get("shader/circleseg", q.class).a("u_color", palette.iconColor.I, palette.iconColor.J, palette.iconColor.K, palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);














            //SECOND BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM16 = camera.f.cpy();
            mvpM16.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM16);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM17 = camera.f.cpy();
            mvpM17.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans",mvpM17);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM18 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM18.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM18);




            //if pencet, ubah warna
            if(powerUpTopRightHighlighted)
            {
                // While powerUpTopRightHighlighted is set the toggle is never consulted, so the
                // body under the cover is always buttonBodyColor.
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
            }
            else
            {
                if(powerUpTopRightButton.x()){ assets.get("shader/circleseg", q.class).a("u_color",palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);}
                else{assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);}
            }

            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMl = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMl.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpMl);
            // No u_color here: this half keeps whichever body color the branch above picked.
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);




//play logos
            buttonsetting_circle.idt().scale((float) 10 * 0.9f, (float) 20 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+50 - 15 * 0.9f, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMe3 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMe3.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpMe3);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I, palette.iconColor.J,palette.iconColor.K, palette.iconColor.L);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);


            buttonsetting_circle.idt().scale((float) 10 * 0.9f, (float) 20 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+50 + 20 * 0.9f, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMesq = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpMesq.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpMesq);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);

            // The cover is drawn after the icons so it lands over them. The unlock logo comes
            // after the cover, so it stays at full icon color.
            if(powerUpTopRightHighlighted)
            {
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM40 = camera.f.cpy();
                mvpM40.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM40);
                // RGB comes from buttonBodyColor, but alpha is fixed at 0.8 instead of the
                // palette's own alpha.
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



                // The second half of the cover sets no u_color and keeps the 0.8 alpha color.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM41 = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpM41.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM41);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpm2 = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpm2.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpm2);
                assets.get("shader/circleseg", q.class).a("u_color",
                        palette.iconColor.I,
                        palette.iconColor.J,
                        palette.iconColor.K,
                        palette.iconColor.L);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",i.class).a(assets.get("shader/circleseg",q.class),4);
            }




//---------------------------THIRD BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM12 = camera.f.cpy();
            mvpM12.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM12);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM13 = camera.f.cpy();
            mvpM13.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM13);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);



//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM1 = camera.f.cpy();
            mvpM1.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM1);









            //if pencet, ubah warna
            if(bottomLeftHighlighted) {assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            else{
                // This body pairs bottomLeftHighlighted with powerUpTopLeftButton. The cover
                // further down checks the same flag.
                if(powerUpTopLeftButton.x()){ assets.get("shader/circleseg", q.class).a("u_color", palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);}

                else{assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);}
            }

            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM14 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM14.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM14);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



//dots
            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 -20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpMe2 = camera.f.cpy();
            mvpMe2.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpMe2);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 -20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpMes2 = camera.f.cpy();
            mvpMes2.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpMes2);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 +20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpM33 = camera.f.cpy();
            mvpM33.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpM33);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 +20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpM39 = camera.f.cpy();
            mvpM39.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpM39);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);



            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+160+ 20*0.8f, 0);
            Matrix4 mvpM30 = camera.f.cpy();
            mvpM30.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpM30);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160+ 20*0.8f, 0);
            Matrix4 mvpM25a = camera.f.cpy();
            mvpM25a.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans",mvpM25a);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            if(bottomLeftHighlighted)
            {
                // Cover at alpha 0.8 for the third button, drawn over the dots, with the unlock
                // logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM42 = camera.f.cpy();
                mvpM42.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM42);
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM43 = camera.f.cpy();
                mvpM43.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM43);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM44 = camera.f.cpy();
                mvpM44.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM44);
                assets.get("shader/circleseg", q.class).a("u_color",
                        palette.iconColor.I,
                        palette.iconColor.J,
                        palette.iconColor.K,
                        palette.iconColor.L);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",i.class).a(assets.get("shader/circleseg",q.class),4);
            }




//-------------FOURTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM21 = camera.f.cpy();
            mvpM21.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM21);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM7 = camera.f.cpy();
            mvpM7.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM7);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM8 = camera.f.cpy();
            mvpM8.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM8);

            //if pencet, ubah warna
            if(bottomFarRightHighlighted) {assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            else {

                // Reached only when bottomFarRightHighlighted is false, so the active color never
                // shows under the cover.
                if (bottomFarRightToggle.x())
                {

                    assets.get("shader/circleseg", q.class).a("u_color",palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);


                }

                else {assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM9 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM9.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM9);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


            // Inner disc pair at 0.7*0.9 = 0.63 in icon color.
            buttonsetting_circle.idt().scale((float) 0.7 * 0.9f, (float) 0.7 * 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM22 = camera.f.cpy();
            mvpM22.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM22);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            // This half puts a 180 angle call before the scale, on top of the -90. u_color is
            // still the icon color set just above.
            buttonsetting_circle.idt().rotate(0, 0, 1,180).scale((float) 0.7 * 0.9f, (float) 0.7 * 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM23 = camera.f.cpy();
            mvpM23.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM23);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);




//arrows
            buttonsetting_circle.idt().scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60 + (18 * 0.9f) + 580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM24 = camera.f.cpy();
            mvpM24.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM24);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,180).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60 -(18 * 0.9f)+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM25b = camera.f.cpy();
            mvpM25b.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM25b);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,90).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10+(18 * 0.9f), 0);
            Matrix4 mvpM25c = camera.f.cpy();
            mvpM25c.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM25c);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,-90).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10-(18 * 0.9f), 0);
            Matrix4 mvpM25d = camera.f.cpy();
            mvpM25d.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM25d);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);


            if(bottomFarRightHighlighted)
            {
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM40s = camera.f.cpy();
                mvpM40s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM40s);
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM41s = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpM41s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM41s);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpm2s = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpm2s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpm2s);
                assets.get("shader/circleseg", q.class).a("u_color",
                        palette.iconColor.I,
                        palette.iconColor.J,
                        palette.iconColor.K,
                        palette.iconColor.L);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",i.class).a(assets.get("shader/circleseg",q.class),4);
            }





            //-------------FIFTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM50 = camera.f.cpy();
            mvpM50.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM50);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM51 = camera.f.cpy();
            mvpM51.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM51);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM52 = camera.f.cpy();
            mvpM52.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM52);

            //if pencet, ubah warna
            if(lowerLeftHighlighted) {assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            else {

                // Reached only when lowerLeftHighlighted is false.
                if (bottomLeftToggle.x()) {

                    assets.get("shader/circleseg", q.class).a("u_color", palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);


                } else { assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);}
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM53 = camera.f.cpy();
            mvpM53.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM53);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


//rings
            buttonsetting_circle.idt().scale((float) 1.2 * 0.8f, (float) 1.2 * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM54 = camera.f.cpy();
            mvpM54.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM54);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((float) 1.2 * 0.8f, (float) 1.2 * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM55 = camera.f.cpy();
            mvpM55.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM55);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder",i.class).a(assets.get("shader/circleseg",q.class),4);

            // A body pair at 1.17*0.8 = 0.936 goes over the rings. The scale gap of 0.024 leaves a
            // thin icon-colored ring. This disc checks bottomLeftToggle alone and ignores
            // lowerLeftHighlighted, so under the cover it can still show the active color.
            buttonsetting_circle.idt().scale((float) 1.17 * 0.8f, (float) 1.17 * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM56 = camera.f.cpy();
            mvpM56.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM56);
            if(bottomLeftToggle.x()) { assets.get("shader/circleseg", q.class).a("u_color", palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L); }
            else { assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((float) 1.17 * 0.8f, (float) 1.17 * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM57 = camera.f.cpy();
            mvpM57.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM57);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            // Center dot pair at 0.6*0.8 = 0.48 in icon color, drawn over the inner disc.
            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f) * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM58 = camera.f.cpy();
            mvpM58.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM58);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f) * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM59 = camera.f.cpy();
            mvpM59.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM59);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


            if(lowerLeftHighlighted)
            {
                // Cover at alpha 0.8 over the rings and dot, with the unlock logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM60 = camera.f.cpy();
                mvpM60.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM60);
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);

                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM61 = camera.f.cpy();
                mvpM61.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM61);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM62 = camera.f.cpy();
                mvpM62.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM62);
                assets.get("shader/circleseg", q.class).a("u_color",
                        palette.iconColor.I,
                        palette.iconColor.J,
                        palette.iconColor.K,
                        palette.iconColor.L);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",i.class).a(assets.get("shader/circleseg",q.class),4);
            }





            //-------------SIXTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM221 = camera.f.cpy();
            mvpM221.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM221);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM222 = camera.f.cpy();
            mvpM222.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM222);
            assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBorderColor.I, palette.buttonBorderColor.J, palette.buttonBorderColor.K, palette.buttonBorderColor.L);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM223 = camera.f.cpy();
            mvpM223.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM223);

            //if pencet, ubah warna
            if(bottomRightHighlighted) {assets.get("shader/circleseg", q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L); }
            else {

                // Reached only when bottomRightHighlighted is false.
                if (bottomRightToggle.x()) {

                    assets.get("shader/circleseg", q.class).a("u_color", palette.buttonActiveColor.I, palette.buttonActiveColor.J, palette.buttonActiveColor.K, palette.buttonActiveColor.L);


                } else { assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);}
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM2221 = camera.f.cpy();
            // Multiply the created MVP Matrix here
            mvpM2221.mul(buttonsetting_circle);
            assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM2221);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);




//logo
            buttonsetting_circle.idt().scale((float)20 * 0.8f, (float)13 * 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10+ (float)20 * 0.8f, 0);
            Matrix4 mvpM225eyeru = camera.f.cpy();
            mvpM225eyeru.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM225eyeru);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",i.class).a(assets.get("shader/circleseg",q.class),4);

            // Disc pair at 0.75*0.8 = 0.6, lowered 16 below the center.
            buttonsetting_circle.idt().scale((float)0.75 * 0.8f, (float)0.75 * 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+10-20*0.8f, 0);
            Matrix4 mvpM2222 = camera.f.cpy();
            mvpM2222.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM2222);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);

            buttonsetting_circle.idt().scale((float)0.75 * 0.8f, (float)0.75 * 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+10-20*0.8f, 0);
            Matrix4 mvpM22faf = camera.f.cpy();
            mvpM22faf.mul(buttonsetting_circle);
            assets.get("shader/circleseg", q.class).a("u_projTrans", mvpM22faf);
            assets.get("shader/circleseg", q.class).a("u_color",
                    palette.iconColor.I,
                    palette.iconColor.J,
                    palette.iconColor.K,
                    palette.iconColor.L);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


            if(bottomRightHighlighted)
            {
                // Cover at alpha 0.8 over the logo and disc, with the unlock logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM40ss = camera.f.cpy();
                mvpM40ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM40ss);
                assets.get("shader/circleseg",q.class).a("u_color",palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);



                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM41ss = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpM41ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpM41ss);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",i.class).a(assets.get("shader/circleseg",q.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpm2ss = camera.f.cpy();
                // Multiply the created MVP Matrix here
                mvpm2ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",q.class).a("u_projTrans", mvpm2ss);
                assets.get("shader/circleseg", q.class).a("u_color",
                        palette.iconColor.I,
                        palette.iconColor.J,
                        palette.iconColor.K,
                        palette.iconColor.L);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",i.class).a(assets.get("shader/circleseg",q.class),4);


            }

            batch.e();
            batch.b();
            // The (q) cast on null selects the overload whose parameter is q, which the plain
            // literal null would not pin down.
            batch.a((q) null);
        }
        // These lines run even when the asset check failed, so every call leaves depth test and
        // blending off. The blend function set at the top is left as it is.
        Gdx.gl20.glDisable(2929); // depth test
        Gdx.gl20.glDisable(3042); // blending

    }
}
