package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

public class ButtonRenderer implements com.badlogic.gdx.n {
	private com.badlogic.gdx.graphics.g2d.l batch;
	private com.badlogic.gdx.graphics.j camera;
	public com.badlogic.gdx.a.e assets;
    com.badlogic.gdx.f.a.a.i layout;
    com.badlogic.gdx.f.a.a.f actor;
    private EnsoGame.GameMode mode;
    private ThemeColors theme;

	boolean[] activeSlots;

	boolean[] achievedFlags;

	Matrix4 transform;
	com.badlogic.gdx.math.l anchor2;
	com.badlogic.gdx.math.l center;
	Label anchor4;
	Label highlight;
	Label itemEight;
	Label bottomPanel;
	EnsoGame game;
	Iterator iterator;
	com.badlogic.gdx.math.k area;
	com.badlogic.gdx.math.k clipArea;

    public void setVisible(boolean visible) {
        actor.a(visible);
    }

	public void drawSegments(boolean seg, boolean buttonsFaces, boolean circs) {

		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);
		Matrix4 out = new Matrix4();
		Matrix4 mat1 = new Matrix4();

		anchor2.f();
		center.f();
		iterator = layout.I().iterator();
		batch.a(assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class));
		batch.a();
		area.a(com.badlogic.gdx.math.k.b);
		clipArea.a(anchor4.getX(), anchor4.getY() - 30, 750.0F,
				460.0F);
		com.badlogic.gdx.f.a.b.j.a(camera, batch.f(), clipArea, area);
		com.badlogic.gdx.f.a.b.j.a(area);

		// Each pass takes three elements in a fixed order (segment, button face, circle anchor)
		// with no hasNext check between them, so the layout must hold a multiple of three or
		// next() throws NoSuchElementException.
		while (iterator.hasNext()) {

			com.badlogic.gdx.f.a.a.c element1 = (com.badlogic.gdx.f.a.a.c) iterator.next();
			anchor2 = layout.b(center.a(element1.a().i() - 90.0F,
					element1.a().j()));

			// With a positive bottomPanel scale the segment is drawn twice: first at that scale
			// with -1, then shifted to the panel and drawn at scale 1 with its margin as the
			// index. anchor2.d is offset by the panel x but anchor2.e is replaced by the panel y.
			if (seg && bottomPanel.getScale() > 0) {
                if(mode==EnsoGame.GameMode.sun) {
                    drawButtons(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.drop) {
                    drawRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    drawButtonRing(mat1, anchor2, bottomPanel.getScale(), -1);
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }

			}
			else if(seg) {
                if(mode==EnsoGame.GameMode.sun) {
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawButtons(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());

                }
                else if(mode==EnsoGame.GameMode.drop) {
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
                else if(mode==EnsoGame.GameMode.round) {
                    anchor2.d += bottomPanel.getX();
                    anchor2.e = bottomPanel.getY();
                    drawButtonRing(mat1, anchor2, 1, (int) bottomPanel.getMarginTop());
                }
			}
			element1 = (com.badlogic.gdx.f.a.a.c) iterator.next();
			anchor2 = layout.b(center.a(element1.a().i() - 90.0F,
					element1.a().j()));
			if (buttonsFaces) {
				renderButtons(mat1, anchor2);
			}
			element1 = (com.badlogic.gdx.f.a.a.c) iterator.next();
			anchor2 = layout.b(center.a(element1.a().i() - 90.0F,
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
		com.badlogic.gdx.f.a.b.j.a();
		batch.e();
		batch.b();
		batch.a((com.badlogic.gdx.graphics.glutils.q) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);
	}

	@Override
	public void b() {}

	/**
	 * Draws one button as a border and a body, each drawn twice at rotations of +90 and -90
	 * degrees. Nothing is drawn until assets.b reports true for both the shader and the texture.
	 */
	public void drawButton(Matrix4 mat, com.badlogic.gdx.math.l anchor, float angle, float distance,
			boolean active, boolean checked) {
		if (assets
				.b("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class)
				&& assets.b(
						"data/mytexture.png", com.badlogic.gdx.graphics.m.class)) {
			// The scale is the itemEight scale times 1.8. The position is anchor4 offset by
			// anchor.d plus angle horizontally, and by distance vertically.
			transform.b().d(
					itemEight.getScale() * 1.8F,
					itemEight.getScale() * 1.8F, 1.0F)
					.b(0.0F, 0.0F, 1.0F, 90.0F)
					.a(anchor4.getX() + anchor.d + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrix = camera.f.a();
			// The camera matrix is combined with the local transform on a fresh matrix from
			// camera.f.a() for each pass, so the four passes do not share a matrix.
			borderMatrix.b(transform);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a(
					"u_projTrans", borderMatrix);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a(
					"u_texture", 0);
			assets.a("data/mytexture.png", com.badlogic.gdx.graphics.m.class)
					.e();
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class)
					.a("u_color", theme.borderColor.I,
							theme.borderColor.J, theme.borderColor.K, theme.borderColor.L);
			if (assets.c("buttoncircleborder")) {
				assets.a(
                        "buttoncircleborder", com.badlogic.gdx.graphics.i.class).a(
						assets.a("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.q.class), 4);
			}
			transform
					.b()
					.d(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.b(0.0F, 0.0F, 1.0F, -90.0F)
					.a(anchor4.getX() + anchor.d + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 borderMatrixFlipped = camera.f.a();
			borderMatrixFlipped.b(transform);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a(
					"u_projTrans", borderMatrixFlipped);
			assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class)
					.a("u_color", theme.borderColor.I, theme.borderColor.J,
							theme.borderColor.K, theme.borderColor.L);
			// u_color is set again to the border colour. The value set earlier would carry over
			// anyway, since uniforms stay on the shader until changed.
			if (assets.c("buttoncircleborder")) {
				assets.a("buttoncircleborder",
                        com.badlogic.gdx.graphics.i.class).a(
						assets.a("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.q.class), 4);
			}
			transform
					.b()
					.d(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.b(0.0F, 0.0F, 1.0F, 90.0F)
					.a(anchor4.getX() + anchor.d + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrix = camera.f.a();
			bodyMatrix.b(transform);
			assets.a("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", bodyMatrix);
			// Checked takes priority over active, and active takes priority over inactive.
			if (checked) {
				assets.a("shader/circleseg", com.badlogic.gdx.graphics.glutils.q.class).a(
						"u_color", highlight.getRed(),
						highlight.getGreen(), highlight.getBlue(),
						highlight.getAlpha());
			} else if (active) {
				assets.a("shader/circleseg",
						com.badlogic.gdx.graphics.glutils.q.class).a(
						"u_color", theme.activeColor.I, theme.activeColor.J,
						theme.activeColor.K, theme.activeColor.L);
			} else {
				assets.a("shader/circleseg",
                        com.badlogic.gdx.graphics.glutils.q.class).a(
						"u_color", theme.inactiveColor.I, theme.inactiveColor.J,
                        theme.inactiveColor.K, theme.inactiveColor.L);
			}
			if (assets.c("buttoncirclebody")) {
				assets.a(
                        "buttoncirclebody", com.badlogic.gdx.graphics.i.class).a(
						assets.a("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.q.class), 4);
			}
			transform
					.b()
					.d(itemEight.getScale() * 1.8F,
							itemEight.getScale() * 1.8F, 1.0F)
					.b(0.0F, 0.0F, 1.0F, -90.0F)
					.a(anchor4.getX() + anchor.d + angle,
							anchor4.getY() + distance, 0.0F);
			Matrix4 bodyMatrixFlipped = camera.f.a();
			bodyMatrixFlipped.b(transform);
			assets.a("shader/circleseg",
                    com.badlogic.gdx.graphics.glutils.q.class).a("u_projTrans", bodyMatrixFlipped);
			// No colour is set before this pass, so the mirrored body reuses the colour picked
			// above.
			if (assets.c("buttoncirclebody")) {
				assets.a(
                        "buttoncirclebody", com.badlogic.gdx.graphics.i.class).a(
						assets.a("shader/circleseg",
								com.badlogic.gdx.graphics.glutils.q.class), 4);
			}
		}
	}
}
