package com.jalnetor.enso.render;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the start button's rings, setting icons and two side circles around anchor4, colored from
 * the theme.
 */
public class ButtonRenderer implements n {
	
	//region Fields
	int rank;
	
	/**
	 * The {@link ThemeColors} which determine the display colors of the button.
	 */
	private ThemeColors theme;
	private j camera;
	public e assets;
	Matrix4 transform;
	Label anchor4;
	/**
	 * This color is used only when rank is 1.
	 */
	Label highlight;
	//endregion

		/**
		 * Draws the ring decorations, the setting icons and the two side circles of the start button,
		 * once the circle segment shader and its texture are loaded.
		 */
		public void renderButtons(Matrix4 inputMatrix, l textDimensions) {
			
			
					// The layout is sized at 0.75 of its base units: lowerOffset = -60 and
					// topOffset = 30.
					float lowerOffset = -(80f*0.75f);
	        		float topOffset = (40f*0.75f);
					
					// Nothing is drawn unless both checks pass. Every draw below reuses the same
					// shader name, so it all belongs inside this block.
					if(assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {

							// The outer ring pair uses scale 0.675 (0.9 * 0.75), at x = anchor X +
							// d - 45 and y = anchor Y + 327.5 (320 + 10 * 0.75). The same rings
							// repeat at +45 further down.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							// Every step passes all scale, angle and position arguments to
							// transform again, so no step depends on the previous step's
							// placement.
							Matrix4 bMatrixBody1 = camera.f.cpy();
							bMatrixBody1.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody1);
							assets.get("shader/circleseg", q.class).a("u_texture", 0);
							assets.get("data/mytexture.png", m.class).e();
							assets.get("shader/circleseg", q.class).a("u_color", theme.primaryColor.I, theme.primaryColor.J, theme.primaryColor.K, theme.primaryColor.L);
		
							// Each shape is drawn only when the check on its name passes. A failed
							// check skips that one shape while the rest of the steps still run.
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							
							
							// Each shape is drawn as a pair whose steps differ only in the angle
							// argument, 90 then -90. This step sets no color, so it reuses the
							// primary color set just above.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody2 = camera.f.cpy();
							bMatrixBody2.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody2);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
										

							// The inner ring uses scale 0.45 (0.6 * 0.75) at the same centre as
							// the outer ring, in the secondary color.
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody3 = camera.f.cpy();
							bMatrixBody3.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody3);
							assets.get("shader/circleseg", q.class).a("u_color", theme.secondaryColor.I, theme.secondaryColor.J, theme.secondaryColor.K, theme.secondaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
											
								
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody4 = camera.f.cpy();
							bMatrixBody4.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody4);
							// This repeats the secondary color already set above, so removing the
							// step before it would leave this half's color unchanged.
							assets.get("shader/circleseg", q.class).a("u_color", theme.secondaryColor.I, theme.secondaryColor.J, theme.secondaryColor.K, theme.secondaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
											
										
							// This mirrors the rings above at +45 instead of -45. The color must
							// be set to primary again, because the previous step left it
							// secondary.
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody5 = camera.f.cpy();
							bMatrixBody5.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody5);
							assets.get("shader/circleseg", q.class).a("u_color", theme.primaryColor.I, theme.primaryColor.J, theme.primaryColor.K, theme.primaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
									assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
											
										
							transform.idt().scale(0.9f*0.75f, 0.9f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody6 = camera.f.cpy();
							bMatrixBody6.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody6);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
										

							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody7 = camera.f.cpy();
							bMatrixBody7.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody7);
							assets.get("shader/circleseg", q.class).a("u_color", theme.secondaryColor.I, theme.secondaryColor.J, theme.secondaryColor.K, theme.secondaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
											
							transform.idt().scale(0.6f*0.75f, 0.6f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+60*0.75f, anchor4.getY()+320+10*0.75f, 0);
							Matrix4 bMatrixBody8 = camera.f.cpy();
							bMatrixBody8.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody8);
							assets.get("shader/circleseg", q.class).a("u_color", theme.secondaryColor.I, theme.secondaryColor.J, theme.secondaryColor.K, theme.secondaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
							
							
							
							// This starts a stack of three pairs at scale 1.5, raised by 0, 6 and
							// 12 (8 * 0.75 and 16 * 0.75). Only this first step sets a color, so
							// all six use primary.
							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320, 0);
							Matrix4 bMatrixBody9 = camera.f.cpy();
							bMatrixBody9.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody9);
							assets.get("shader/circleseg", q.class).a("u_color", theme.primaryColor.I, theme.primaryColor.J, theme.primaryColor.K, theme.primaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320, 0);
							Matrix4 bMatrixBody10 = camera.f.cpy();
							bMatrixBody10.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody10);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
									
							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+8*0.75f, 0);
							Matrix4 bMatrixBody11 = camera.f.cpy();
							bMatrixBody11.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody11);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+8*0.75f, 0);
							Matrix4 bMatrixBody12 = camera.f.cpy();
							bMatrixBody12.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody12);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+16*0.75f, 0);
							Matrix4 bMatrixBody13 = camera.f.cpy();
							bMatrixBody13.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody13);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(2f*0.75f, 2f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+16f*0.75f, 0);
							Matrix4 bMatrixBody14 = camera.f.cpy();
							bMatrixBody14.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody14);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
								
											
							// This is the setting body at scale 22.5, lowered by 60 (lowerOffset).
							// It still uses the primary color from the stack above.
							transform.idt().scale(30f*0.75f, 30f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody15 = camera.f.cpy();
							bMatrixBody15.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody15);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);

							// Three play logos sit at x offsets -15, 0 and +15 (20 * 0.75),
							// lowered by 82.5 (110 * 0.75), at scale 15.
							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(20*0.75f), anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody16 = camera.f.cpy();
							bMatrixBody16.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody16);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody17 = camera.f.cpy();
							bMatrixBody17.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody17);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(20f*0.75f, 20f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(20*0.75f), anchor4.getY()+320-(110f*0.75f), 0);
							Matrix4 bMatrixBody18 = camera.f.cpy();
							bMatrixBody18.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody18);
							if(assets.isLoaded("playlogo"))
								assets.get("playlogo", i.class).a(assets.get("shader/circleseg", q.class), 4);
									
							// This is a setting body stretched 30 wide and 7.5 high, lowered by
							// 97.5 (130 * 0.75). It reuses the last color set.
							transform.idt().scale(40f*0.75f, 10f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320-(130*0.75f), 0);
							Matrix4 bMatrixBody19 = camera.f.cpy();
							bMatrixBody19.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody19);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);

							// Unlike the other pairs, these two halves sit at different places.
							// The +90 half is at +30 and the -90 half is at -30 (40 * 0.75), both
							// lowered by 60.
							transform.idt().scale(1f*0.75f, 1f*0.75f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(40*0.75f), anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody20 = camera.f.cpy();
							bMatrixBody20.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody20);
							assets.get("shader/circleseg", q.class).a("u_color", theme.secondaryColor.I, theme.secondaryColor.J, theme.secondaryColor.K, theme.secondaryColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(1f*0.75f, 1f*0.75f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-(40*0.75f), anchor4.getY()+320+lowerOffset, 0);
							Matrix4 bMatrixBody21 = camera.f.cpy();
							bMatrixBody21.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody21);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);


							// This is a setting body 45 wide and 11.25 high, raised by 48.75
							// (topOffset 30 plus 25 * 0.75). It reuses the secondary color set
							// above.
							transform.idt().scale(60f*0.75f, 15f*0.75f, 1).trn(anchor4.getX()+textDimensions.x, anchor4.getY()+320+topOffset+(25*0.75f), 0);
							Matrix4 bMatrixBody22 = camera.f.cpy();
							bMatrixBody22.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody22);
							if(assets.isLoaded("buttonsettingbody"))
								assets.get("buttonsettingbody", i.class).a(assets.get("shader/circleseg", q.class), 4);
									
									
							// The side circles sit 220 left and right of centre at anchor Y + 280.
							// They are the only shapes not scaled by 0.75; they use 1.8 * 1.4 =
							// 2.52 instead.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody23 = camera.f.cpy();
							bMatrixBody23.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody23);
							assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);

							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody24 = camera.f.cpy();
							bMatrixBody24.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody24);
							assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
								
									
							// This is the same placement as the border pair at +220, now drawn
							// with the body shape. At each side circle the order is the border
							// pair first, then the body pair.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x+(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody25 = camera.f.cpy();
							bMatrixBody25.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody25);
							// Only a rank of 1 swaps the right side circle's body color to the
							// highlight label's color. Any other value, including 0 or negative,
							// keeps the theme body color.
							if(rank == 1) {
								assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(), highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
							} else {
								assets.get("shader/circleseg", q.class).a("u_color", theme.bodyColor.I, theme.bodyColor.J, theme.bodyColor.K, theme.bodyColor.L);
							}		
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
								
							
							// This step sets no color, so this half takes whatever color the
							// branch above chose. It has to stay directly after that step.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x+220, anchor4.getY()+280, 0);
							Matrix4 bMatrixBody26 = camera.f.cpy();
							bMatrixBody26.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody26);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
								
									
							// The left side circle mirrors the right one at -220. Its body always
							// uses the theme body color, whatever the rank.
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody27 = camera.f.cpy();
							bMatrixBody27.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody27);
							assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
									
									
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody28 = camera.f.cpy();
							bMatrixBody28.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody28);
							assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.I, theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
							if(assets.isLoaded("buttoncircleborder"))
								assets.get("buttoncircleborder", i.class).a(assets.get("shader/circleseg", q.class), 4);
													

							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, 90f).trn(anchor4.getX()+textDimensions.x-(220), anchor4.getY()+280, 0);
							Matrix4 bMatrixBody29 = camera.f.cpy();
							bMatrixBody29.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody29);
							assets.get("shader/circleseg", q.class).a("u_color", theme.bodyColor.I, theme.bodyColor.J, theme.bodyColor.K, theme.bodyColor.L);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
								
							
							transform.idt().scale(1.8f*1.4f, 1.8f*1.4f, 1).rotate(0, 0, 1, -90f).trn(anchor4.getX()+textDimensions.x-220, anchor4.getY()+280, 0);
							Matrix4 bMatrixBody30 = camera.f.cpy();
							bMatrixBody30.mul(transform);
							assets.get("shader/circleseg", q.class).a("u_projTrans", bMatrixBody30);
							if(assets.isLoaded("buttoncirclebody"))
									assets.get("buttoncirclebody", i.class).a(assets.get("shader/circleseg", q.class), 4);
							
						}		

		}
	
}
