package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.GameMode;

import java.util.Iterator;

/**
 * Draws the tutorial cells of rootGroup in two passes, shapes first and then text, and clicks as
 * the first cell's position crosses marks.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {

	private ThemeColors theme;

	private AudioManager audioManager;
	Label anchor2;

	private com.badlogic.gdx.assets.AssetManager assets;
	Label bottomLeftButton;
	boolean buttonPressed;
	double baseWidth = 640.0;

	Label cellAnchor;
	Label center;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	IntArray dropIds;
	boolean dropFinished;
	Label exitArea;

	Label arrowAnchor;
	com.badlogic.gdx.math.Rectangle viewport;
	boolean flagL;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout;
	com.badlogic.gdx.math.Rectangle transform;

	com.badlogic.gdx.scenes.scene2d.ui.Table rootGroup;

	private float elapsedTime = 0;
	private GameMode mode;
	private SaveHelper saveHelper;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

	private float[] beatTimes;
	boolean active;
	boolean active2;

	/**
	 * Both passes walk the same cells in the same order and map each to a page by its position in
	 * the list. Expects rootGroup to hold at least one cell, since the log line reads cell 0.
	 */
	private void drawTutorial2() {
		this.batch.a(assets.get("shader/circleseg", q.class));
		this.batch.a(camera.f);
		this.batch.a();

		Gdx.app.log("table cell ypos:", String.valueOf(rootGroup.I().get(0).b().i()) + "," + String.valueOf(rootGroup.I().get(0).b().j()));

		transform.set(com.badlogic.gdx.math.Rectangle.tmp2);
		viewport.set(anchor2.getX(), anchor2.getY(),
				1000, 400
				);

		// sets area to be drawn
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(camera, batch.f(), viewport, transform);
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(transform);

		com.badlogic.gdx.math.Vector2 temp = new com.badlogic.gdx.math.Vector2();
		com.badlogic.gdx.math.Vector2 temp2 = new com.badlogic.gdx.math.Vector2();

		// Starts at -1, so the first cell takes the -1 branch and the tenth takes branch 8. Any
		// cells past the tenth draw nothing.
		int j = -1;

		Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> m = rootGroup.I().iterator();

		Matrix4 OldCombined = new Matrix4();
		Matrix4 OldTransformed = new Matrix4();

		batch.b();
		batch.a((q) null);

		while(m.hasNext()) {

			com.badlogic.gdx.scenes.scene2d.ui.Cell cell = m.next();
			temp2 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
			// Only cells whose transformed d lies strictly between -810 and 1190 are drawn. A cell
			// at exactly -810 or 1190 is skipped.
			if(temp2.x > -810f && temp2.x < 1190f) {
				rootGroup.I().get(0).b().i();

				if(j == -1) {
					// Variant one is tested first, so it wins if both flags are set. Variant two
					// and the default draw the same shape here.
					if (saveHelper.getSettings().tutorialVariantOne) {
						drawSegments3(temp2);
					} else if (saveHelper.getSettings().tutorialVariantTwo) {
						drawCircleSegments(temp2);
					} else {
						drawCircleSegments(temp2);
					}
				}
				if(j == 0) {

					if (saveHelper.getSettings().tutorialVariantOne) {
						drawProgressRing(temp2);
					} else if (saveHelper.getSettings().tutorialVariantTwo) {
						drawSegmentRing2(temp2);
					} else {
						drawSegmentRing2(temp2);
					}

				}
				if(j == 1) {

					if (saveHelper.getSettings().tutorialVariantOne) {
						renderButtons(temp2);
					} else if (saveHelper.getSettings().tutorialVariantTwo) {
						drawButtons(temp2);
					} else {
						drawButtons(temp2);
					}


				}
				if(j == 2) {
					drawSegmentRing(temp2);
				}
				if(j == 3) {
					drawSegments2(temp2);
				}
				if(j == 4) {
					drawSegments(temp2);
				}
				if(j == 5) {
					renderSegments2(temp2);
				}
				if(j == 6) {
					renderSegments3(temp2);
				}
				if(j == 7) {
					renderButtons2(temp2);
				}
				if(j == 8) {
					drawButtons2(temp2);
				}
			}

			// Counted outside the visibility test, so hidden cells still use up an index. A cell
			// keeps its page however far it is scrolled.
			j++;
		}

		// Depth test and blending are turned on only for the text pass and turned off again at the
		// end of the method.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		batch.a(assets.get("shader/distancefont", q.class));
		batch.a(camera.f);
		batch.a();
		// Must follow the same rule as j, from -1 and counting hidden cells. Otherwise the text
		// lands on a different cell from its shapes.
		int k = -1;

		Iterator<com.badlogic.gdx.scenes.scene2d.ui.Cell> n = rootGroup.I().iterator();

		// Text is drawn only once both fonts and the bundle are loaded. Until then only the shapes
		// show, but the batch is still ended and the scissor cleared below.
		if(assets.isLoaded("font/regular_con32_s32-3.fnt") &&
				assets.isLoaded("font/bold_con56_s32-3.fnt") &&
				assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
			// Colour and font settings are applied again every frame from the current theme, so a
			// theme change shows on the next frame.
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.textColor);
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.2f);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.textColor);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(.6f);

				while(n.hasNext()) {
					com.badlogic.gdx.scenes.scene2d.ui.Cell cell = n.next();
					temp2 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
					if(temp2.x > -810f && temp2.x < 1190f) {

						if(k == -1) {
							if (saveHelper.getSettings().tutorialVariantOne) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text1"));
								// Box is 340 wide and starts 170 left of d + 50, so its middle
								// sits 50 right of the cell. With anchor2 x 0 and d 200, it spans
								// 80 to 420 with its middle at 250, and it sits 300 above e.
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().tutorialVariantTwo) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage13text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}
						}
						if(k == 0) {

							if (saveHelper.getSettings().tutorialVariantOne) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text1"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().tutorialVariantTwo) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage14text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}

						}
						if(k == 1) {

							if (saveHelper.getSettings().tutorialVariantOne) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text1"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else if (saveHelper.getSettings().tutorialVariantTwo) {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text2"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							} else {
								com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
								glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text3"));
								assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage15text3"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
							}

						}
						// From here on the pages are the same for every tutorial variant.
						if(k == 2) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage3text2"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage3text2"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 3) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage11text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage11text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 4) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage6text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage6text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 5) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage7text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage7text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 6) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage8text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage8text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 7) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage17text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage17text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
						if(k == 8) {
							com.badlogic.gdx.math.Vector2 location5 = rootGroup.b(temp.set(cell.a().i(), cell.a().j()));
							glyphLayout.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage16text1"));
							assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("tutorial_survivalpage16text1"), anchor2.getX() + (location5.x) + 50f - 170f, location5.y + 300f, 340, 1, true);
						}
				}
				k++;
			}
		}
		this.batch.e();

		// Disable the scissor buffer
		com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();

		batch.b();
		batch.a((q) null);

		// Left disabled so whatever draws after this does not inherit the text pass's depth and
		// blend state.
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	// plays a click when the scroll position reaches a multiple of 1000 or passes one of the marks in beatTimes
	private void playTickSounds(com.badlogic.gdx.scenes.scene2d.ui.Table group) {
		// Reads the first cell's position, so the group must hold at least one cell.
		float newTime = group.I().get(0).b().i();


		if (newTime != elapsedTime) {
			// Float remainder, so only exact multiples click: -3000 does and -2999.5 does not. The
			// click fires only on a frame where the position changed.
			if (newTime % 1000 == 0) {
				audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100f);
				audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
		}

		}

		// Trailing marks are left out per mode. With 20 marks in sun mode, only the first 13 are
		// checked. If a mode drops more marks than there are, max is negative and no mark clicks.
		float max = beatTimes.length;

		float min;

		if (mode == GameMode.sun) {
			max = beatTimes.length - 7;
			min = -9000;
		} else if (mode == GameMode.drop) {
			max = beatTimes.length - 6;
			min = -10000;
		} else if (mode == GameMode.round){
			max = beatTimes.length - 4;
			min = -12000;
		} else {
			min = -16000;
		}

		// Marks are checked only while the position is between min and 0, both ends included.
		if (group.I().get(0).b().i() <= 0 &&
				group.I().get(0).b().i() >= min) {

			for (int i = 0; i < max; i++) {

				// A click fires when the previous and current positions lie on opposite sides of a
				// mark, in either direction. The comparisons are strict, so a position equal to a
				// mark does not count as crossing it. Several marks crossed in one frame give
				// several clicks.
				if (elapsedTime < beatTimes[i]) {
					if (group.I().get(0).b().i() > beatTimes[i]) {
						audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100f);
						audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
					}
				}
				if (elapsedTime > beatTimes[i]) {
					if (group.I().get(0).b().i() < beatTimes[i]) {
						audioManager.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100f);
						audioManager.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibration);
					}
				}

			}
		}
		// Updated on every call, even outside the range. A jump from outside into the range still
		// counts the marks passed on the way.
		elapsedTime = group.I().get(0).b().i();
	}
}
