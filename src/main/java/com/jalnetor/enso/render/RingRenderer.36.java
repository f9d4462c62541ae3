package com.jalnetor.enso.render;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Drives the looping tween timelines for the fader and the credit groups, and draws the button
 * meshes with the circleseg shader.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

	boolean active;
	/**
	 * Set by firstSequenceListener and cleared in update(), so the fader timeline is restarted
	 * from update() rather than from inside its own callback.
	 */
	boolean firstSequencePending;
	boolean dropFinished;
	double baseWidth = 640;

	// Set when the fader pulse finishes, so update() starts it again
	TweenCallback firstSequenceListener = new TweenCallback() {

		@Override
		public void onEvent (int type, BaseTween<?> data) {
			firstSequencePending = true;
		}
	};
	// Set when the credits sequence finishes, so update() replays all sequences
	TweenCallback dropDoneListener = new TweenCallback() {

		@Override
		public void onEvent (int type, BaseTween<?> data) {
			dropFinished = true;
		}
	};

	Board anchor;
	boolean inAnim;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors theme;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;
	Matrix4 transform2;
	Matrix4 projection;
	private TweenManager actionGroup;
	Label fader;
	private Label creditsArea;
	Label handle;
	Label leftGroup;
	Label rightGroup;
	Label bottomGroup;
	private Label badge;
	Label anchor2;
	IntArray values;
	com.badlogic.gdx.scenes.scene2d.ui.Table currentItem;
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSequenceD;

	public void update () {
		drawCircleSegments();
		// The flag is cleared before the new timeline starts, and its callback sets it again at
		// the end, so the pulse repeats one run at a time and never overlaps itself.
		if (firstSequencePending) {
			firstSequencePending = false;
			Timeline.o().push(Tween.set(fader, 9).a(theme.easeOut).a(0f))
				.push(Tween.a(fader, 9, ThemeColors.defaultEase).a(theme.easeIn).a(0.5f))
				.push(Tween.a(fader, 9, ThemeColors.defaultEase).a(theme.easeOut).a(0f))
				.setCallback(firstSequenceListener).start(actionGroup);
		}

		// While active is false the flag stays set, so the replay waits and runs once active is
		// true again. Only the credits timeline carries dropDoneListener, so its end sets when all
		// five timelines restart.
		if (dropFinished && active) {
			dropFinished = false;
			Timeline.o().push(Tween.set(creditsArea, 2).a(600f, 350f).a(0f))
				.push(Tween.set(creditsArea, 3).d(1.3f).a(0f)).push(Tween.set(creditsArea, 4).d(0f).a(0f))
				.push(Tween.set(creditsArea, 2).a(600f, 350f).a(1f)).push(Tween.set(handle, 3).d(0.1f).a(0f)).p()
				.push(Tween.a(creditsArea, 3, 0.8f).d(1f).a(0f)).push(Tween.a(creditsArea, 4, 0.1f).d(1f).a(0.6f))
				.push(Tween.a(creditsArea, 2, 3f).a(350f, 350f).a(0f))
				.push(Tween.a(handle, 3, 3f).d(1f).a(0f)).q()
				.push(Tween.set(creditsArea, 2).a(350f, 350f).a(1f)).setCallback(dropDoneListener).start(actionGroup);

			Timeline.o().push(Tween.set(handle, 6).d(0f).a(0f)).push(Tween.set(handle, 5).d(1.3f).a(0f))
				.push(Tween.set(handle, 7).d(0f).a(0f)).push(Tween.set(handle, 4).d(-90f).a(0f))
				.push(Tween.a(handle, 5, 0.1f).d(1f).a(0f)).p().push(Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
				.push(Tween.a(handle, 7, 0.05f).d(1f).a(0f)).q().p()
				.push(Tween.a(handle, 7, 0.05f).d(0f).a(0f)).push(Tween.a(handle, 4, 0.6f).d(0f).a(0f)).q()
				.push(Tween.a(handle, 5, 0.1f).d(1f).a(0f)).p().push(Tween.a(handle, 5, 0.1f).d(1.3f).a(0f))
				.push(Tween.a(handle, 7, 0.05f).d(1f).a(0f)).q().p()
				.push(Tween.a(handle, 7, 0.05f).d(0f).a(0f)).push(Tween.a(handle, 4, 0.6f).d(90f).a(0f)).q()
				.push(Tween.set(handle, 6).d(1f).a(0f)).push(Tween.a(handle, 5, 0.1f).d(1f).a(0f)).p()
				.push(Tween.a(handle, 5, 0.1f).d(1.3f).a(0f)).push(Tween.a(handle, 7, 0.05f).d(1f).a(0f)).q()
				.p().push(Tween.a(handle, 7, 0.05f).d(0f).a(0f)).push(Tween.a(handle, 4, 0.6f).d(0f).a(0f))
				.q().push(Tween.a(handle, 5, 0.1f).d(1f).a(0f)).p()
				.push(Tween.a(handle, 5, 0.1f).d(1.3f).a(0f)).push(Tween.a(handle, 7, 0.05f).d(1f).a(0f)).q()
				.p().push(Tween.a(handle, 7, 0.05f).d(0f).a(0f))
				.push(Tween.a(handle, 4, 0.6f).d(-90f).a(0f)).q().push(Tween.set(handle, 6).d(2f).a(0f)).start(actionGroup);

			Timeline.o().push(Tween.set(leftGroup, 8).d(0f).a(0f)).push(Tween.set(leftGroup, 5).d(1.3f).a(0f))
				.push(Tween.set(leftGroup, 7).d(0f).a(0f)).push(Tween.set(leftGroup, 6).d(0f).a(0f))
				.push(Tween.set(leftGroup, 3).d(2.5f).a(0f)).push(Tween.set(leftGroup, 2).a(400f, 200f).a(0f)).p()
				.push(Tween.a(leftGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(leftGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(leftGroup, 2, 0.5f).a(650f, 200f).a(0f)).push(Tween.set(leftGroup, 8).d(1f).a(0f))
				.push(Tween.a(leftGroup, 3, 0.5f).d(1f).a(0f)).push(Tween.set(leftGroup, 8).d(0f).a(0f))
				.push(Tween.set(leftGroup, 6).d(1f).a(0f)).push(Tween.set(leftGroup, 3).d(2.5f).a(0f))
				.push(Tween.set(leftGroup, 5).d(1.3f).a(0f)).push(Tween.set(leftGroup, 7).d(0f).a(0f)).p()
				.push(Tween.a(leftGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(leftGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(leftGroup, 2, 0.5f).a(400f, 200f).a(0f)).push(Tween.set(leftGroup, 8).d(1f).a(0f))
				.push(Tween.a(leftGroup, 3, 0.5f).d(1f).a(0f)).start(actionGroup);

			Timeline.o().push(Tween.set(rightGroup, 8).d(0f).a(0f)).push(Tween.set(rightGroup, 5).d(1.3f).a(0f))
				.push(Tween.set(rightGroup, 7).d(0f).a(0f)).push(Tween.set(rightGroup, 6).d(0f).a(0f))
				.push(Tween.set(rightGroup, 3).d(2.5f).a(0f)).push(Tween.set(rightGroup, 2).a(650f, 200f).a(0f)).p()
				.push(Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(rightGroup, 2, 0.25f).a(400f, 200f).a(0f)).push(Tween.set(rightGroup, 8).d(1f).a(0f))
				.push(Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f)).push(Tween.set(rightGroup, 8).d(0f).a(0f))
				.push(Tween.set(rightGroup, 6).d(1f).a(0f)).push(Tween.set(rightGroup, 3).d(2.5f).a(0f))
				.push(Tween.set(rightGroup, 5).d(1.3f).a(0f)).push(Tween.set(rightGroup, 7).d(0f).a(0f))
				.push(Tween.set(rightGroup, 2).a(650f, 200f).a(0f)).p()
				.push(Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(rightGroup, 2, 0.25f).a(400f, 200f).a(0f)).push(Tween.set(rightGroup, 8).d(1f).a(0f))
				.push(Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f)).push(Tween.set(rightGroup, 8).d(0f).a(0f))
				.push(Tween.set(rightGroup, 6).d(2f).a(0f)).push(Tween.set(rightGroup, 3).d(2.5f).a(0f))
				.push(Tween.set(rightGroup, 5).d(1.3f).a(0f)).push(Tween.set(rightGroup, 7).d(0f).a(0f))
				.push(Tween.set(rightGroup, 2).a(400f, 200f).a(0f)).p()
				.push(Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(rightGroup, 2, 0.25f).a(650f, 200f).a(0f)).push(Tween.set(rightGroup, 8).d(1f).a(0f))
				.push(Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f)).push(Tween.set(rightGroup, 8).d(0f).a(0f))
				.push(Tween.set(rightGroup, 6).d(3f).a(0f)).push(Tween.set(rightGroup, 3).d(2.5f).a(0f))
				.push(Tween.set(rightGroup, 5).d(1.3f).a(0f)).push(Tween.set(rightGroup, 7).d(0f).a(0f))
				.push(Tween.set(rightGroup, 2).a(400f, 200f).a(0f)).p()
				.push(Tween.a(rightGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(rightGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(rightGroup, 2, 0.25f).a(650f, 200f).a(0f)).push(Tween.set(rightGroup, 8).d(1f).a(0f))
				.push(Tween.a(rightGroup, 3, 0.5f).d(1f).a(0f)).start(actionGroup);

			Timeline.o().push(Tween.set(badge, 3).d(20f).a(0f)).push(Tween.set(badge, 7).d(0f).a(0f))
				.push(Tween.set(badge, 2).a(500f, 50f).a(0f)).push(Tween.set(badge, 5).d(0f).a(0f))
				.push(Tween.set(badge, 6).d(200f).a(0f)).push(Tween.set(badge, 8).d(0f).a(0f)).p()
				.push(Tween.a(badge, 3, 1f).d(70f).a(0f).a(TweenEquations.x))
				.push(Tween.a(badge, 7, 1f).d(0.5f).a(0f)).push(Tween.a(badge, 6, 0.6f).d(500f).a(0f))
				.push(Tween.a(badge, 8, 0.1f).d(1f).a(0f)).q().push(Tween.set(badge, 7).d(1f).a(0.6f))
				.push(Tween.set(badge, 7).d(2f).a(0.6f)).p()
				.push(Tween.a(badge, 2, 1f).a(650f, 200f).a(0f))
				.push(Tween.a(badge, 5, 0.4f).d(1f).a(1, 0f).a(0f)).q().start(actionGroup);

			Timeline.o().push(Tween.set(bottomGroup, 8).d(0f).a(0f)).push(Tween.set(bottomGroup, 5).d(1.3f).a(0f))
				.push(Tween.set(bottomGroup, 7).d(0f).a(0f)).push(Tween.set(bottomGroup, 6).d(0f).a(0f))
				.push(Tween.set(bottomGroup, 3).d(0f).a(0f)).push(Tween.set(bottomGroup, 2).a(600f, 200f).a(0f)).p()
				.push(Tween.a(bottomGroup, 5, 0.1f).d(1f).a(1f)).push(Tween.a(bottomGroup, 7, 0.05f).d(1f).a(1.1f))
				.push(Tween.a(bottomGroup, 6, 1f).d(1f).a(0f)).q()
				.push(Tween.a(bottomGroup, 2, 0.5f).a(600f, 500f).a(0f)).push(Tween.set(bottomGroup, 8).d(1f).a(0f))
				.push(Tween.set(bottomGroup, 3).d(1f).a(0f)).push(Tween.set(bottomGroup, 8).d(0f).a(0f))
				.push(Tween.set(bottomGroup, 5).d(1.3f).a(0f)).push(Tween.set(bottomGroup, 7).d(0f).a(0f))
				.push(Tween.set(bottomGroup, 2).a(600f, 500f).a(0f)).p()
				.push(Tween.a(bottomGroup, 5, 0.1f).d(1f).a(0f)).push(Tween.a(bottomGroup, 7, 0.05f).d(1f).a(0.1f)).q()
				.push(Tween.a(bottomGroup, 2, 0.5f).a(600f, 200f).a(0f)).push(Tween.set(bottomGroup, 8).d(1f).a(0f))
				.push(Tween.set(bottomGroup, 3).d(2f).a(0f)).start(actionGroup);
		}

		if (dropSequenceD.h()) {
			updateItem(currentItem);
			drawTutorial();
			drawSegmentGauge(currentItem.I().size, currentItem);
			playTickSounds(currentItem);
		}
	}

	/**
	 * Every x position adds cameraPos.d and every y adds 200 to anchor2's position. Example:
	 * anchor2 at (0, 0) and cameraPos.d of 0 puts the circle button at (500, 200).
	 */
	public void renderButtons3(com.badlogic.gdx.math.Vector2 cameraPos) {
		// Depth test and blending are turned on before the asset check and turned off at the end
		// either way, so callers never get them left enabled.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		// The whole pass is skipped unless both the shader and the texture pass this check. Each
		// mesh also has its own check, so a missing mesh drops only that shape.
		if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
			&& assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
			batch.a(assets.get("shader/circleseg", ShaderProgram.class));
			batch.a();

			// The right border is squeezed to 0.2 in x and sits 37.8 units right of the circle
			// button. With the example above, its x is 537.8.
			transform2.idt().scale(0.2f, 1f, 1f).trn(anchor2.getX() + cameraPos.x + 500f + 37.8f, anchor2.getY() + 200f,
				0f);

			projection = camera.f.cpy();
			projection.mul(transform2);

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.activeColor.I,
				theme.activeColor.J, theme.activeColor.K,
				theme.activeColor.L);

			if (assets.isLoaded("buttonrightmainborder")) {
				assets.get("buttonrightmainborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// u_color keeps its last value between draws, so it is set again before every mesh.
			// The body would otherwise inherit activeColor from the border.
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonColor.I,
					theme.buttonColor.J, theme.buttonColor.K,
					theme.buttonColor.L);
			if (assets.isLoaded("buttonrightmainbody")) {
				assets.get("buttonrightmainbody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			// Circle button, rotated a quarter turn around the z axis
			transform2.idt().scale(1f, 1f, 1f).rotate(0f, 0f, 1f, 90f).trn(
				anchor2.getX() + cameraPos.x + 500f, anchor2.getY() + 200f, 0f);
			projection = camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.activeColor.I,
				theme.activeColor.J, theme.activeColor.K,
				theme.activeColor.L);
			if (assets.isLoaded("buttoncircleborder")) {
				assets.get("buttoncircleborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", theme.buttonColor.I,
					theme.buttonColor.J, theme.buttonColor.K,
					theme.buttonColor.L);
			if (assets.isLoaded("buttoncirclebody")) {
				assets.get("buttoncirclebody", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The index 7 needs theme.labelColors to hold at least 8 entries.
			Color lPowerfulColor = theme.labelColors[7];

			// 5 * 6 adds 30, so the power-up circle is centred at x + 530. This copy is 1.2 times
			// the size and drawn in activeColor, which leaves a rim around the inner copy drawn
			// next.
			transform2.idt().scale(1.2f, 1.2f, 1f).trn(
				(float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6)), (float)anchor2.getY() + 200, 0f);
			projection = camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a(
				"u_color", theme.activeColor.I, theme.activeColor.J, theme.activeColor.K,
				theme.activeColor.L);
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// Inner power-up circle, faded with the fader's alpha
			transform2.idt().scale(1f, 1f, 1f).trn((float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6)), (float)anchor2.getY()
				+ 200, 0f);
			projection = camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			// The RGB comes from labelColors[7], but the theme alpha is replaced by
			// fader.getAlpha(), so this circle follows whatever the fader timeline drives.
			assets.get("shader/circleseg", ShaderProgram.class).a(
				"u_color", lPowerfulColor.I, lPowerfulColor.J, lPowerfulColor.K, (fader.getAlpha()));
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The thin border is squeezed to 0.045 in x at 63 units past the power-up centre. With
			// the example, its x is 593.
			transform2.idt().scale(0.045f, 1f, 1f).trn(
				(float)(anchor2.getX() + cameraPos.x + 500 + (5 * 6) + 63f), (float)anchor2.getY() + 200, 0f);
			projection = camera.f.cpy();
			projection.mul(transform2);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projection);
			assets.get("shader/circleseg", ShaderProgram.class).a(
				"u_color", theme.activeColor.I, theme.activeColor.J, theme.activeColor.K,
				theme.activeColor.L);
			if (assets.isLoaded("buttonleftmainborder")) {
				assets.get("buttonleftmainborder", Mesh.class).render(
					assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			// The shader is switched back with null after drawing, so later users of batch don't
			// inherit circleseg.
			batch.b();
			batch.a((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

}
