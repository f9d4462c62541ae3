package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.GameContext;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the multiplier bar with the circleseg shader, with every piece placed relative to
 * BoardState.getBarX() and getBarY().
 */
public class HudRenderer implements com.badlogic.gdx.Screen {
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private AssetManager assets;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	boolean blockPlaced;
	/**
	 * Sets how many pips drawLevelButtons draws: none at zero or below, one per point up to ten.
	 */
	int baseScore;
	boolean isBlinking;
	GameContext context;

	/**
	 * Draws the bar's three border pieces, then one pip per point of baseScore, up to ten. A
	 * baseScore of zero or below draws only the borders. Pip k is drawn when baseScore >= k. It is
	 * pulsed and tinted with the highlight colour only when baseScore == k, and every pip is
	 * tinted when baseScore == 10. Above 10, all ten pips are drawn with palette colours and none
	 * is pulsed.
	 */
	public void drawLevelButtons() {
			// Depth test and blending stay on for the whole method. The blend function mixes each
			// piece over what is already drawn by its alpha, so the alpha of borderColor, the pip
			// colours and the highlight colour all take effect.
			Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			Gdx.gl20.glEnable(GL20.GL_BLEND);

			Matrix4 transformMatrixorbit = new Matrix4();
			Matrix4 transform = new Matrix4();


			// The main border is placed at barX, barY with 1, 1, 1. The pips and the other two
			// borders are all offset from this same point.
			transformMatrixorbit.idt()
					.scale(1,1,1)
					.trn(BoardState.getBarX(),BoardState.getBarY(),0);

			transform = camera.f.cpy();
			transform.mul(transformMatrixorbit);

			// Everything down to the batch calls at the end runs only when the checks on both the
			// circleseg shader and mytexture.png pass. Otherwise nothing is drawn, but the GL
			// state switched on above is still switched off at the bottom.
			if (assets.isLoaded("shader/circleseg", ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", Texture.class)) {

			batch.a(assets.get("shader/circleseg", ShaderProgram.class));

			batch.a();

			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
			// u_texture reads from texture unit 0.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).e();

			// All three border pieces use borderColor; the same value is sent again before each of
			// the two speedcircleborder draws.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
			// Every Mesh.render call in this method passes 4, which is GL_TRIANGLES. Each mesh
			// draw has its own check on the mesh name, so a mesh that fails it drops only that
			// piece while the rest of the bar still draws.
			if (assets.isLoaded("multipliermainborder")) {
				assets.get("multipliermainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
			}

				//second feature
				transformMatrixorbit.idt()
						.scale(1,1,1)
						.rotate(0,0,1,90)
						.trn(BoardState.getBarX()-189,BoardState.getBarY(),0);

				// Each piece rebuilds transform from camera and the freshly set
				// transformMatrixorbit before u_projTrans is uploaded. Skipping this step would
				// draw the piece with the previous piece's placement.
				transform = camera.f.cpy();
				transform.mul(transformMatrixorbit);

				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}

				//third feature

				transformMatrixorbit.idt()
						.scale(1,1,1)
						.rotate(0,0,1,-90)
						.trn(BoardState.getBarX()-26,BoardState.getBarY(),0);

				// This second speedcircleborder copy shares its mesh and colour with the first. It
				// differs only in the x offset, barX - 26 instead of barX - 189, and the last
				// argument, -90 instead of 90.
				transform = camera.f.cpy();
				transform.mul(transformMatrixorbit);

				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.borderColor.I, palette.borderColor.J, palette.borderColor.K, palette.borderColor.L);
				if (assets.isLoaded("speedcircleborder")) {
					assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				}

				//multiplier stuff
				// one pip per multiplier level; the newest pip is scaled by the pulse factor and tinted
				// with the highlight colour, and a full bar (level 10) tints every pip


			if (baseScore>0) {
					// Pip 1 sits at barX - 22, and each later pip moves 19 further left: 41, 60,
					// 79, 98, 117, 136, 155, 174, 193. Every pip is an outer layer (a body and two
					// circles, using 6 + 1.5 = 7.5 and 0.3), followed by an inner layer (a body
					// and two circles, using 6 and 0.24).
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY(), 0);

					if (baseScore<2) {
						// While pip 1 is the newest (baseScore == 1), the setup is written again
						// with the body values multiplied by getPulseScale(). A pulse of 1.2, for
						// example, gives 7.5 * 1.2 = 9.0 and 1 * 1.2 = 1.2.
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					// Order matters here. The palette colour is sent first, and the highlight
					// colour overwrites it only for the newest pip or a full bar of 10. Swapping
					// the two calls would lose the highlight.
					if (baseScore<2||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					// The circles set no u_color of their own, so they take whatever colour the
					// body drawn before them left in the shader. Here that is pipOuterColor or the
					// highlight; for the inner pair it is pipInnerColor or the highlight. Moving a
					// circle ahead of its body would give it the other layer's colour.
					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY() + 1, 0);

					// When pulsed, the circle's y offset is scaled as well: barY + 1 * pulse. With
					// a pulse of 1.2, the circle sits 1.2 above barY instead of 1, and its 0.3
					// becomes 0.36.
					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					// The lower circle mirrors the upper one, using an offset of -1 instead of +1
					// and a last argument of -180 instead of 0. The pulsed version also uses -1 *
					// pulse.
					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY() - 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//second multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY(), 0);

					// This is the inner layer of pip 1. It has the same offset as the outer layer
					// but uses 6 instead of 7.5 and pipInnerColor instead of pipOuterColor. The
					// same pulse and highlight rules apply.
					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(6 * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<2||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					// The inner circles use 0.24 against 0.3 on the outer ones. When pulsed with
					// 1.2, this gives 0.24 * 1.2 = 0.288.
					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY() + 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 22, BoardState.getBarY() - 1, 0);

					if (baseScore<2) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 22, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				// Pip 2 sits at barX - 41 (22 + 19). Each pip block from here on repeats pip 1's
				// eight draws, with the offset moved 19 further left and the thresholds raised by
				// one. Pip k is drawn when baseScore > k - 1 and is pulsed and highlighted when
				// baseScore < k + 1.
				if (baseScore>1) {
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY(), 0);

					// Together with the baseScore > 1 guard, this holds only for baseScore == 2,
					// so only the newest pip pulses.
					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					if (baseScore<3||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY() + 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY() - 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//alternative multiplier piece

					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY(), 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(6 * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<3||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY() + 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 41, BoardState.getBarY() - 1, 0);

					if (baseScore<3) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 41, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				// Pip 3 sits at barX - 60; it is pulsed and highlighted only at baseScore == 3.
				if (baseScore>2) {
					transformMatrixorbit.idt()
							.scale(6 + 1.5f, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY(), 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale((6 + 1.5f) * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					if (baseScore<4||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY() + 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY() - 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.3f * BoardState.getPulseScale(), 0.3f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//third multiplier piece

					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY(), 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(6 * BoardState.getPulseScale(), 1 * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<4||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, 0)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY() + 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, 0)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY() + 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0, 0, 1, -180)
							.trn(BoardState.getBarX() - 60, BoardState.getBarY() - 1, 0);

					if (baseScore<4) {
						transformMatrixorbit.idt()
								.scale(0.24f * BoardState.getPulseScale(), 0.24f * BoardState.getPulseScale(), 1)
								.rotate(0, 0, 1, -180)
								.trn(BoardState.getBarX() - 60, BoardState.getBarY() - 1 * BoardState.getPulseScale(), 0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
				
				// Pip 4 sits at barX - 79; it is pulsed and highlighted only at baseScore == 4.
				if (baseScore>3) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-79,BoardState.getBarY(),0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-79,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					if (baseScore<5||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
							assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-79,BoardState.getBarY()+1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-79,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-79,BoardState.getBarY()-1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-79,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
					//alternative multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-79,BoardState.getBarY(),0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-79,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<5||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-79,BoardState.getBarY()+1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-79,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-79,BoardState.getBarY()-1,0);

					if (baseScore<5) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-79,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}

				// Pip 5 sits at barX - 98; it is pulsed and highlighted only at baseScore == 5.
				if (baseScore>4) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-98,BoardState.getBarY(),0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-98,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					if (baseScore<6||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-98,BoardState.getBarY()+1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-98,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-98,BoardState.getBarY()-1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-98,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//fifth multiplier piece;
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-98,BoardState.getBarY(),0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-98,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<6||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-98,BoardState.getBarY()+1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-98,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-98,BoardState.getBarY()-1,0);

					if (baseScore<6) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-98,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
			 // Pip 6 sits at barX - 117; it is pulsed and highlighted only at baseScore == 6.
			 if (baseScore>5) {
				 transformMatrixorbit.idt()
						 .scale(6+1.5f, 1, 1)
						 .rotate(0,0,1,0)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY(),0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
				 if (baseScore<7||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

				 if (assets.isLoaded("buttonsettingbody")) {
					 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.3f, 0.3f, 1)
						 .rotate(0,0,1,0)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY()+1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.3f, 0.3f, 1)
						 .rotate(0,0,1,-180)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY()-1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }
				//alternative multiplier piece;
				 transformMatrixorbit.idt()
						 .scale(6, 1, 1)
						 .rotate(0,0,1,0)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY(),0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
				 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
				 if (baseScore<7||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

				 if (assets.isLoaded("buttonsettingbody")) {
					 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.24f, 0.24f, 1)
						 .rotate(0,0,1,0)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY()+1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }

				 transformMatrixorbit.idt()
						 .scale(0.24f, 0.24f, 1)
						 .rotate(0,0,1,-180)
						 .trn(BoardState.getBarX()-117,BoardState.getBarY()-1,0);

				 if (baseScore<7) {
					 transformMatrixorbit.idt()
							 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-117,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
				 }

				 transform = camera.f.cpy();
				 transform.mul(transformMatrixorbit);

				 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

				 if (assets.isLoaded("buttonsettingcircle")) {
					 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
				 }
			 }
				// Pip 7 sits at barX - 136; it is pulsed and highlighted only at baseScore == 7.
				if (baseScore>6) {
					transformMatrixorbit.idt()
							.scale(6+1.5f, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-136,BoardState.getBarY(),0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-136,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					if (baseScore<8||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-136,BoardState.getBarY()+1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-136,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.3f, 0.3f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-136,BoardState.getBarY()-1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-136,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					//seventh multiplier piece
					transformMatrixorbit.idt()
							.scale(6, 1, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-136,BoardState.getBarY(),0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-136,BoardState.getBarY(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					if (baseScore<8||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					if (assets.isLoaded("buttonsettingbody")) {
						assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,0)
							.trn(BoardState.getBarX()-136,BoardState.getBarY()+1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,0)
								.trn(BoardState.getBarX()-136,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}

					transformMatrixorbit.idt()
							.scale(0.24f, 0.24f, 1)
							.rotate(0,0,1,-180)
							.trn(BoardState.getBarX()-136,BoardState.getBarY()-1,0);

					if (baseScore<8) {
						transformMatrixorbit.idt()
								.scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								.rotate(0,0,1,-180)
								.trn(BoardState.getBarX()-136,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					}

					transform = camera.f.cpy();
					transform.mul(transformMatrixorbit);

					assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					if (assets.isLoaded("buttonsettingcircle")) {
						assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					}
				}
				 // Pip 8 sits at barX - 155; it is pulsed and highlighted only at baseScore == 8.
				 if (baseScore>7) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY(),0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					 if (baseScore<9||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
							 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY()+1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY()-1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //eight multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY(),0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					 if (baseScore<9||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY()+1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-155,BoardState.getBarY()-1,0);

					 if (baseScore<9) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-155,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }
				 // Pip 9 sits at barX - 174; it is pulsed and highlighted only at baseScore == 9.
				 if (baseScore>8) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY(),0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					 // baseScore<10||baseScore==10 is the same as baseScore <= 10. Inside
					 // baseScore > 8, that means 9 (the newest pip) or 10 (a full bar), matching
					 // the rule the other pips follow.
					 if (baseScore<10||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY()+1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY()-1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //ninth multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY(),0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					 if (baseScore<10||baseScore==10)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY()+1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-174,BoardState.getBarY()-1,0);

					 if (baseScore<10) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-174,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }

				 // Pip 10 sits at barX - 193; it is the last pip, and no pip is added for a
				 // baseScore above 10. Its guards differ from the other pips: both the pulse and
				 // the highlight apply only when baseScore is exactly 10. Above 10, this pip keeps
				 // palette colours and does not pulse, like all the others.
				 if (baseScore>9) {
					 transformMatrixorbit.idt()
							 .scale(6+1.5f, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY(),0);

					 // With baseScore > 9, this condition holds only for baseScore == 10. The ==
					 // 10 term adds nothing to < 11.
					 if (baseScore<11||baseScore==10) {
						 transformMatrixorbit.idt()
								 .scale((6+1.5f)*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipOuterColor.I, palette.pipOuterColor.J, palette.pipOuterColor.K, palette.pipOuterColor.L);
					 // Inside baseScore > 9, this is true only for baseScore == 10.
					 if (baseScore<11)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY()+1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.3f, 0.3f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY()-1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.3f*BoardState.getPulseScale(), 0.3f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 //tenth multiplier piece;
					 transformMatrixorbit.idt()
							 .scale(6, 1, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY(),0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(6*BoardState.getPulseScale(), 1*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", transform);
					 assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.pipInnerColor.I, palette.pipInnerColor.J, palette.pipInnerColor.K, palette.pipInnerColor.L);
					 if (baseScore<11)assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",BoardState.getHighlightRed(),BoardState.getHighlightGreen(),BoardState.getHighlightBlue(),BoardState.getHighlightAlpha());

					 if (assets.isLoaded("buttonsettingbody")) {
						 assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,0)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY()+1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,0)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY()+1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }

					 transformMatrixorbit.idt()
							 .scale(0.24f, 0.24f, 1)
							 .rotate(0,0,1,-180)
							 .trn(BoardState.getBarX()-193,BoardState.getBarY()-1,0);

					 if (baseScore<11) {
						 transformMatrixorbit.idt()
								 .scale(0.24f*BoardState.getPulseScale(), 0.24f*BoardState.getPulseScale(), 1)
								 .rotate(0,0,1,-180)
								 .trn(BoardState.getBarX()-193,BoardState.getBarY()-1*BoardState.getPulseScale(),0);
					 }

					 transform = camera.f.cpy();
					 transform.mul(transformMatrixorbit);

					 assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",transform);

					 if (assets.isLoaded("buttonsettingcircle")) {
						 assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
					 }
				 }

			batch.e();
			batch.b();
			batch.a((ShaderProgram) null);
			}
			// These run outside the asset check, so the depth test and blending enabled at the top
			// are switched off on every call, whether or not anything was drawn.
			Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
			Gdx.gl20.glDisable(GL20.GL_BLEND);


		}

	/**
	 * BlockEvent is an inner, non-static class, so an instance can only be created through an
	 * enclosing HudRenderer.
	 */
	public class BlockEvent
	{
		int[][] cells;
		float endAngle;
		float color;
	}
}
