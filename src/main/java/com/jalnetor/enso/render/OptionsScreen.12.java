package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Options screen that draws a back pane, five option buttons with their icons, and a title board.
 * It uses one shader with colors from palette, and draws a controller image last.
 */
public class OptionsScreen implements com.badlogic.gdx.Screen {
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> antialiasingGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.assets.AssetManager assets;

    Label bounceState;
    Label audioOption;
    Label controlOption;
    Label controllerPanel;
    Label backOption;
    private Label board;
    Label viewport;

    com.badlogic.gdx.scenes.scene2d.ui.Button noAntialiasingButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;

    /**
     * Draws every piece in a fixed order: pane border, pane body, buttons, board, then the
     * controller image. Every Label field used here must be set before the call, or the first
     * getX() inside the asset check throws NullPointerException.
     */
    public void drawMenu() {
    	// 2929 = depth test, 770/771 = src alpha / one minus src alpha, 3042 = blending
    	Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);

            	Matrix4 modelMatrix = new Matrix4();
            	Matrix4 circlesegment = new Matrix4();

                Gdx.gl20.glEnable(2929);
                Gdx.gl20.glBlendFunc(770, 771);
                Gdx.gl20.glEnable(3042);

                // The whole screen, including the controller image, is drawn only when both of
                // these checks pass. Otherwise nothing is drawn and only the GL enable and disable
                // calls run.
                if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

                	batch.a(assets.get("shader/circleseg", q.class));
                	batch.a();
                	//body
                	modelMatrix.idt().scale(1,1,1).trn(viewport.getX() +75/2f*10,viewport.getY()+200,0);

            		// The body placed just above sits at viewport x + 75/2f*10 = 375, which is
            		// half of the 750 used for the right-hand corners. Its y + 200 is midway
            		// between the corner rows at −15 and +415. Moving the corners without moving
            		// these two values puts the body off center.
            		circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	// Each piece has its own model matrix, so u_projTrans is set again before
                	// every draw. A draw that skips this step uses the previous piece's placement.
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_texture",0);
                	assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
                	// A uniform keeps its last value in the program, so u_color is set before each
                	// draw. Dropping one of these calls silently reuses the color of the piece
                	// drawn before it.
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

                    // Each mesh is drawn only when assets.c accepts its name. A missing piece is
                    // skipped and the rest of the screen still draws.
                    if (assets.isLoaded("backpanebodyoption")) {
                    assets.get("backpanebodyoption", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                    }

                //corners of the back pane
                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-180).trn(viewport.getX(),viewport.getY()-10-5,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

                    if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                    }

                	// The four outer corners sit at x or x + 750 and at y − 15 (−10 − 5) or y +
                	// 415 (410 + 5). They differ otherwise only in the last argument of the second
                	// chained call: −180, 90, −90 and 0.
                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,90).trn(viewport.getX(),viewport.getY()+410f+5,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(viewport.getX()+750,viewport.getY()-10-5,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);
                	   if (assets.isLoaded("titlecircleborder")) {
                      assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                        }

                	modelMatrix.idt().scale(1,1,1).rotate(0,0,1,0).trn(viewport.getX()+750,viewport.getY()+410f+5,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);

                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);
                    if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                    }
                ///////////////
                	//inset body, drawn slightly smaller over the border
                	final float paddingMult=0.985f;

                	// 0.985 across and 0.98 up. The inset corner x offsets follow from the
                	// horizontal factor: 750 × (1 − 0.985) / 2 = 5.625, so changing paddingMult
                	// means changing 5.625 everywhere below.
                	modelMatrix.idt().scale(paddingMult,0.98f,1).trn(viewport.getX() +75/2f*10,viewport.getY()+200,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);

                // This body pass must stay after the border pass, because it is drawn over the
                // border.
                if (assets.isLoaded("backpanebodyoption")) {
                	assets.get("backpanebodyoption", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                }
                //inset corners
                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,-180).trn(viewport.getX()+5.625f,viewport.getY()+4f-9.8f-4.9f,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                	// The inset corner rows are y + 4 − 9.8 − 4.9 = y − 10.7 and y + 400 − 4 + 9.8
                	// + 4.9 = y + 410.7. These are 4.3 inside the outer rows and still centered on
                	// y + 200, as the x values 5.625 and 744.375 are centered on 375.
                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,90).trn(viewport.getX()+5.625f,viewport.getY()+400f-4f+9.8f+4.9f,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,-90).trn(viewport.getX()+750f-5.625f,viewport.getY()+4f-9.8f-4.9f,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                	modelMatrix.idt().scale(paddingMult,0.98f,1).rotate(0,0,1,0).trn(viewport.getX()+750f-5.625f,viewport.getY()+400f-4f+9.8f+4.9f,0);
                	circlesegment=camera.f.cpy();
            		circlesegment.mul(modelMatrix);
                	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);
                	assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                	if (assets.isLoaded("titlecircleborder")) {
                		assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                  // Every option button repeats the same layout: a left piece at the label
                  // position, then a circle piece 189 to the right. Each piece is drawn first in
                  // outlineColor and then in buttonBodyColor.
                  modelMatrix.idt().scale(1,1,1).trn(bounceState.getX(),bounceState.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	// The body is drawn with the same u_projTrans as the outline just above. Only
                	// the color changes, so the outline and body of one piece always line up.
                	// Where the two overlap, which one shows depends on this order and on the
                	// depth and blend state set above.
                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                    // The circle end is placed 189 past the label x. This offset is shared by all
                    // five buttons, so changing it for one button breaks the row alignment.
                    modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(bounceState.getX()+189,bounceState.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                  // Three small scaled copies of buttonleftmainborder form the icon left of
                  // bounceState. They sit at x − 154, x − 155 and x − 155, and at y + 2 (−1 + 3),
                  // y − 11 (−1 − 13 + 3) and y − 7 (−1 − 9 + 3).
                  modelMatrix.idt().scale(.065f,.3f,1).trn(bounceState.getX()-145f-9f,bounceState.getY()-1+3f,0);
               	circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                 }

               	modelMatrix.idt().scale(.04f,.06f,1).trn(bounceState.getX()-145f-10,bounceState.getY()-1-13f+3f,0);
               	circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                 }
             	modelMatrix.idt().scale(.01f,.15f,1).trn(bounceState.getX()-145f-10,bounceState.getY()-1-9f+3f,0);
               	circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                	assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                 if (assets.isLoaded("buttonleftmainborder")) {
                 assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                 }

                  /////////////////////////////////////////////////////////////////////

                  modelMatrix.idt().scale(1,1,1).trn(audioOption.getX(),audioOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(audioOption.getX()+189,audioOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                	// The icon shares the x − 154 column used by the other button icons. It is
                	// scaled by 13, unlike the unit-scaled button pieces.
                	modelMatrix.idt().scale(13,13,1).trn(audioOption.getX()-145f-9f,audioOption.getY()-1f,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("audiologo")) {
                     assets.get("audiologo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }

                  modelMatrix.idt().scale(1,1,1).trn(controlOption.getX(),controlOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(controlOption.getX()+189,controlOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                	// Four copies of powerupcirclemesh, each at 0.275 scale, surround the point (x
                	// − 154, y − 1). They are offset by +10 and −10 vertically here, and by +11
                	// and −11 horizontally in the next two.
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f,controlOption.getY()-1f+10,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f,controlOption.getY()-1f-10,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }
                	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f+11,controlOption.getY()-1f,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }
            	modelMatrix.idt().scale(.275f,.275f,1).rotate(0,0,1,90).trn(controlOption.getX()-145f-9f-11,controlOption.getY()-1f,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("powerupcirclemesh")) {
                     assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }

                  // This button gets only the left and circle pieces here. Its icon is the
                  // controller texture drawn after the shader pass.
                  modelMatrix.idt().scale(1,1,1).trn(controllerPanel.getX(),controllerPanel.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(controllerPanel.getX()+189,controllerPanel.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}

                  modelMatrix.idt().scale(1,1,1).trn(backOption.getX(),backOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttonleftmainborder"))
                    	{assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttonleftmainbody")) {
                	assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                  modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(backOption.getX()+189,backOption.getY(),0);
                  	circlesegment=camera.f.cpy();
              		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                  	assets.get("shader/circleseg", q.class).a("u_color", palette.outlineColor.I, palette.outlineColor.J, palette.outlineColor.K, palette.outlineColor.L);
                  	if (assets.isLoaded("buttoncircleborder"))
                    	{assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);}

                	assets.get("shader/circleseg", q.class).a("u_color", palette.buttonBodyColor.I, palette.buttonBodyColor.J, palette.buttonBodyColor.K, palette.buttonBodyColor.L);
                	if (assets.isLoaded("buttoncirclebody")) {
                	assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                	}
                	// The icon x works out to backOption x − 165 + 114 + 10 = x − 41. It is scaled
                	// by 11, and its second chained call takes 180.
                	modelMatrix.idt().scale(11,11,1).rotate(0,0,1,180).trn(backOption.getX()-165f+114f+10,backOption.getY()-1f,0);
                   	circlesegment=camera.f.cpy();
    	     		circlesegment.mul(modelMatrix);
                   	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                    assets.get("shader/circleseg", q.class).a("u_color", palette.accentColor.I, palette.accentColor.J, palette.accentColor.K, palette.accentColor.L);

                     if (assets.isLoaded("playlogo")) {
                     assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                     }

                  // The board is built from a top piece at the board position and a bottom piece
                  // 115 below it. Two end caps sit at x − 270 and x + 270, 100 below. Each is
                  // drawn in titleBorderColor and then titleBodyColor.
                  modelMatrix.idt().scale(1,1,1).trn(board.getX(),board.getY(),0);
                  circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
                  assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                   assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

                    if (assets.isLoaded("titlebordertop")) {
                    assets.get("titlebordertop", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                    }
                    assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                         if (assets.isLoaded("titlebodytop")) {
                    assets.get("titlebodytop", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                 }

                                                   modelMatrix.idt().scale(1,1,1).trn(board.getX(),board.getY()-115,0);
                                                         circlesegment=camera.f.cpy();
                                	     		circlesegment.mul(modelMatrix);
                                                         assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                                                          assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);

                                                           if (assets.isLoaded("titleborderbottom")) {
                                                           assets.get("titleborderbottom", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                                                           }
                                                           assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                                                                if (assets.isLoaded("titlebodybottom")) {
                                                           assets.get("titlebodybottom", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                                                        }

				// The two caps differ only in side (−270 and +270) and in the last argument of the
				// second chained call (180 and −90). Keep them mirrored when changing either one.
				modelMatrix.idt().scale(1,1,1).rotate(0,0,1,180).trn(board.getX()-270,board.getY()-100,0);
               	circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
               	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                   assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);
                   if (assets.isLoaded("titlecircleborder")) {
                       assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                         }
                   assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                   if (assets.isLoaded("titlecirclebody")) {
                       assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                 }

				   modelMatrix.idt().scale(1,1,1).rotate(0,0,1,-90).trn(board.getX()+270,board.getY()-100,0);
                  	circlesegment=camera.f.cpy();
	     		circlesegment.mul(modelMatrix);
                  	assets.get("shader/circleseg", q.class).a("u_projTrans",circlesegment);

                      assets.get("shader/circleseg", q.class).a("u_color", palette.titleBorderColor.I, palette.titleBorderColor.J, palette.titleBorderColor.K, palette.titleBorderColor.L);
                      if (assets.isLoaded("titlecircleborder")) {
                          assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                            }
                      assets.get("shader/circleseg", q.class).a("u_color", palette.titleBodyColor.I, palette.titleBodyColor.J, palette.titleBodyColor.K, palette.titleBodyColor.L);
                      if (assets.isLoaded("titlecirclebody")) {
                          assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), 4);
                    }

              batch.e();

			batch.b();

        	batch.a((q) null);

        	this.drawCorners();
        	batch.a(this.camera.f);
        	batch.a();
			batch.a(palette.accentColor);
			// The same 0.07 factor appears in the position offsets and in the last two arguments.
			// Each offset subtracts half of its scaled value, which centers the image on
			// (controllerPanel x − 155, controllerPanel y). For example, a value of 512 scales to
			// 35.84 and shifts by 17.92. Changing the factor in only some of these places moves
			// the image off that center.
			batch.a(assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class), controllerPanel.getX()-155-assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).a()*0.07f/2f, controllerPanel.getY()-assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).b()*0.07f/2f, assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).a()*0.07f, assets.get("data/controller.png",com.badlogic.gdx.graphics.Texture.class).b()*0.07f);
			batch.a(com.badlogic.gdx.graphics.Color.c);
			batch.b();
        	batch.a((q) null);

                  }
          // Depth test and blending are turned off even when the asset check fails, so callers
          // always see both disabled after this method, whatever state they had before.
          Gdx.gl20.glDisable(2929);

   	 Gdx.gl20.glDisable(3042);
                }

}
