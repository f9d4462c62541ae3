package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * CircleBoardScreen builds its whole frame from named meshes in assets, all drawn with the one
 * shader key "shader/circleseg". Each piece gets its color from palette and its position from a
 * Label (anchor, the card labels, the round-button labels) or from the bounds of an a_2 button.
 * Moving one of those labels or buttons moves every piece keyed to it.
 */
public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    /**
     * exiting picks the dialog button set drawn in drawMenu. When true it draws errorState,
     * contactUsButton and feedbackLaterButton plus an icon row. When false it draws only
     * dialogYesButton and contactPanel, with no icon row.
     */
    boolean exiting;
    /**
     * drawMenu tests only for CONTACTUS. NONE, FIRSTQUESTION, RATEUS and null all take the
     * five-icon branch; a null value just compares unequal and does not throw.
     */
    DialogState currentPage;
    /**
     * backdrop.getRed() feeds the factors of the dialog icon row in drawMenu, so changing
     * backdrop's red changes the size of those icons every frame.
     */
    Label backdrop;
    private EnsoGame game;
    private l batch2;
    private ThemeColors palette;
    private e assets;
    Matrix4 modelMatrix;
    private Label cardTopLeft;
    private Label cardTopRight;
    private Label cardBottomLeft;
    private Label achieveRect;
    private Label cardMidLeft;
    private Label bottomRightBtn;
    private Label boardLayout;
    private Label bottomRightBtn2;
    private Label audioButton;
    private Label bottomLeftBtn2;
    private Label restartButton;
    /**
     * anchor is the origin of the main pane. The pane spans 750 along x and 340 along y from
     * anchor, with its center at (375, 170).
     */
    private Label anchor;
    com.badlogic.gdx.scenes.scene2d.ui.Button currentAction;
    com.badlogic.gdx.scenes.scene2d.ui.Button activeState;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactIcon;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttons;
    com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel;
    com.badlogic.gdx.scenes.scene2d.ui.Button contactUsButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button errorState;
    com.badlogic.gdx.scenes.scene2d.ui.Button feedbackLaterButton;

    public enum DialogState{
        NONE,FIRSTQUESTION,CONTACTUS,RATEUS
    }

    /**
     * Draws one frame of the menu. Depth test and blending are switched on first and switched off
     * only at the very end, after drawCornerMasks. drawCornerMasks therefore always runs with both
     * still on, including on frames where the guarded block below is skipped.
     */
    public void  drawMenu(){
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Blending uses source alpha against one minus source alpha, so the alpha of each fragment
        // decides how much of what is already drawn shows through.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);


        // worldMatrix is shared by every piece below. Each piece rewrites it with its own full
        // chain before taking the camera product, so copying a block means copying its whole
        // chain, not just the offsets.
        Matrix4 worldMatrix = new Matrix4();
        Matrix4 viewMatrix = new Matrix4();

        // everything is skipped until the shader and the texture are loaded
        if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {

            // batch2.a receives the same shader key used by every draw below. The three batch2
            // calls at the end of this block pair with these two, and all five sit inside the
            // guard, so they run together or not at all.
            batch2.a(assets.get("shader/circleseg", q.class));
            batch2.a();

            //main pane border
            worldMatrix.idt().scale(1,1,1).trn(anchor.getX()+750/2f,anchor.getY() +680/4f ,0);
            // Pane center: 750/2f = 375 along x and 680/4f = 170 along y. 170 is half of the 340
            // used for the corner pieces, so 680/4f and 340 must change together.
            Matrix4 drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            // A uniform keeps its last value until set again, so every piece sets u_projTrans
            // before it draws. A piece that skipped this would land where the previous piece did.
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            // u_texture is set to 0 only here, once per frame. Nothing later in this method
            // changes it, so every draw below uses unit 0.
            assets.get("shader/circleseg", q.class).a("u_texture", 0);
            assets.get("data/mytexture.png", m.class).e();
            // Every u_color in this method takes a palette entry's I, J, K, L in that order, so
            // each palette entry used here must supply all four.
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            // Each draw in this method is gated by assets.c on its own mesh key. When c is false
            // for a key, only that piece is dropped and the rest of the frame still draws.
            if (assets.isLoaded("backpanebodygamemode"))
                assets.get("backpanebodygamemode", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            // The same "titlecircleborder" mesh is drawn four times, once per pane corner: (0, 0)
            // at -180, (0, 340) at 90, (750, 0) at -90 and (750, 340) at 0. A new pane size means
            // changing 750 and 340 in all four corners, in the center line above and in the body
            // pass below.
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(anchor.getX() ,anchor.getY()  ,0);
            Matrix4 drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
            // u_color is set again before each corner with the same panelBorder value. That way
            // each corner block stands alone, and deleting or moving one does not change the color
            // of the next.
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor.getX() ,anchor.getY()+340  ,0);
            Matrix4 drawMatrix3 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor.getX()+750 ,anchor.getY()  ,0);
            Matrix4 drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(anchor.getX()+750 ,anchor.getY()+340  ,0);
            Matrix4 drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);




            //main pane body
            worldMatrix.idt().scale(0.985f,0.97f,1).trn(anchor.getX()+750/2f,anchor.getY() +680/4f ,0);
            // Body pass: the same pane is drawn again in panelBody, with factors 0.985 and 0.97
            // where the border pass used 1. It comes after the border pass, so panelBorder stays
            // visible only in the margin between the two sizes.
            Matrix4 drawMatrix6 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix6);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("backpanebodygamemode"))
                assets.get("backpanebodygamemode", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);



            // Body corner offsets follow from the body factors: 750 × (1 − 0.985) / 2 = 5.625 and
            // 340 × (1 − 0.97) / 2 = 5.1. Each body corner therefore sits inward by half the
            // shrink on each axis. Changing either factor means recomputing these offsets in all
            // four body corners.
            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,-180).trn(anchor.getX()+5.625f,anchor.getY() +5.1f ,0);
            Matrix4 drawMatrix7 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            // Upper-left body corner: y is 340 − 5.1 = 334.9, the mirror of the 5.1 used at the
            // bottom.
            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,90).trn(anchor.getX()+5.625f ,anchor.getY()+340-5.1f  ,0);
            Matrix4 drawMatrix8 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix8);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            // Lower-right body corner: x is 750 − 5.625 = 744.375, the mirror of the 5.625 used at
            // the left.
            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,-90).trn(anchor.getX()+750-5.625f ,anchor.getY() +5.1f ,0);
            Matrix4 drawMatrix9 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            // Upper-right body corner combines both mirrored offsets: (744.375, 334.9).
            worldMatrix.idt().scale(0.985f,0.97f,1).rotate(0,0,1,0).trn(anchor.getX()+750-5.625f ,anchor.getY()+340-5.1f  ,0);
            Matrix4 drawMatrix10 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);
            //dialog icons and buttons
            if (exiting) {
                // CONTACTUS row: three powerupcirclemesh icons at x offsets −80, 0 and +80 from
                // the pane center (375), 300 above anchor, all rotated 18. The factor is 0.7 +
                // backdrop.getRed()/30. For example, getRed 0 gives 0.7, getRed 0.6 gives 0.72 and
                // getRed 1 gives about 0.733, and all three icons change together.
                if (currentPage==DialogState.CONTACTUS){
                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(0.7f+backdrop.getRed()/30f,0.7f+backdrop.getRed()/30f,1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+80,anchor.getY() +300,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("powerupcirclemesh"))
                        assets.get("powerupcirclemesh", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                } else{
                    // Five-icon row: achievelogo at −160, −80, 0, +80 and +160 from the pane
                    // center, spaced 80 apart, at the same height and rotation as the CONTACTUS
                    // row. The factor is 20 + getRed(), so getRed 0.5 gives 20.5. Without the /30
                    // used in the other branch, a change in getRed moves this factor 30 times as
                    // much in absolute terms.
                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f-160,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+80,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                    worldMatrix.idt().scale(20f+backdrop.getRed(),20f+backdrop.getRed(),1).rotate(0,0,1,18).trn(anchor.getX()+750/2f+160,anchor.getY() +300 ,0);
                    drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                    assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                    assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
                    if (assets.isLoaded("achievelogo"))
                        assets.get("achievelogo", i.class).a(
                                assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
                }



                // Dialog button composite, in this order: an outer bar in dialogButtonBorder at
                // factors (35*2 = 70, 25), centered at i()+k()/2f, j()+l()/2. Next come two outer
                // caps at i()+30 and i()+k()−30, rotated 90 and −90. Then an inner bar at (70,
                // 20), and finally two inner caps at 0.8. The 25 against 20 and the 1 against 0.8
                // leave the border color as a rim.
                worldMatrix.idt().scale(35*2,25f,1).trn(errorState.i()+errorState.k()/2f,errorState.j()+errorState.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBorder.I, palette.dialogButtonBorder.J, palette.dialogButtonBorder.K, palette.dialogButtonBorder.L);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(errorState.i()+30,errorState.j()+errorState.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                // This cap has no u_color call of its own, so it inherits dialogButtonBorder from
                // the outer bar above. A u_color call inserted between them would recolor both
                // outer caps.
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(errorState.i()+errorState.k()-30,errorState.j()+errorState.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(errorState.i()+errorState.k()/2f,errorState.j()+errorState.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                // The color chosen from errorState.x() stays in effect for the two inner caps that
                // follow, so the inner bar and its caps always switch between pressed and body
                // color together.
                if (errorState.x())
                {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonPressed.I, palette.dialogButtonPressed.J, palette.dialogButtonPressed.K, palette.dialogButtonPressed.L);
                }
                else {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBody.I, palette.dialogButtonBody.J, palette.dialogButtonBody.K, palette.dialogButtonBody.L);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                // The inner caps take the pressed or body color from the branch above and set no
                // color themselves. They must stay after that branch and before the next u_color
                // call.
                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(errorState.i()+30,errorState.j()+errorState.l()/2 ,0);
                drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(errorState.i()+errorState.k()-30,errorState.j()+errorState.l()/2 ,0);
                drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                // Same composite for contactUsButton. Every offset is tied to this button's own i,
                // j, k and l, so the drawing follows the button when its bounds change.
                worldMatrix.idt().scale(35*2,25f,1).trn(contactUsButton.i()+contactUsButton.k()/2f,contactUsButton.j()+contactUsButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBorder.I, palette.dialogButtonBorder.J, palette.dialogButtonBorder.K, palette.dialogButtonBorder.L);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                // No u_color here either; this cap shares dialogButtonBorder with the outer bar
                // above.
                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(contactUsButton.i()+30,contactUsButton.j()+contactUsButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(contactUsButton.i()+contactUsButton.k()-30,contactUsButton.j()+contactUsButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(contactUsButton.i()+contactUsButton.k()/2f,contactUsButton.j()+contactUsButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                // contactUsButton.x() decides the color of the inner bar and of both inner caps
                // below it.
                if (contactUsButton.x())
                {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonPressed.I, palette.dialogButtonPressed.J, palette.dialogButtonPressed.K, palette.dialogButtonPressed.L);
                }
                else {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBody.I, palette.dialogButtonBody.J, palette.dialogButtonBody.K, palette.dialogButtonBody.L);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(contactUsButton.i()+30,contactUsButton.j()+contactUsButton.l()/2f ,0);
                drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(contactUsButton.i()+contactUsButton.k()-30,contactUsButton.j()+contactUsButton.l()/2f ,0);
                drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


                // Same composite for feedbackLaterButton, the third button drawn only while
                // exiting is true.
                worldMatrix.idt().scale(35*2,25f,1).trn(feedbackLaterButton.i()+feedbackLaterButton.k()/2f,feedbackLaterButton.j()+feedbackLaterButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBorder.I, palette.dialogButtonBorder.J, palette.dialogButtonBorder.K, palette.dialogButtonBorder.L);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(feedbackLaterButton.i()+30,feedbackLaterButton.j()+feedbackLaterButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(feedbackLaterButton.i()+feedbackLaterButton.k()-30,feedbackLaterButton.j()+feedbackLaterButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(feedbackLaterButton.i()+feedbackLaterButton.k()/2f,feedbackLaterButton.j()+feedbackLaterButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                // feedbackLaterButton.x() decides the color of the inner bar and of both inner
                // caps below it.
                if (feedbackLaterButton.x())
                {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonPressed.I, palette.dialogButtonPressed.J, palette.dialogButtonPressed.K, palette.dialogButtonPressed.L);
                }
                else {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBody.I, palette.dialogButtonBody.J, palette.dialogButtonBody.K, palette.dialogButtonBody.L);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(feedbackLaterButton.i()+30,feedbackLaterButton.j()+feedbackLaterButton.l()/2f ,0);
                drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(feedbackLaterButton.i()+feedbackLaterButton.k()-30,feedbackLaterButton.j()+feedbackLaterButton.l()/2f ,0);
                drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



            }
            else{

                // Non-exiting dialog: the same composite for dialogYesButton and then
                // contactPanel. No icon row is drawn in this branch.
                worldMatrix.idt().scale(35*2,25f,1).trn(dialogYesButton.i()+dialogYesButton.k()/2f,dialogYesButton.j()+dialogYesButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBorder.I, palette.dialogButtonBorder.J, palette.dialogButtonBorder.K, palette.dialogButtonBorder.L);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(dialogYesButton.i()+30,dialogYesButton.j()+dialogYesButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(dialogYesButton.i()+dialogYesButton.k()-30,dialogYesButton.j()+dialogYesButton.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(dialogYesButton.i()+dialogYesButton.k()/2f,dialogYesButton.j()+dialogYesButton.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                // dialogYesButton.x() decides the color of the inner bar and of both inner caps
                // below it.
                if (dialogYesButton.x())
                {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonPressed.I, palette.dialogButtonPressed.J, palette.dialogButtonPressed.K, palette.dialogButtonPressed.L);
                }
                else {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBody.I, palette.dialogButtonBody.J, palette.dialogButtonBody.K, palette.dialogButtonBody.L);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(dialogYesButton.i()+30,dialogYesButton.j()+dialogYesButton.l()/2f ,0);
                drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(dialogYesButton.i()+dialogYesButton.k()-30,dialogYesButton.j()+dialogYesButton.l()/2f ,0);
                drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



                // contactPanel gets the identical composite, keyed to its own bounds.
                worldMatrix.idt().scale(35*2,25f,1).trn(contactPanel.i()+contactPanel.k()/2f,contactPanel.j()+contactPanel.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBorder.I, palette.dialogButtonBorder.J, palette.dialogButtonBorder.K, palette.dialogButtonBorder.L);
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(contactPanel.i()+30,contactPanel.j()+contactPanel.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(contactPanel.i()+contactPanel.k()-30,contactPanel.j()+contactPanel.l()/2 ,0);
                drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(35*2,20f,1).trn(contactPanel.i()+contactPanel.k()/2f,contactPanel.j()+contactPanel.l()/2,0);
                drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
                // contactPanel.x() decides the color of the inner bar and of both inner caps below
                // it.
                if (contactPanel.x())
                {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonPressed.I, palette.dialogButtonPressed.J, palette.dialogButtonPressed.K, palette.dialogButtonPressed.L);
                }
                else {
                    assets.get("shader/circleseg", q.class).a("u_color", palette.dialogButtonBody.I, palette.dialogButtonBody.J, palette.dialogButtonBody.K, palette.dialogButtonBody.L);
                }
                if (assets.isLoaded("buttonsettingbody"))
                    assets.get("buttonsettingbody", i.class).a(
                            assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(contactPanel.i()+30,contactPanel.j()+contactPanel.l()/2f ,0);
                drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

                worldMatrix.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(contactPanel.i()+contactPanel.k()-30,contactPanel.j()+contactPanel.l()/2f ,0);
                drawMatrix5 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix5);
                if (assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);






            }


            //leftmost buttons

            //left button main
            worldMatrix.idt().scale(1,1,1).trn(cardTopLeft.getX(),cardTopLeft.getY() ,0);
            // Left cards: the main border and body are drawn at the card position, with a cap 189
            // to the right rotated −90 and the icon 159 to the left. The right cards mirror this
            // layout: cap 189 to the left rotated 90, icon 159 to the right.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // The body mesh uses the same matrix as the border mesh; only the mesh key and the
            // color change between the two draws.
            assets.get("shader/circleseg", q.class).a("u_color", palette.playBody.I, palette.playBody.J, palette.playBody.K, palette.playBody.L);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            // The cap offset 189 is shared by all three left cards, so a change to the main mesh's
            // length needs the same change in each.
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardTopLeft.getX()+189,cardTopLeft.getY(),0);
            drawMatrix3 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", q.class).a("u_color", palette.playBorder.I, palette.playBorder.J, palette.playBorder.K, palette.playBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.playBody.I, palette.playBody.J, palette.playBody.K, palette.playBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);




            // PLAY BUTTON
            worldMatrix.idt().scale(10,10,1).trn(cardTopLeft.getX()-159,cardTopLeft.getY(),0);
            // Play icon at factor 10, 159 left of cardTopLeft.
            drawMatrix7 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", q.class).a("u_color", palette.playIcon.I, palette.playIcon.J, palette.playIcon.K, palette.playIcon.L);
            if (assets.isLoaded("playlogo"))
                assets.get("playlogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //rect mid left button
            worldMatrix.idt().scale(1,1,1).trn(cardMidLeft.getX(),cardMidLeft.getY() ,0);
            // cardMidLeft repeats the cardTopLeft layout with the leader colors.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.leaderBorder.I, palette.leaderBorder.J, palette.leaderBorder.K, palette.leaderBorder.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.leaderBody.I, palette.leaderBody.J, palette.leaderBody.K, palette.leaderBody.L);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardMidLeft.getX()+189,cardMidLeft.getY(),0);
            drawMatrix3 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", q.class).a("u_color", palette.leaderBorder.I, palette.leaderBorder.J, palette.leaderBorder.K, palette.leaderBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.leaderBody.I, palette.leaderBody.J, palette.leaderBody.K, palette.leaderBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            //rect leader button
            // LEADERBOARD BUTTON
            worldMatrix.idt().scale(10,10,1).trn(cardMidLeft.getX()-159,cardMidLeft.getY(),0);
            // Leader icon at factor 10, using the same −159 as the play icon so the icons line up
            // in one column.
            drawMatrix7 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", q.class).a("u_color", palette.leaderIcon.I, palette.leaderIcon.J, palette.leaderIcon.K, palette.leaderIcon.L);
            if (assets.isLoaded("leaderlogo"))
                assets.get("leaderlogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).trn(cardBottomLeft.getX(),cardBottomLeft.getY() ,0);
            // cardBottomLeft repeats the layout with the dots colors; its icon is built from the
            // dot halves below.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsBorder.I, palette.dotsBorder.J, palette.dotsBorder.K, palette.dotsBorder.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsBody.I, palette.dotsBody.J, palette.dotsBody.K, palette.dotsBody.L);
            if (assets.isLoaded("buttonleftmainbody"))
                assets.get("buttonleftmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()+189,cardBottomLeft.getY(),0);
            drawMatrix3 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsBorder.I, palette.dotsBorder.J, palette.dotsBorder.K, palette.dotsBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsBody.I, palette.dotsBody.J, palette.dotsBody.K, palette.dotsBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);




            //three dots, each made of two half circles
            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-42,cardBottomLeft.getY() ,0);
            // Each dot is two halves drawn at the same point, rotated 90 and −90, at factor 0.15.
            // The dots sit at x −30, −42 and −54: 12 apart, with the middle dot at −42. Moving a
            // dot means moving both of its halves.
            Matrix4 drawMatrix18 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix18);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-42,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix19 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix19);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-54,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix20 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix20);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-54,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix21 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,90).trn(cardBottomLeft.getX()-30,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix24 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix24);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.15f,0.15f,1).rotate(0,0,1,-90).trn(cardBottomLeft.getX()-30,cardBottomLeft.getY() ,0);
            Matrix4 drawMatrix25 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix25);
            assets.get("shader/circleseg", q.class).a("u_color", palette.dotsIcon.I, palette.dotsIcon.J, palette.dotsIcon.K, palette.dotsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            //RightmostBtns

            //top right button
            worldMatrix.idt().scale(1,1,1).trn(cardTopRight.getX(),cardTopRight.getY() ,0);
            // Right cards: main border and body at the card position, with the cap and icon
            // offsets mirrored from the left cards.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.unlockBorder.I, palette.unlockBorder.J, palette.unlockBorder.K, palette.unlockBorder.L);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.unlockBody.I, palette.unlockBody.J, palette.unlockBody.K, palette.unlockBody.L);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(cardTopRight.getX()-189,cardTopRight.getY(),0);
            // Cap 189 to the left, rotated 90: the mirror of the left cards' +189 at −90.
            drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.unlockBorder.I, palette.unlockBorder.J, palette.unlockBorder.K, palette.unlockBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.unlockBody.I, palette.unlockBody.J, palette.unlockBody.K, palette.unlockBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



            //unlock button logo
            worldMatrix.idt().scale(6f,6f,1).trn(cardTopRight.getX()+159,cardTopRight.getY(),0);
            // Unlock icon at factor 6, 159 right of cardTopRight.
            drawMatrix9 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", q.class).a("u_color", palette.unlockIcon.I, palette.unlockIcon.J, palette.unlockIcon.K, palette.unlockIcon.L);
            if (assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1,1,1).trn(achieveRect.getX(),achieveRect.getY()  ,0);
            // achieveRect repeats the right-card layout with the achieve colors.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.achieveBorder.I, palette.achieveBorder.J, palette.achieveBorder.K, palette.achieveBorder.L);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.achieveBody.I, palette.achieveBody.J, palette.achieveBody.K, palette.achieveBody.L);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(achieveRect.getX()-189,achieveRect.getY() ,0);
            drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.achieveBorder.I, palette.achieveBorder.J, palette.achieveBorder.K, palette.achieveBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.achieveBody.I, palette.achieveBody.J, palette.achieveBody.K, palette.achieveBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //achievement button logo
            worldMatrix.idt().scale(15f,15f,1).rotate(0,0,1,18).trn(achieveRect.getX()+159,achieveRect.getY(),0);
            // Achievement icon at factor 15 with rotation 18, the same rotation used for
            // achievelogo in the dialog row.
            drawMatrix9 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", q.class).a("u_color", palette.achieveIcon.I, palette.achieveIcon.J, palette.achieveIcon.K, palette.achieveIcon.L);
            if (assets.isLoaded("achievelogo"))
                assets.get("achievelogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



            //right rect button
            worldMatrix.idt().scale(1,1,1).trn(bottomRightBtn.getX(),bottomRightBtn.getY()  ,0);
            // bottomRightBtn repeats the right-card layout with the settings colors.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsBorder.I, palette.settingsBorder.J, palette.settingsBorder.K, palette.settingsBorder.L);
            if (assets.isLoaded("buttonrightmainborder"))
                assets.get("buttonrightmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsBody.I, palette.settingsBody.J, palette.settingsBody.K, palette.settingsBody.L);
            if (assets.isLoaded("buttonrightmainbody"))
                assets.get("buttonrightmainbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(bottomRightBtn.getX()-189,bottomRightBtn.getY() ,0);
            drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsBorder.I, palette.settingsBorder.J, palette.settingsBorder.K, palette.settingsBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsBody.I, palette.settingsBody.J, palette.settingsBody.K, palette.settingsBody.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //settings logo
            worldMatrix.idt().scale(3,9,1).trn(bottomRightBtn.getX()+42,bottomRightBtn.getY()-4  ,0);
            // Settings logo: a stem from buttonsettingbody at factors (3, 9) placed at (+42, −4).
            // It is topped by a round head made of two buttoncirclebody halves at 1/8 = 0.125,
            // placed at (+42, +11), so the head center is 15 above the stem center. drawMatrix21
            // is reused from the dots section.
            drawMatrix21 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsIcon.I, palette.settingsIcon.J, palette.settingsIcon.K, palette.settingsIcon.L);
            if (assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1/8f,1/8f,1).rotate(0,0,1,90).trn(bottomRightBtn.getX()+42,bottomRightBtn.getY()+11  ,0);
            drawMatrix21 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsIcon.I, palette.settingsIcon.J, palette.settingsIcon.K, palette.settingsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1/8f,1/8f,1).rotate(0,0,1,-90).trn(bottomRightBtn.getX()+42,bottomRightBtn.getY()+11  ,0);
            drawMatrix21 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix21);
            assets.get("shader/circleseg", q.class).a("u_color", palette.settingsIcon.I, palette.settingsIcon.J, palette.settingsIcon.K, palette.settingsIcon.L);
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            //audio button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(audioButton.getX(),audioButton.getY() ,0);
            // Each round button is two halves drawn at one point, rotated 90 and −90. Each half
            // draws its border first, then its body.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            // The toggle is read again for each half, so both halves of the body always show the
            // same color in a given frame.
            if (audioToggle.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(audioButton.getX(),audioButton.getY() ,0);
            drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (audioToggle.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //audio button logo
            if (audioToggle.x()) {
                // The branch follows audioToggle.x(). When true, the logo uses factor 12 and moves
                // 5 left, leaving room for the exitlogo drawn 12 right at factor 6 below. When
                // false, the logo uses factor 15 and is centered. This branch and the exitlogo
                // condition must stay in step.
                worldMatrix.idt().scale(12,12,1).trn(audioButton.getX()-5,audioButton.getY()  ,0);
            }
            else {
                worldMatrix.idt().scale(15,15,1).trn(audioButton.getX(),audioButton.getY()  ,0);
            }

            drawMatrix6 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix6);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("audiologo"))
                assets.get("audiologo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            // Same condition as the logo branch above; the exitlogo mark is drawn only in the true
            // case.
            if (audioToggle.x()) {
                worldMatrix.idt().scale(6,6,1).trn(audioButton.getX()+12,audioButton.getY()  ,0);
                drawMatrix6 = game.getCamera().f.cpy().mul(worldMatrix);
                assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix6);
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
                if (assets.isLoaded("exitlogo"))
                    assets.get("exitlogo", i.class).a(
                            assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            }


            //feedback button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(bottomLeftBtn2.getX(),bottomLeftBtn2.getY() ,0);
            // The feedback button's body color follows contactIcon.x().
            drawMatrix10 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (contactIcon.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(bottomLeftBtn2.getX(),bottomLeftBtn2.getY() ,0);
            Matrix4 drawMatrix11 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (contactIcon.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            // thumblogo at factor 15, offset (+2, +2.5) from the button center.
            worldMatrix.idt().scale(15,15,1).trn(bottomLeftBtn2.getX()+2,bottomLeftBtn2.getY()+2.5f ,0);
            drawMatrix9 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix9);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("thumblogo"))
                assets.get("thumblogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);



            //restart button
            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,90).trn(restartButton.getX(),restartButton.getY() ,0);
            // The restart button's body color follows backButton.x().
            drawMatrix10 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (backButton.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(restartButton.getX(),restartButton.getY() ,0);
            drawMatrix11 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (backButton.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);


            //RESTART LOGO RIGHT BTN
            worldMatrix.idt().scale(0.35f,0.35f,1).trn(restartButton.getX()-12,restartButton.getY() ,0);
            // Restart logo: three powerupcirclemesh circles at factor 0.35, at (−12, 0), (+7, +12)
            // and (+7, −12). Two thin bars follow at y +8 and −8, rotated 35 and −35, mirror
            // images of each other.
            Matrix4 drawMatrix12 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix12);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            worldMatrix.idt().scale(0.35f,0.35f,1).trn(restartButton.getX()+7,restartButton.getY()+12 ,0);
            drawMatrix10 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix10);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(0.35f,0.35f,1).trn(restartButton.getX()+7,restartButton.getY()-12 ,0);
            drawMatrix11 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix11);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("powerupcirclemesh"))
                assets.get("powerupcirclemesh", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //Rectangle on top of circle RESTART LOGO RIGHT BTN
            worldMatrix.idt().rotate(0,0,1,35).scale(0.068f,0.05f,1).trn(restartButton.getX()  ,restartButton.getY()+8 ,0);
            // Unlike the other pieces, the angle call comes before the factor call in this chain.
            // Both bars use that order, with factors 0.068 and 0.05.
            Matrix4 drawMatrix14 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix14);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            worldMatrix.idt().rotate(0,0,1,-35).scale(0.068f,0.05f,1).trn(restartButton.getX()  ,restartButton.getY()-8 ,0);
            Matrix4 drawMatrix15 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix15);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("buttonleftmainborder"))
                assets.get("buttonleftmainborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //cancel button
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            // The cancel button's body color follows activeState.x().
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (activeState.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            worldMatrix.idt().scale(1f,1f,1).rotate(0,0,1,-90).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            drawMatrix4 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix4);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBorder.I, palette.roundButtonBorder.J, palette.roundButtonBorder.K, palette.roundButtonBorder.L);
            if (assets.isLoaded("buttoncircleborder"))
                assets.get("buttoncircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
            if (activeState.x()) {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonPressed.I, palette.roundButtonPressed.J, palette.roundButtonPressed.K, palette.roundButtonPressed.L);
            } else {
                assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonBody.I, palette.roundButtonBody.J, palette.roundButtonBody.K, palette.roundButtonBody.L);
            }
            if (assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);

            //cancel logo
            worldMatrix.idt().scale(10,10,1).trn(bottomRightBtn2.getX(),bottomRightBtn2.getY()  ,0);
            // exitlogo at factor 10, centered on bottomRightBtn2. The audio button draws the same
            // mesh at factor 6.
            drawMatrix7 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix7);
            assets.get("shader/circleseg", q.class).a("u_color", palette.roundButtonIcon.I, palette.roundButtonIcon.J, palette.roundButtonIcon.K, palette.roundButtonIcon.L);
            if (assets.isLoaded("exitlogo"))
                assets.get("exitlogo", i.class).a(
                        assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);






            //title logo up
            worldMatrix.idt().scale(1,1,1).trn(boardLayout.getX(),boardLayout.getY() ,0);
            // Title: the top and bottom pieces are drawn at boardLayout, with the bottom one 115
            // lower. Border comes first, then body, in the pane colors.
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlebordertop"))
                assets.get("titlebordertop", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlebodytop"))
                assets.get("titlebodytop", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            //title logo down
            worldMatrix.idt().scale(1,1,1).trn(boardLayout.getX(),boardLayout.getY() -115,0);
            drawMatrix1 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix1);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titleborderbottom"))
                assets.get("titleborderbottom", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlebodybottom"))
                assets.get("titlebodybottom", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            //title logo left
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,180).trn(boardLayout.getX()-270,boardLayout.getY() -100 ,0);
            // Title caps at −270 and +270 from boardLayout, 100 below it, rotated 180 on the left
            // and −90 on the right.
            drawMatrix2 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix2);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecirclebody"))
                assets.get("titlecirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);

            //title logo right
            worldMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(boardLayout.getX()+270,boardLayout.getY() -100 ,0);
            drawMatrix3 = game.getCamera().f.cpy().mul(worldMatrix);
            assets.get("shader/circleseg", q.class).a("u_projTrans", drawMatrix3);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBorder.I, palette.panelBorder.J, palette.panelBorder.K, palette.panelBorder.L);
            if (assets.isLoaded("titlecircleborder"))
                assets.get("titlecircleborder", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);
            assets.get("shader/circleseg", q.class).a("u_color", palette.panelBody.I, palette.panelBody.J, palette.panelBody.K, palette.panelBody.L);
            if (assets.isLoaded("titlecirclebody"))
                assets.get("titlecirclebody", i.class).a(
                        assets.get("shader/circleseg", q.class),GL20.GL_TRIANGLES);




            // These calls pair with batch2.a(shader) and batch2.a() at the top of the block; the
            // null passed last pairs with the shader passed there.
            batch2.e();
            batch2.b();
            batch2.a((q) null);
        }
        // Outside the guard, so drawCornerMasks runs every frame, loaded or not, with depth test
        // and blending still on.
        drawCornerMasks();
        // GL state set at the top of this method is undone only here, after drawCornerMasks.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }


}
