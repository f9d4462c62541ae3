package com.jalnetor.enso.render;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Renders the circular buttons.
 */
public class ButtonRenderer implements n {
	private ThemeColors theme;
	private j camera;
	public e assets;

	/**
	 * Model transform applied to each half of the button.
	 */
	Matrix4 transform;

	/**
	 * Every button is placed relative to this label: (anchor4 X + offset.d + x, anchor4 Y + y).
	 * Only the horizontal position takes offset.d. For example, anchor (100, 50), offset.d 10, x 5
	 * and y -3 give (115, 47).
	 */
	Label anchor4;

	Label highlight;

	/**
	 * Draws a circular button, border first and body second, each as two halves
	 * rotated by +90 and -90 degrees.
	 * 
	 * @param cameramatrix Unused.
	 * @param offset Supplies an extra horizontal offset.
	 * @param x Horizontal offset from the anchor.
	 * @param y Vertical offset from the anchor.
	 * @param selected If the body should use the theme's selected color.
	 * @param highlightOn If the body should use the highlight color; takes precedence over selected.
	 */
	public void drawButtonCircle(Matrix4 cameramatrix, l offset, float x, float y, boolean selected, boolean highlightOn) {
		// Nothing is drawn unless both the shader and the texture pass this check. Each mesh below
		// also has its own check, so the border can draw without the body.
		if (assets.isLoaded("shader/circleseg", q.class) && assets.isLoaded("data/mytexture.png", m.class)) {
			// First half of the border.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, 90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			Matrix4 temporary = camera.f.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", temporary);
			// "u_texture" and the texture call below are set only here, so all four halves depend
			// on them.
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", m.class).e();
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.red, theme.borderColor.green,
					theme.borderColor.blue, theme.borderColor.alpha);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", i.class).a(
						assets.get("shader/circleseg", q.class), 4);
			}

			// Second half of the border.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, -90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.f.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", temporary);
			assets.get("shader/circleseg", q.class).a("u_color", theme.borderColor.red, theme.borderColor.green,
					theme.borderColor.blue, theme.borderColor.alpha);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", i.class).a(
						assets.get("shader/circleseg", q.class), 4);
			}

			// First half of the body.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, 90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.f.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", temporary);
			// Highlight overrides selected. bodyColor is used only when neither flag is set.
			if (highlightOn) {
				assets.get("shader/circleseg", q.class).a("u_color", highlight.getRed(),
						highlight.getGreen(), highlight.getBlue(), highlight.getAlpha());
			} else {
				if (selected) {
					assets.get("shader/circleseg", q.class).a("u_color", theme.selectedColor.red,
							theme.selectedColor.green, theme.selectedColor.blue, theme.selectedColor.alpha);
				} else {
					assets.get("shader/circleseg", q.class).a("u_color", theme.bodyColor.red,
							theme.bodyColor.green, theme.bodyColor.blue, theme.bodyColor.alpha);
				}
			}
			// The second body half sets no color of its own, so nothing may change "u_color"
			// between this draw and that one.
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", i.class).a(
						assets.get("shader/circleseg", q.class), 4);
			}

			// Second half of the body, reusing the color set above.
			transform.idt().scale(1.8f, 1.8f, 1.0f).rotate(0, 0, 1, -90)
					.trn(anchor4.getX() + offset.x + x, anchor4.getY() + y, 0);
			temporary = camera.f.cpy();
			temporary.mul(transform);
			assets.get("shader/circleseg", q.class).a("u_projTrans", temporary);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", i.class).a(
						assets.get("shader/circleseg", q.class), 4);
			}
		}
	}

}
