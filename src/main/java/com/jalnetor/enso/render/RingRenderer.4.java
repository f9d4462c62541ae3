package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

// Draws the tutorial overlay, placing the tutorial text labels around the ring segments.
public class RingRenderer implements com.badlogic.gdx.Screen {
	boolean active2;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.assets.AssetManager assets;
	Matrix4 projection;
	Matrix4 viewMatrix;
	Board anchor;
	HudRenderer dropData;
	GameScreen controls;
	IntArray highlightIndices;
	Label firstLabel;
	Label secondLabel;
	Label thirdLabel;
	Label fourthLabel;
	com.badlogic.gdx.scenes.scene2d.ui.Button firstWidget;
	com.badlogic.gdx.scenes.scene2d.ui.Button secondWidget;
	com.badlogic.gdx.scenes.scene2d.ui.Button thirdWidget;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> widgetGroup;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	k transform;
	k viewport;
	i currentItem;
	private Label badge;
	Label anchor2;


	private d glyphLayout;
	private SaveHelper saveHelper;
	private ThemeColors theme;
	
	
	/**
	 * Draws the tutorial overlay in two passes over the same cells. The first pass draws a segment
	 * graphic per cell, and the second draws that cell's text with the distance-field shader. The
	 * two passes share the same visibility bounds and the same index counting.
	 */
	private void drawTutorial() {
		batch.a(assets.get("shader/circleseg", q.class));
		batch.a(camera.f);
		batch.a();
		
		// Reads cell 0, so currentItem.I() must hold at least one cell before this method runs.
		Gdx.app.log("table cell ypos:", String.valueOf(currentItem.I().get(0).b().i()) + "," + String.valueOf(currentItem.I().get(0).b().j()) );

		// clip the drawing to the tutorial area
		transform.set(k.tmp2);
		// The clip area is 1000 by 400, anchored at anchor2's position.
		viewport.set(anchor2.getX(), anchor2.getY(), 1000, 400);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(camera, batch.f(), viewport, transform);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(transform);
		
		
		
		batch.b();
		// The segment pass below runs after the batch call and shader reset here; each draw method
		// gets only the cell's screen position.
		batch.a((q) null);
		
		l displayPos = new l();
		l tempVector = new l();
		Iterator<c> cellIterator = currentItem.I().iterator();
		Matrix4 origJointTranform = new Matrix4();
		Matrix4 newJointTransform = new Matrix4();
		int i = -1;
		while(cellIterator.hasNext()) { 
			c curCell = cellIterator.next();
			displayPos = tempVector.set(curCell.a().i(), curCell.a().j());
			l displayPos2 = currentItem.b(displayPos); 
			final float board_width = 1700.0f;
			
			// Only cells whose projected x lies strictly between -810 and 1190 (1700 - 510) are
			// drawn. For example, a cell at x = 1190 is skipped. The same bounds are repeated in
			// the text loop, so change both together.
			if ( displayPos2.x > -810.0f && displayPos2.x < +(board_width - 510.0f)) {
				currentItem.I().get(0).b().i();
				
			// primaryMode is tested first, so it wins when both flags are set. Only cases -1 to 2
			// depend on the mode, and for those the secondary and default branches draw the same
			// thing.
			if ( i == -1) {
				if (saveHelper.getOptions().primaryMode) {
					renderSegments(displayPos2);
				}else if (saveHelper.getOptions().secondaryMode) {
					drawRing(displayPos2);
				} else {
					drawRing(displayPos2);
				}
			}
			
			if ( i == 0) {
				if (saveHelper.getOptions().primaryMode) {
					drawSegments3(displayPos2);
				}else if (saveHelper.getOptions().secondaryMode) {
					drawCircleSegments(displayPos2);
				} else {
					drawCircleSegments(displayPos2);
				}
				
			}
			
			if ( i == 1) {
				if (saveHelper.getOptions().primaryMode) {
					drawProgressRing(displayPos2);
				}else if (saveHelper.getOptions().secondaryMode) {
					drawSegmentRing2(displayPos2);
				} else {
					drawSegmentRing2(displayPos2);
				}
			}


			if ( i == 2) {
				if (saveHelper.getOptions().primaryMode) {
					draw(displayPos2);
				}else if (saveHelper.getOptions().secondaryMode) {
					draw(displayPos2);
				} else {
					draw(displayPos2);
				}
			}
			// From case 3 onward the drawing is the same in every mode. Cells after index 12 are
			// not drawn.
			if ( i == 3) {
				{
					render2(displayPos2);
				}
			}
			if ( i == 4) {
				{
					renderButtons3(displayPos2);
				}
			}
			if ( i == 5) {
				{
					draw2(displayPos2);
				}
			}
			
			if ( i == 6) {
				{
					drawRing2(displayPos2);
				}
			}
			if ( i == 7) {
				{
					renderSegments6(displayPos2);
				}
			}
			if ( i == 8) {
				{
					drawSegments5(displayPos2);
				}
			}
			if ( i == 9) {
				{
					drawCircleSegments3(displayPos2);
				}
			}
			if ( i == 10) {
				{
					renderButtons2(displayPos2);
				}
			}
			if ( i == 11) {
				{
					drawButtons2(displayPos2);
				}
			}

		}	
			// The counter advances for every cell, visible or not, so each case below is tied to
			// the cell's position in the list and not to how many cells are on screen. Starting at
			// -1 means the first cell runs case -1 and the thirteenth runs case 11.
			i++;
		}
		

		
		
		
		// draw the tutorial texts
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		// This is standard alpha blending, so text edges mix with the segments already drawn
		// beneath them.
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.a(assets.get("shader/distancefont", q.class));
		batch.a(camera.f);
		batch.a();
		Iterator<c> cellIterator2 = currentItem.I().iterator();
		
        // Texts are drawn only when both checks on the regular font and the bundle pass. Otherwise
        // the loop is skipped and only the cleanup below runs.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
        		assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// These set state on the shared font objects, so it remains in effect after this
			// method returns.
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(theme.fontColor);
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).h().a(1.2f);
			assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(theme.fontColor);
			assets.get("font/bold_con56_s32-3.fnt", b_2.class).h().a(0.6f);
			int j = -1;
		    while (cellIterator2.hasNext()) { 
			    c curCell = cellIterator2.next();
		    	displayPos = tempVector.set(curCell.a().i(), curCell.a().j());
			    l displayPos2 = currentItem.b(displayPos); 
                final float board_width = 1700.0f;
			    // These bounds must match the segment loop, or a label could appear without its
			    // segment, or a segment without its label.
			    if ( displayPos2.x > -810.0f && displayPos2.x < +(board_width - 510.0f))
			    {
					
					if (j == -1) {
						// Declared outside the branches because the badge text after them also
						// uses it. Every branch must assign it.
						l labelPos;
						if (saveHelper.getOptions().primaryMode) {
					labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
					glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text1"));
				// The x of -170 is half the 340 wrap width, so the text box is centred on
				// labelPos.d + 50. For example, with labelPos.d = 400 and anchor2 at 0, the box
				// spans 280 to 620. Text sits 300 above the cell.
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					
						}
 else if (saveHelper.getOptions().secondaryMode) {
					labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
					glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text2"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
		        }
 else {
					labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
					glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text3"));
					assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
        }
					// The fonts come from the shared asset manager, so colour changes here
					// persist. The reset below leaves theme.baseColor in effect for the labels of
					// every later cell in this loop.
					assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(theme.palette[2]);
				glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text4") );
				// The colour takes its last component from badge.getRed() rather than the theme,
				// so this text follows the badge's state.
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(
							theme.fontColor.I,  
							theme.fontColor.J,  
							theme.fontColor.K, 
							badge.getRed());
					assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,
						assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage13text4"), anchor2.getX() + labelPos.x - glyphLayout.b / 2.0f + badge.getX(),
						  labelPos.y + 300.0f - 150.0f + badge.getY());
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(theme.baseColor);


					}
 // end j == -1
					
					
					if (j == 0) {
						if (saveHelper.getOptions().primaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text1"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
							}
     else if (saveHelper.getOptions().secondaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text2"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
	        }
     else {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text3"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage14text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
							}
						
						
					}


					if (j == 1) {
						if (saveHelper.getOptions().primaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text1"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
							}
     else if (saveHelper.getOptions().secondaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text2"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);

	        }
     else {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text3"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage15text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);

							}
					}

		
					
					if (j == 2) {
						
						if (saveHelper.getOptions().primaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text1"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
	
						}
 else if (saveHelper.getOptions().secondaryMode) {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text2"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
    }
        else {
							l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text3"));
						assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage16text3"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
						
						
						
					}
					}

					// From case 3 onward each cell has a single text regardless of mode.
					if (j == 3) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage3text2"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage3text2"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					}
					
					
					if (j == 4) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage9text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage9text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					}
					

					if (j == 5) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage10text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage10text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}


					if (j == 6) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage8text1"));
				// This label and the one in case 7 sit 35 higher, at labelPos.e + 335, than the
				// others.
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage8text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f + 35.0f,340.0f, 1, true);
				
					}

					if (j == 7) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage6text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage6text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f + 35.0f,340.0f, 1, true);
				
					}


					if (j == 8) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage7text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage7text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}
					

					if (j == 9) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage5text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage5text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
					
					}
					
					if (j == 10) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage18text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage18text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}
					

					if (j == 11) {
						l labelPos = currentItem.b(tempVector.set(curCell.a().i(), curCell.a().j()));
						glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class),assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage17text1"));
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch,assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_antipage17text1"),anchor2.getX() + labelPos.x + 50.0f - 170.0f,labelPos.y + 300.0f,340.0f, 1, true);
				
					}

			}
			// As in the segment loop, this advances for hidden cells too, so text j always belongs
			// to the same cell as segment case i == j.
			j++;
		}
		}
		
		batch.e();
		
		// This matches the clipping step at the top. Keep the two paired so drawing done after
		// this method is not limited to the tutorial area.
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();
		batch.b();
		batch.a((q) null);
		
		// restore
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		// Blend and depth test are switched on only for the text pass and must be switched off
		// here, or later drawing would inherit them.
		Gdx.gl20.glDisable(GL20.GL_BLEND);

	}
	
	
}
