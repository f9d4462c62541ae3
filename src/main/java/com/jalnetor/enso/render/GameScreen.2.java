/*
 * Draws the game screen's HUD. Rings are built from named meshes drawn with the "shader/circleseg"
 * asset around the bank, powerup, score and speed labels, and text is drawn with the
 * "shader/distancefont" asset for the score, a placeholder and floating animated labels. All draw
 * methods share the batch, the assets store, the camera and themeColors. Each one brackets its
 * work by enabling depth test and alpha blending and disabling both at the end. Getters expose
 * labels, flags and counters, and a(float) forwards its value to setThreshold or setAngle
 * depending on finalPhase.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import java.util.Iterator;
import util.anim.Transition;

public class GameScreen implements com.badlogic.gdx.Screen {

	/**
	 * Shared by every draw method. Each method that draws ends by passing null to batch.a, so none
	 * of them leaves its shader asset set on the batch for the next caller.
	 */
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	/**
	 * Supplies the u_color values: bankColor for the bank and score rings, powerupColor for the
	 * inner powerup ring, and speedColor for the speed ring.
	 */
	private ThemeColors themeColors;
	private Transition transition;
	private com.badlogic.gdx.assets.AssetManager assets;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout bitmapFont;
	private float dropY, dropX;
	/**
	 * On each call, drawFallingBlocks draws the visible, unfinished labels in this list and then
	 * removes the finished ones.
	 */
	private Array<Label> ongoingAnimations;
	private float elapsedSeconds;

	/**
	 * camera.f is used in two ways: it is handed straight to the batch for text, and through
	 * camera.f.a() it is the base that each mesh's modelMatrix is combined with.
	 */
	private com.badlogic.gdx.graphics.OrthographicCamera camera;

	/**
	 * Its scale multiplies every falling label's scale in drawFallingBlocks.
	 */
	private Label finalLabel;
	Label scoreLabel, activeBlock;

	/**
	 * scoreFrame anchors drawScoreText, collapseRing and advanceSwipe, speedBlock anchors
	 * consumePowerup, and lowerRightLabel anchors the bank and powerup rings.
	 */
	Label heldBlock, fadeLabel, speedBlock, middleLeftLabel, lowerRightLabel, scoreFrame;
	Tile activeCell, cells[][];

	boolean multiplier;

	public void drawBankRing() {
		// Every draw method opens with this block, which turns on depth test and SRC_ALPHA /
		// ONE_MINUS_SRC_ALPHA blending.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();
		// The chain restarts modelMatrix with b(), applies factors 1, 1, 1 and moves it to
		// lowerRightLabel's position. The result is combined into the matrix from camera.f.a(), so
		// each mesh gets its own u_projTrans value.
		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(lowerRightLabel.getX(), lowerRightLabel.getY(), 0);
		Matrix4 mvpMatrix = camera.f.cpy();
		mvpMatrix.mul(modelMatrix);

		// Nothing is drawn unless assets.b is true for both the circleseg path and the texture
		// path, but the GL enable and disable at either end still run.
		if (assets.isLoaded("shader/circleseg", q.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			// u_texture is set to unit 0 before the texture's e() call, and this order is repeated
			// in every ring method.
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			// Each mesh draw is skipped when assets.c is false for its name, while the matrix and
			// color are still set, so one missing mesh does not stop the later pieces.
			if (assets.isLoaded("bankmainborder")) {
				assets.get("bankmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// Second and third pieces are speedcircleborder with arguments 90 and −90. With
			// lowerRightLabel at x = 900, they sit at 711 (x − 189) and 754 (x − 146), both at the
			// label's y.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(lowerRightLabel.getX() - 189.0f, lowerRightLabel.getY(), 0.0f);
			Matrix4 mvpMatrix2 = camera.f.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(lowerRightLabel.getX() - 146.0f, lowerRightLabel.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.f.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// Closes with e() then b() and passes null to batch.a, in the same order as the other
			// ring methods.
			batch.e();
			batch.b();
			batch.a((q) null);
		}
		// Depth test and blending are always off on exit, whether or not anything was drawn, so
		// callers cannot rely on either staying enabled.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Draws powerupcirclemesh twice, 160 left of lowerRightLabel: first with factors 1.2 in the
	 * bank color, then with factors 1.0 in the powerup color. This method works on the matrix
	 * fields rather than locals.
	 */
	public void drawPowerupRing() {

		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		if (assets.isLoaded("shader/circleseg", q.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();


			modelMatrix.set(savedMatrix);
			mvpMatrix.set(savedMatrix);

			modelMatrix.idt().scale(1.2f, 1.2f, 1.0f).trn(lowerRightLabel.getX() - 160.0f, lowerRightLabel.getY(), 0.0f);
			mvpMatrix = camera.f.cpy();
			mvpMatrix.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}
			// The second draw gets its own matrix and color, so it must stay after the first draw
			// for the override below to apply to it alone.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(lowerRightLabel.getX() - 160.0f, lowerRightLabel.getY(), 0.0f);
			mvpMatrix = camera.f.cpy();
			mvpMatrix.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", q.class).a("u_color", themeColors.powerupColor.r, themeColors.powerupColor.g,
					themeColors.powerupColor.b, themeColors.powerupColor.a);

			// When powerupActive2 is true, u_color is set again to lowerRightLabel's color,
			// replacing the powerup color set just above. It has to follow that line to take
			// effect.
			if(powerupActive2) {
				assets.get("shader/circleseg", q.class).a("u_color", lowerRightLabel.getRed(), lowerRightLabel.getGreen(),
						lowerRightLabel.getBlue(), lowerRightLabel.getAlpha());
			}
			if (assets.isLoaded("powerupcirclemesh")) {
				assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			batch.e();
			batch.b();
			batch.a((q) null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}



	/**
	 * Shows scoreLabel.getMarginTop() as a whole number beside scoreFrame, using scoreLabel's
	 * color and scale.
	 */
	public void drawScoreText() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// The int cast truncates toward zero, so 12.9 becomes "12" and −0.7 becomes "0".
		String scoreString = String.valueOf((int) scoreLabel.getMarginTop());

		// The guard tests only the font path with assets.c.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).h().a(scoreLabel.getScale());
			bitmapFont.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), scoreString);
			batch.a(assets.get("shader/distancefont", q.class));
			batch.a(camera.f);
			batch.a();
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(scoreLabel.getRed(), scoreLabel.getGreen(),
					scoreLabel.getBlue(), scoreLabel.getAlpha());
			// x is scoreFrame's x + 189 − 75 − bitmapFont.b, and y adds half of bitmapFont.c_3.
			// For example, a frame at x 400 with bitmapFont.b 30 gives 484. Both fields are read
			// after bitmapFont.a has been given scoreString.
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, scoreString, scoreFrame.getX() + 189.0f - 75.0f - bitmapFont.b,
					scoreFrame.getY() + bitmapFont.c_3 / 2.0f);
			batch.b();
			batch.a((q) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}



	/**
	 * Draws the placeholder ".  .  ." in the score spot with scoreLabel's color and scale, 14
	 * units above the y used by drawScoreText.
	 */
	public void collapseRing() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		String distance = "-  -  -";

		if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).h().a(scoreLabel.getScale());
			bitmapFont.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), distance);
			batch.a(assets.get("shader/distancefont", q.class));
			batch.a(camera.f);
			batch.a();
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(scoreLabel.getRed(), scoreLabel.getGreen(),
					scoreLabel.getBlue(), scoreLabel.getAlpha());
			// bitmapFont.a was given the dashed string, so the bitmapFont.b and c_3 read here come
			// from that string and not from the dotted text actually drawn.
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, ".  .  .", scoreFrame.getX() + 189.0f - 75.0f - bitmapFont.b,
					scoreFrame.getY() + bitmapFont.c_3 / 2.0f + 14);
			batch.b();
			batch.a((q) null);
		}

		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}


	/**
	 * Draws each visible, unfinished label in ongoingAnimations through its own matrix, then
	 * removes the finished labels.
	 */
	public void drawFallingBlocks() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		// Captured before the loop because each label passes its own modelMatrix to batch.b. The
		// captured value is handed back to batch.b after the loop.
		Matrix4 previousTransform = batch.f().a();

		Iterator<Label> labelIterator = ongoingAnimations.iterator();
		while (labelIterator.hasNext()) {


			if (labelIterator != null) {
				Label label2 = labelIterator.next();
				// Hidden labels are skipped but kept. Finished labels are skipped here and removed
				// by the second loop.
				if (label2.isVisible() && !label2.isFinished()) {

					modelMatrix.set(savedMatrix);
					mvpMatrix.set(savedMatrix);

					if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {

						bitmapFont.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), label2.getText());
						modelMatrix.set(savedMatrix);
						// The factor is the label's scale times finalLabel's scale. The offset
						// adds half of screenSize.a and screenSize.b to the label position, minus
						// half the scaled bitmapFont.b in x and plus half the scaled c_3 in y. For
						// example, scale 2, finalLabel scale 1, bitmapFont.b 40 and label x 100
						// give screenSize.a / 2 + 60.
						modelMatrix.idt().scale(
								label2.getScale() * 1.0f * finalLabel.getScale(),
								label2.getScale() * 1.0f * finalLabel.getScale(), 1.0f).trn(
								screenSize.x / 2.0f + (label2.getX() - bitmapFont.b * (label2.getScale() / 2.0f)),
								screenSize.y / 2.0f + (label2.getY() + bitmapFont.c_3 * (label2.getScale() / 2.0f)), 0.0f);

						batch.a(assets.get("shader/distancefont", q.class));

						batch.b(modelMatrix);
						batch.a();
						assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(label2.getRed(), label2.getGreen(),
								label2.getBlue(), label2.getAlpha());
						// Drawn at 0, 0, so the position comes only from the modelMatrix handed to
						// the batch.
						assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, label2.getText(), 0, 0);
						batch.b();
						batch.a((q) null);

					}
				}
			}

		}
		// Hands back the value captured before the loop, so later users of the batch do not
		// inherit the last label's matrix.
		batch.b(previousTransform);
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);

		// Remove completed animations from the list
		Iterator<Label> iterator = ongoingAnimations.iterator();
		// Runs after all drawing is done. Labels that are still running or hidden stay in the list
		// for later calls.
		while (iterator.hasNext()) {
			if (iterator != null && iterator.next().isFinished()) {
				iterator.remove();
			}
		}
	}

	/**
	 * Draws the score frame ring in the bank color: scoremainborder at scoreFrame, three
	 * speedcircleborder pieces and two cornermesh pieces at fixed offsets from it.
	 */
	public void advanceSwipe() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();

		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(scoreFrame.getX(), scoreFrame.getY(), 0);
		Matrix4 mvpMatrix = camera.f.cpy();
		mvpMatrix.mul(modelMatrix);

		if (assets.isLoaded("shader/circleseg", q.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("scoremainborder")) {
				assets.get("scoremainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// With scoreFrame at x = 300, the 90 piece sits at 111, both +154 pieces at 454, and
			// the cornermesh pieces at 449 and 459, all at the frame's y.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(scoreFrame.getX() - 189.0f, scoreFrame.getY() , 0.0f);
			Matrix4 mvpMatrix2 = camera.f.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(scoreFrame.getX() + 154.0f, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.f.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}


			// Same position as the −90 piece above but with argument 90, so two speedcircleborder
			// pieces share x + 154.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(scoreFrame.getX() + 154.0f, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix6 = camera.f.cpy();
			mvpMatrix6.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix6);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// cornermesh is given factors 2, 9, 1 and is placed 5 to either side of x + 154.
			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(scoreFrame.getX() + 154.0f - 5, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix4 = camera.f.cpy();
			mvpMatrix4.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix4);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(scoreFrame.getX() + 154.0f + 5, scoreFrame.getY(), 0.0f);
			Matrix4 mvpMatrix5 = camera.f.cpy();
			mvpMatrix5.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix5);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.bankColor.r, themeColors.bankColor.g,
					themeColors.bankColor.b, themeColors.bankColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}
			batch.e();
			batch.b();
			batch.a((q) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Follows the same pattern as advanceSwipe but is anchored on speedBlock and colored with
	 * themeColors.speedColor.
	 */
	public void consumePowerup() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 modelMatrix = new Matrix4(), savedMatrix= new Matrix4();

		modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).trn(speedBlock.getX(), speedBlock.getY(), 0);
		Matrix4 mvpMatrix = camera.f.cpy();
		mvpMatrix.mul(modelMatrix);

		if (assets.isLoaded("shader/circleseg", q.class)
				&& (assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class))) {
			batch.a(assets.get("shader/circleseg", q.class));
			batch.a();

			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix);
			assets.get("shader/circleseg", q.class).a("u_texture", 0);
			assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("speedmainborder")) {
				assets.get("speedmainborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// With speedBlock at x = 500, the −90 piece is at 689, the 90 and −90 pieces both at
			// 346, the first cornermesh at 346 with y + 7, and the last at 351 with y − 5.
			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(speedBlock.getX() + 189.0f, speedBlock.getY(), 0.0f);
			Matrix4 mvpMatrix2 = camera.f.cpy();
			mvpMatrix2.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix2);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, 90).trn(speedBlock.getX() - 154.0f, speedBlock.getY(), 0.0f);
			Matrix4 mvpMatrix3 = camera.f.cpy();
			mvpMatrix3.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix3);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}


			modelMatrix.idt().scale(1.0f, 1.0f, 1.0f).rotate(0, 0, 1, -90).trn(speedBlock.getX() - 154.0f, speedBlock.getY(), 0.0f);
			Matrix4 mvpMatrix6 = camera.f.cpy();
			mvpMatrix6.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix6);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("speedcircleborder")) {
				assets.get("speedcircleborder", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			modelMatrix.idt().scale(2.0f, 9.0f, 1.0f).trn(speedBlock.getX() - 154.0f, speedBlock.getY() + 7, 0.0f);
			Matrix4 mvpMatrix4 = camera.f.cpy();
			mvpMatrix4.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix4);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}

			// Here the 45 call comes before the 2.2 / 7 factors, the reverse of every other chain,
			// so keep this order when editing.
			modelMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7.0f, 1.0f).trn(speedBlock.getX() - 154.0f + 5, speedBlock.getY() - 5, 0.0f);
			Matrix4 mvpMatrix5 = camera.f.cpy();
			mvpMatrix5.mul(modelMatrix);
			assets.get("shader/circleseg", q.class).a("u_projTrans", mvpMatrix5);

			assets.get("shader/circleseg", q.class).a("u_color", themeColors.speedColor.r, themeColors.speedColor.g,
					themeColors.speedColor.b, themeColors.speedColor.a);

			if (assets.isLoaded("cornermesh")) {
				assets.get("cornermesh", com.badlogic.gdx.graphics.Mesh.class).a(assets.get("shader/circleseg", q.class), GL20.GL_TRIANGLES);
			}
			batch.e();
			batch.b();
			batch.a((q) null);

		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
			}

	public Label getScoreBlock() {
		return scoreLabel;
	}

	public Label getSpeedBlock() {

		return speedBlock;
	}

	/**
	 * lowerRightLabel is also the anchor of drawBankRing and drawPowerupRing.
	 */
	public Label getPowerBlock() {
		return lowerRightLabel;
	}

	
	/**
	 * Returns blockSpeedTime, and getRightOffset likewise returns blockSpeedLimit.
	 */
	public float getLeftOffset() {
		return blockSpeedTime;
	}

	private float blockSpeedTime;
	private float blockSpeedLimit;
	
	public float getRightOffset() {
		return blockSpeedLimit;
	}
	
	private float centerOffset;
	public float getCenterOffset() {
		return centerOffset;
	}
	
	/**
	 * Returns powerupType.
	 */
	public int getComboCount() {
		return powerupType;
	}
	
	/**
	 * finalPhase also decides whether a(float) calls setThreshold or setAngle.
	 */
	public boolean getFinished() {
		return finalPhase;
	}
	
	public float getDropY() {

		return dropY;
	}

	public float getDropX() {
		return dropX;
	}

	/**
	 * Returns elapsedSeconds as is.
	 */
	public float getSpinAngle() {

		return elapsedSeconds;
	}

	public Label getActiveBlock() {

		return activeBlock;
	}

	/**
	 * Delegates to transition.isAnimating with activeBlock, so the answer depends on transition
	 * and not on any field here.
	 */
	public boolean hasValidActiveBlock() {

		return transition.isAnimating(activeBlock);
	}

	public Tile getActiveCell() {

		return activeCell;
	}

	public Label getNextBlock() {
		return middleLeftLabel;
	}

	/**
	 * powerupActive2 also switches drawPowerupRing's second draw to lowerRightLabel's color.
	 */
	public boolean getPowerupActive() {
		return powerupActive2;
	}

	/**
	 * Returns a new IntArray holding the last three powerupIndices values in their stored order,
	 * and logs it. powerupIndices must hold at least three values, because with fewer an index
	 * goes negative and the get call throws.
	 */
	public IntArray selectBlock() {
		IntArray temparray = new IntArray();
		temparray.clear();
		temparray.add(powerupIndices.get(powerupIndices.size - 3));
		temparray.add(powerupIndices.get(powerupIndices.size - 2));
		temparray.add(powerupIndices.get(powerupIndices.size - 1));
		Gdx.app.log("selectBlock", "temparray=" + temparray.toString());

		return temparray;
	}

	public int getLevel() {
		return level;
	}

	/**
	 * In this class it is read only at its tail, by selectBlock.
	 */
	private IntArray powerupIndices;
	int level;

	boolean animating, animating2, hovered, powerupActive, isSwiping, dimmed, powerupActive2, finalPhase, reverse;
	int powerupPhase,powerupType;
	float pendingScoreSpeed,pendingTargetScale;
	com.badlogic.gdx.scenes.scene2d.ui.Button leftLabel1, rightLabel1;
	Matrix4 modelMatrix, mvpMatrix, savedMatrix;
	/**
	 * The body is empty, so calling a() has no effect here.
	 */
	@Override
	public void show() {

	}

	/**
	 * drawFallingBlocks adds half of its a and b components to each label's offset.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0f, 720.0f, 0f);
	boolean pendingRedraw = false;

	/**
	 * Forwards the float based on finalPhase: to setThreshold while it is false, and to setAngle
	 * once it is true.
	 */
	@Override
	public void render(float speed) {

		if(finalPhase == false) {
			setThreshold(speed);
		} else {
			setAngle(speed);
		}

	}
}
