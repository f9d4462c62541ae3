package com.jalnetor.enso.render;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;

public class ButtonRenderer implements com.badlogic.gdx.n {

	Label layerThree, anchor3, bannerImage;

	private a.a.i actionQueue;
	boolean active;

	

	private com.badlogic.gdx.graphics.g2d.l batch;
	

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
	private com.badlogic.gdx.math.m screenSize = new com.badlogic.gdx.math.m(1280f, 720f, 0f);

	com.badlogic.gdx.f.a.a.a_2 leftButton;


	private com.badlogic.gdx.graphics.j camera;
	

	EnsoGame game;
	private ThemeColors theme;

	private AudioManager soundPlayer;

	/** Where do we get our assets? **/
	public com.badlogic.gdx.a.e assets;

	com.badlogic.gdx.f.a.a.a_2 backButton;

	float[] snapPositions;

	private com.badlogic.gdx.graphics.g2d.d font;


	private void drawLabels() {
		// Depth test, blending with source alpha / one minus source alpha, and blending on
		Gdx.gl20.glEnable(2929);
		Gdx.gl20.glBlendFunc(770, 771);
		Gdx.gl20.glEnable(3042);

		batch.a(assets.a("shader/distancefont", com.badlogic.gdx.graphics.glutils.q.class));
		batch.a(camera.f);
		batch.a();
		// Draw the button labels and the title once the fonts and the bundle are loaded
		if (assets.c("font/regular_con32_s32-3.fnt") && assets.c("font/bold_con56_s32-3.fnt") && assets.b("i18n/MyBundle", I18NBundle.class)) {

			// Prep the font we're going to use
			assets.a("font/regular_con32_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).h().a(1.2f, 1.2f);
			// Scale stays on the shared font asset, so setting 0.6 here each frame undoes the 1.4
			// applied for the title below.
			assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).h().a(0.6f, 0.6f);

			font.a(assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class), assets.a("i18n/MyBundle", I18NBundle.class).format("over_replay"));

			if (leftButton.x()) {
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(theme.activeTextColor);
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.b, layerThree.getY() + font.c_3 / 2.0f);
			} else {
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(theme.textColor);
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("over_replay"), layerThree.getX() + 15.0f - font.b, layerThree.getY() + font.c_3 / 2.0f);
			}

			font.a(assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class), assets.a("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"));

			if (backButton.x()) {
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(theme.activeTextColor);
				// Works out to anchor3's x minus 15, so an x of 300 gives 285.
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.c_3 / 2.0f);
			} else {
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(theme.textColor);
				assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("pause_mainmenu"), (anchor3.getX() - 129.0f) + 114.0f , anchor3.getY() + font.c_3 / 2.0f);
			}

			// Set the font up
			assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).h().a(1.4f, 1.4f);
			font.a(assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class), assets.a("i18n/MyBundle", I18NBundle.class).format("over_title"));

			assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(theme.titleColor);
			assets.a("font/bold_con56_s32-3.fnt", com.badlogic.gdx.graphics.g2d.b_2.class).a(batch, assets.a("i18n/MyBundle", I18NBundle.class).format("over_title"), anchor.getX() - font.b / 2.0f, anchor.getY() - 65.0f + font.c_3 / 2.0f);
		}


		// Reached even when the fonts or bundle are not loaded yet, so the batch is always ended
		// and GL state restored.
		batch.b();
		batch.a((com.badlogic.gdx.graphics.glutils.q) null);
		Gdx.gl20.glDisable(2929);
		Gdx.gl20.glDisable(3042);

	}

	private void playSnapFeedback (com.badlogic.gdx.f.a.a.i group) {

		float xPosition = ((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i();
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
		if (((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i() <= 0 && ((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i() >= -6500) {

			for (int i = 0; i < snapPositions.length; i++) {
				// Strict comparisons catch a crossing in either direction. For example, with timer
				// at -800, the position now at -700 and a snap at -750, it clicks once. A position
				// landing exactly on a snap value is not counted by this loop.
				if (timer < snapPositions[i] && ((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i() > (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationStrength.HIGH, 0.0f, saveHelper.getSettings().vibration);
				}
				if (timer > snapPositions[i] && ((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i() < (snapPositions[i])) {
					soundPlayer.playSound("audio/clickbuttonoptioninc.ogg", saveHelper.getSettings().soundVolume / 100.0f);
					soundPlayer.vibrate(AudioManager.VibrationStrength.HIGH, 0.0f, saveHelper.getSettings().vibration);
				}
			}
		}
		// Stored last so the next call compares against this frame's position; updating it earlier
		// would make every crossing test below see no movement.
		timer = ((com.badlogic.gdx.f.a.a.c) group.I().get(0)).b().i();
	}

	private void animatePageSwipe(boolean back, a.a.f listener) {

		// The back path pulls anchor4 in from x 1300, just past the 1280 width, to 265, and brings
		// the title to y 720. The forward path reverses both, with the title going to 850.
		if (back) {
		
		// Reset the page position first

				a.a.c.o().p()
				.a(a.a.d.c(anchor4, 2).a(1300f, 177f))
				.a(a.a.d.a(anchor4, 2, theme.swipeInDuration).a(265f, 177f).a(0.5f).a(a.a.h.l))
				.a(a.a.d.a(anchor, 2, theme.titleInDuration).a(screenSize.a / 2, screenSize.b - 0).a(a.a.h.u))
						.q().a(actionQueue);
						// These sounds start 0.5 s and 0.2 s after the swipe begins.
						soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.5f);
						soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);

		} else {
			a.a.c.o().p()
			.a(a.a.d.a(anchor4, 2, theme.swipeOutDuration).a(1300f, 177f).a(0.0f).a(a.a.h.k_2))
			.a(a.a.d.a(anchor, 2, theme.titleOutDuration).a(screenSize.a / 2, screenSize.b + 130).a(a.a.h.t))
			.a(a.a.d.c(anchor, 2).a(screenSize.a / 2, screenSize.b + 130).a(1.0f))
			.q().a(listener).a(actionQueue);
			soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.2f);
			// Music fades down and back up using the theme timings while the page leaves.
			soundPlayer.fade(saveHelper.getSettings().musicVolume / 100.0f, AudioManager.FadeDirection.BOTH, theme.fadeOutTime, theme.fadeInTime);
		}
	}

	// Like animatePageSwipe, but only moves the page, not the title.
	private void animatePageSwap(boolean back, a.a.f listener) {
		if (back) {
				// Same anchor4 motion as animatePageSwipe; the title anchor stays where it is.
				a.a.c.o().p()
				.a(a.a.d.c(anchor4, 2).a(1300f, 177f))
				.a(a.a.d.a(anchor4, 2, theme.swipeInDuration).a(265f, 177f).a(0.5f).a(a.a.h.l))
				.q().a(actionQueue);
				soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f, 0.5f);
				
			} else {
				a.a.c.o()
				.a(a.a.d.a(anchor4, 2, theme.swipeOutDuration).a(1300f, 177f).a(0.0f).a(a.a.h.k_2))
				.a(listener).a(actionQueue);
				soundPlayer.playSound("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100.0f);
			}
	}
}
