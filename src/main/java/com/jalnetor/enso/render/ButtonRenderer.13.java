package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

public class ButtonRenderer implements com.badlogic.gdx.Screen {
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	public com.badlogic.gdx.assets.AssetManager assets;
    com.badlogic.gdx.scenes.scene2d.ui.Table layout;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actor;
    private EnsoGame.GameMode mode;
    private ThemeColors theme;

	boolean[] activeSlots;

	boolean[] achievedFlags;

	Matrix4 transform;
	com.badlogic.gdx.math.Vector2 anchor2;
	com.badlogic.gdx.math.Vector2 center;
	Label anchor4;
	Label highlight;
	Label itemEight;
	Label bottomPanel;
	EnsoGame game;
	Iterator iterator;
	com.badlogic.gdx.math.Rectangle area;
	com.badlogic.gdx.math.Rectangle clipArea;

    public void setVisible(boolean visible) {
        actor.a(visible);
    }

	public void drawSegments(boolean seg, boolean buttonsFaces, boolean circs) {

		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 out = new Matrix4();
		Matrix4 mat1 = new Matrix4();

		anchor2.setZero();
		center.setZero();
		iterator = layout.I().iterator();
		batch.a(assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
		batch.a();
		area.set(com.badlogic.gdx.math.Rectangle.tmp2);
		clipArea.set(anchor4.getX(), anchor4.getY() - 30, 750.0F,
				460.0F);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(camera, batch.f(), clipArea, area);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(area);

		// Each pass takes three elements in a fixed order (segment, button face, circle anchor)
		// with no hasNext check between them, so the layout must hold a multiple of three or
		// next() throws NoSuchElementException.
		while (iterator.hasNext()) {

			com.badlogic.gdx.scenes.scene2d.ui.Cell element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.b(center.set(element1.a().i() - 90.0F,
					element1.a().j()));

			// With a positive bottomPanel scale the segment is drawn twice: first at that scale
			// with -1, then shifted to the panel and drawn at scale 1 with its margin as the
			// index. anchor2.d is offset by the panel x but anchor2.e is replaced by the panel y.
			if (seg && bottomPanel.getScale() > 0) {
                if(mode==EnsoGame.GameMode.sun) {
                    drawButtons(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.drop) {
                    drawRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    drawButtonRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }

			}
			else if(seg) {
                if(mode==EnsoGame.GameMode.sun) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());

                }
                else if(mode==EnsoGame.GameMode.drop) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    anchor2.x += bottomPanel.getX();
                    anchor2.y = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
			}
			element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.b(center.set(element1.a().i() - 90.0F,
					element1.a().j()));
			if (buttonsFaces) {
				renderButtons(mat1, anchor2);
			}
			element1 = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
			anchor2 = layout.b(center.set(element1.a().i() - 90.0F,
					element1.a().j()));


			// Six buttons on the y=300 row at x -320, -192, -64, 64, 192, 320, then three on the
			// y=160 row at -320, -192, -64. The mode picks the first slot, so drop uses slots 9 to
			// 17. activeSlots is indexed 0 to 11 and achievedFlags up to 29.
			if (circs && itemEight.getScale() > 0) {
                // each mode's buttons start at their own block of slots
                int slot=0;
                if(mode== EnsoGame.GameMode.drop)
                    slot=9;
                if(mode== EnsoGame.GameMode.round)
                    slot=18;
				float start = -320.0F;
				for (int i1 = 0; i1 < 6; i1++) {
					drawButton(mat1, anchor2, start, 300.0F, achievedFlags[slot], activeSlots[i1]);
					// A circle is drawn only when marginTop / 2 equals the slot exactly. For
					// example, marginTop 20 matches slot 10, while 21 gives 10.5 and matches
					// nothing.
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i1]);
					}
					start = start = start + 128.0F;
					slot++;
				}
				start = -320.0F;
				for (int i2 = 0; i2 < 3; i2++) {
					drawButton(mat1, anchor2, start, 160.0F, achievedFlags[slot], activeSlots[i2+6]);
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i2+6]);
					}
					start = start + 128.0F;
					slot = slot + 1;
				}
				// The last three slots are 27 to 29 for every mode. start is not reset, so these
				// continue the second row at x 64, 192 and 320.
				slot=27;
				for (int i3 = 0; i3 < 3; i3++) {
					drawButton(mat1, anchor2, start, 160.0F, achievedFlags[slot], activeSlots[i3+6+3]);
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i3+6+3]);
					}
					slot = slot + 1;
					start = start + 128.0F;
				}
			}
			else if (circs) {
                int slot=0;
                if(mode== EnsoGame.GameMode.drop)
                    slot=9;
                if(mode== EnsoGame.GameMode.round)
                    slot=18;
				float start = -320.0F;
				int i1 = 0;
				for (; i1 < 6; i1++) {
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i1]);
					}
					start = start = start + 128.0F;
					slot++;
				}
				int i2 = 0;
				start = -320.0F;
				for (; i2 < 3; i2++) {
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i2+6]);
					}
					start = start + 128.0F;
					slot = slot + 1;
				}
				slot=27;
				int i3 = 0;
				for (; i3 < 3; i3++) {
					if (itemEight.getMarginTop()/2 == slot) {
						drawButtonCircle(mat1, anchor2, itemEight.getX(),
								itemEight.getY(),
								achievedFlags[(int)(itemEight.getMarginTop()/2)], activeSlots[i3+6+3]);
					}
					slot = slot + 1;
					start = start + 128.0F;
				}
			}
		}

		batch.e();
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();
		batch.e();
		batch.b();
		batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	@Override
	public void pause() {}

	/**
	 * Draws one button as a border and a body, each drawn twice at rotations of +90 and -90
	 * degrees. Nothing is drawn until assets.b reports true for both the shader and the texture.
	 */
	public void drawButton(Matrix4 mat, com.badlogic.gdx.math.Vector2 anchor, float angle, float distance,
			boolean active, boolean checked) {
		if (assets
				.isLoaded("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
				&& assets.isLoaded(
						"data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			// The scale is the itemEight scale times 1.8. The position is anchor4 offset by
			// anchor.d plus angle horizontally, and by distance vertically.
			transform.idt().scale(
					itemEight.getScale() * 1.8F,
					itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, 90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrix = camera.f.cpy();
			// The camera matrix is combined with the local transform on a fresh matrix from
			// camera.f.a() for each pass, so the four passes do not share a matrix.
			borderMatrix.mul(transform);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
					"u_projTrans", borderMatrix);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
					"u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)
					.e();
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
					.a("u_color", theme.borderColor.I,
							theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get(
                        "buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, -90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrixFlipped = camera.f.cpy();
			borderMatrixFlipped.mul(transform);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
					"u_projTrans", borderMatrixFlipped);
			assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)
					.a("u_color", theme.borderColor.I, theme.borderColor.J,
							theme.borderColor.K, theme.borderColor.L);
			// u_color is set again to the border colour. The value set earlier would carry over
			// anyway, since uniforms stay on the shader until changed.
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder",
                        com.badlogic.gdx.graphics.Mesh.class).a(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, 90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrix = camera.f.cpy();
			bodyMatrix.mul(transform);
			assets.get("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", bodyMatrix);
			// Checked takes priority over active, and active takes priority over inactive.
			if (checked) {
				assets.get("shader/circleseg", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
						"u_color", highlight.getRed(),
						highlight.getGreen(), highlight.getBlue(),
						highlight.getAlpha());
			} else if (active) {
				assets.get("shader/circleseg",
						com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
						"u_color", theme.activeColor.I, theme.activeColor.J,
						theme.activeColor.K, theme.activeColor.L);
			} else {
				assets.get("shader/circleseg",
                        com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a(
						"u_color", theme.inactiveColor.I, theme.inactiveColor.J,
                        theme.inactiveColor.K, theme.inactiveColor.L);
			}
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get(
                        "buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
			transform
					.idt()
					.scale(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.rotate(0.0F, 0.0F, 1.0F, -90.0F)
					.trn(anchor4.getX() + anchor.x + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrixFlipped = camera.f.cpy();
			bodyMatrixFlipped.mul(transform);
			assets.get("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", bodyMatrixFlipped);
			// No colour is set before this pass, so the mirrored body reuses the colour picked
			// above.
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get(
                        "buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class).a(
						assets.get("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
			}
		}
	}
}
