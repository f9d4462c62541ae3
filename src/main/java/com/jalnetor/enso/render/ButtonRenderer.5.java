package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

public class ButtonRenderer implements com.badlogic.gdx.Screen {

	Label layerThree, anchor3, bannerImage;

	private aurelienribon.tweenengine.TweenManager actionQueue;
	boolean active;

	

	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	

	private SaveHelper saveHelper;


	/**
	 * Holds the previous scroll position read in playSnapFeedback, not elapsed time.
	 */
	float timer = 0;
	private Label anchor;
	Label anchor4;
	/**
	 * 1280 by 720 reference size; the title positions in the swipe animations are derived from it.
	 */
	private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280f, 720f, 0f);

	com.badlogic.gdx.scenes.scene2d.ui.Button leftButton;


	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	

	EnsoGame game;
	private ThemeColors theme;

	private AudioManager soundPlayer;

	/** Where do we get our assets? **/
	public com.badlogic.gdx.assets.AssetManager assets;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;

	float[] snapPositions;

	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;


	private void drawLabels() {
		// Depth test, blending with source alpha / one minus source alpha, and blending on
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		batch.a(assets.get("shader/distancefont", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
		batch.a(camera.f);
		batch.a();
		// Draw the button labels and the title once the fonts and the bundle are loaded
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt") && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {

			// Prep the font we're going to use
			assets.get("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.2f, 1.2f);
			// Scale stays on the shared font asset, so setting 0.6 here each frame undoes the 1.4
			// applied for the title below.
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(0.6f, 0.6f);

			font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"));

			if (leftButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.activeTextColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.b, layerThree.getY() + font.c_3 / 2.0f);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.b, layerThree.getY() + font.c_3 / 2.0f);
			}

			font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"));

			if (backButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.activeTextColor);
				// Works out to anchor3's x minus 15, so an x of 300 gives 285.
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.c_3 / 2.0f);
			} else {
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.textColor);
				assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.c_3 / 2.0f);
			}

			// Set the font up
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).h().a(1.4f, 1.4f);
			font.a(assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("over_title"));

			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(theme.titleColor);
			assets.get("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.BitmapFont.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("over_title"), anchor.getX() - font.b / 2.0f, anchor.getY() - 65.0f + font.c_3 / 2.0f);
		}


		// Reached even when the fonts or bundle are not loaded yet, so the batch is always ended
		// and GL state restored.
		batch.b();
		batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	private void playSnapFeedback (com.badlogic.gdx.scenes.scene2d.ui.Table group) {

		float xPosition = ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i();
		if (xPosition != timer) {
			// Multiples of 750 such as 0, -750 or -1500 also click, but only when the position
			// changed since the last call.
			if (xPosition % 750 == 0) {
				soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100.0f);
				soundPlayer.vibrate(AudioManager.VibrationStrength.HIGH, 0.0f, saveHelper.getSettings().vibration);
				Gdx.app.log("Playtableaudio", String.valueOf(xPosition));
			}
		}
		// Play a click whenever the scroll position crosses one of the snap positions
		if (((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i() <= 0 && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i() >= -6500) {

			for (int i = 0; i < snapPositions.length; i++) {
				// Strict comparisons catch a crossing in either direction. For example, with timer
				// at -800, the position now at -700 and a snap at -750, it clicks once. A position
				// landing exactly on a snap value is not counted by this loop.
				if (timer < snapPositions[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i() > (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationStrength.HIGH, 0.0f, saveHelper.getSettings().vibration);
				}
				if (timer > snapPositions[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i() < (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationStrength.HIGH, 0.0f, saveHelper.getSettings().vibration);
				}
			}
		}
		// Stored last so the next call compares against this frame's position; updating it earlier
		// would make every crossing test below see no movement.
		timer = ((com.badlogic.gdx.scenes.scene2d.ui.Cell) group.I().get(0)).b().i();
	}

	private void animatePageSwipe(boolean back, aurelienribon.tweenengine.TweenCallback listener) {

		// The back path pulls anchor4 in from x 1300, just past the 1280 width, to 265, and brings
		// the title to y 720. The forward path reverses both, with the title going to 850.
		if (back) {
		
		// Reset the page position first

				aurelienribon.tweenengine.Timeline.o().p()
				.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(1300f, 177f))
				.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.swipeInDuration).a(265f, 177f).a(0.5f).a(aurelienribon.tweenengine.TweenEquations.l))
				.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.titleInDuration).a(screenSize.x / 2, screenSize.y - 0).a(aurelienribon.tweenengine.TweenEquations.u))
						.q().a(actionQueue);
						// These sounds start 0.5 s and 0.2 s after the swipe begins.
						soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.5f);
						soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);

		} else {
			aurelienribon.tweenengine.Timeline.o().p()
			.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.swipeOutDuration).a(1300f, 177f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.k_2))
			.a(aurelienribon.tweenengine.Tween.a(anchor, 2, theme.titleOutDuration).a(screenSize.x / 2, screenSize.y + 130).a(aurelienribon.tweenengine.TweenEquations.t))
			.a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(screenSize.x / 2, screenSize.y + 130).a(1.0f))
			.q().a(listener).a(actionQueue);
			soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);
			// Music fades down and back up using the theme timings while the page leaves.
			soundPlayer.fade(saveHelper.getSettings().musicVolume / 100.0f, AudioManager.FadeDirection.BOTH, theme.fadeOutTime, theme.fadeInTime);
		}
	}

	// Like animatePageSwipe, but only moves the page, not the title.
	private void animatePageSwap(boolean back, aurelienribon.tweenengine.TweenCallback listener) {
		if (back) {
				// Same anchor4 motion as animatePageSwipe; the title anchor stays where it is.
				aurelienribon.tweenengine.Timeline.o().p()
				.a(aurelienribon.tweenengine.Tween.c(anchor4, 2).a(1300f, 177f))
				.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.swipeInDuration).a(265f, 177f).a(0.5f).a(aurelienribon.tweenengine.TweenEquations.l))
				.q().a(actionQueue);
				soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.5f);
				
			} else {
				aurelienribon.tweenengine.Timeline.o()
				.a(aurelienribon.tweenengine.Tween.a(anchor4, 2, theme.swipeOutDuration).a(1300f, 177f).a(0.0f).a(aurelienribon.tweenengine.TweenEquations.k_2))
				.a(listener).a(actionQueue);
				soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
			}
	}
}
