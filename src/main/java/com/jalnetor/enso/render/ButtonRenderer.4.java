package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Vector3;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.GameMode;
import util.tween.ActionBuilder;
import util.tween.ActionListener;
import util.tween.Ease;
import util.tween.Event;
import util.tween.Transition;
import util.tween.Tween;

/**
 * animateOutTiles moves items off, and its end calls animateInTiles through refreshListener. The
 * end of the slide-in then re-enables input through saveListener. Every tween here is started on
 * actionQueue.
 */
public class ButtonRenderer implements n {
		private m screenSize = new m(1280f, 720f, 0);

		Label anchor3;
		Label anchor4;
		private GameMode mode;
		private ThemeColors theme;
		private SaveHelper saveHelper;
		Label layerThree;
		Label labelAnchor;
		Label achieveRow;
		private Label anchor;
		Label layerSix;
		Label achieveTitle;
		Label bottomRightButton;
		Label bounds;
		Label banner;
		Label audioPanel;
		private AudioManager soundPlayer;
		Label bannerImage;
		Tile cornerIndicator;
		Label bottomTile;
		private Transition actionQueue;

		/**
		 * This is the callback of every slide-out sequence. The slide-in starts only once the
		 * slide-out has fully finished.
		 */
		ActionListener refreshListener = new ActionListener() {
				@Override
				public void onEvent(int type, Event<?> source) {
						animateInTiles();
				}
		};
		/**
		 * This is the callback of the slide-in sequence. Input and buttons come back only after
		 * every slide in that sequence has ended.
		 */
		ActionListener saveListener = new ActionListener() {
				@Override
				public void onEvent(int type, Event<?> source) {
						inputEnabled = true;
						setButtonsEnabled(true);
						Gdx.app.log("changenameListener", "score saved");
				}
		};

		/**
		 * This fires FADE_OUT_TIME after the fade starts, so the new loop begins as the fade-out
		 * ends. Volume is stored as a percent, so musicVolume 80 gives 0.8f.
		 */
		ActionListener pauseMusicListener = new ActionListener() {
				@Override
				public void onEvent(int type, Event<?> source) {
						soundPlayer.playMusic("audio/sleep.ogg", true, saveHelper.getSettings().musicVolume / 100f, 0);
						Gdx.app.log("mypausemusiccallback", "CALLED");
				}
		};

		int counter;

		// Slides the buttons of the current mode onto the screen and starts the looping pulses.
		private void animateInTiles() {
				// Only sun, drop and round build the slide-in sequence. For any other mode
				// saveListener never fires and input is not re-enabled here, but the banner pulses
				// below still start.
				if(mode == GameMode.sun) {
						// Each Tween.set snaps an item to its start point first, so the slide
						// begins from the same place wherever the last run left it. The callback
						// waits for the whole parallel group, so it fires only after the later of
						// anchor4's 0.5 delay plus POP_TIME and the 0.2-delayed slides.
						ActionBuilder.sequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(Ease.SLIDE))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(Ease.SLIDE))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(Ease.DROP))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(Ease.POP))
						.end()
						.setCallback(saveListener)
						.start(actionQueue);
						// The endless pulse is started on its own, outside the sequence, so the
						// sequence can still finish and fire saveListener. repeat(-1, 0) loops it
						// with no pause between cycles.
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(Ease.PULSE)
						.repeat(-1, 0)
						.start(actionQueue);
				} else if (mode == GameMode.drop) {
						ActionBuilder.sequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(Ease.SLIDE))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(Ease.SLIDE))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(Ease.DROP))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(Ease.POP))
						.end()
						.setCallback(saveListener)
						.start(actionQueue);
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(Ease.PULSE)
						.repeat(-1, 0)
						.start(actionQueue);
				} else if (mode == GameMode.round) {
						ActionBuilder.sequence()
						.beginParallel()
						.push(Tween.set(layerThree, 2).target(screenSize.x + 300, 75))
						.push(Tween.to(layerThree, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x - 72, 75).ease(Ease.SLIDE))
						.push(Tween.set(anchor3, 2).target(-300, 75))
						.push(Tween.to(anchor3, 2, ThemeColors.SLIDE_IN_TIME).target(72, 75).delay(0).ease(Ease.SLIDE))

						.push(Tween.to(bottomRightButton, 2, ThemeColors.SLIDE_IN_TIME).target(1210, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(audioPanel, 2, ThemeColors.SLIDE_IN_TIME).target(70, 655).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(anchor, 2, ThemeColors.SLIDE_IN_TIME).target(screenSize.x / 2, screenSize.y - 0).ease(Ease.DROP))
						.push(Tween.to(anchor4, 2, ThemeColors.POP_TIME).target(265, 177).delay(0.5f).ease(Ease.POP)
								).end()
								.setCallback(saveListener)
								.start(actionQueue);
						Tween.to(bottomTile, 9, ThemeColors.TILE_PULSE_TIME)
						.target(theme.tileColor)
						.delay(0)
						.ease(Ease.PULSE)
						.repeat(-1, 0)
						.start(actionQueue);
				}

				// This runs in every mode and first resets banner to 1, replacing the 0.5f set
				// during slide-out. It then goes 1 to 1.4 to 1 in 0.5 + 0.5, one second per cycle,
				// forever.
				ActionBuilder.sequence()
				.push(Tween.set(banner, 2).target(1, 0))
				.push(Tween.to(banner, 2, .5f).target(1.4f, 0).delay(0).ease(Ease.PULSE))
				.push(Tween.to(banner, 2, .5f).target(1, 0).delay(0).ease(Ease.PULSE))
				.repeat(-1, 0)
				.start(actionQueue);

				ActionBuilder.sequence()
				.push(Tween.set(banner, 9).target(theme.bannerColor.I, theme.bannerColor.J, theme.bannerColor.K, theme.bannerColor.L))
				.push(Tween.to(banner, 9, 1).target(theme.bannerColor.I, theme.bannerColor.J, theme.bannerColor.K, theme.bannerColor.L).delay(0).ease(Ease.PULSE))
				.push(Tween.to(banner, 9, 1).target(theme.bannerColor.I, theme.bannerColor.J, theme.bannerColor.K, theme.bannerColor.L).delay(0).ease(Ease.PULSE))
				.repeat(-1, 0)
				.start(actionQueue);
		}

		// Slides the buttons of the current mode off the screen; when done, the tiles are animated back in.
		private void animateOutTiles() {
				// The set steps run in order before the parallel group. This parks the items the
				// slide-in brings back (anchor4, bottomRightButton, audioPanel, anchor) at their
				// start positions. Only these three modes reach refreshListener; any other mode
				// gets the music fade but no slide-in.
				if(mode == GameMode.sun) {
						ActionBuilder.sequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()

						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0).ease(Ease.SLIDE))

						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).ease(Ease.SLIDE))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0).ease(Ease.SLIDE))
						.end()
						.setCallback(refreshListener)
				.start(actionQueue);
				} else if (mode == GameMode.drop) {
						// Rows sit 75 apart (b - 75, b - 150, b - 225). The delays stagger the
						// exit: the lowest row leaves at 0, the middle row at 0.2 and the top row
						// at 0.4.
						ActionBuilder.sequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9 + 60, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(bannerImage, 2).target(-51, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(bounds, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()

						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.4f).ease(Ease.SLIDE))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75 - 75).delay(0).ease(Ease.SLIDE))
						.push(Tween.to(bannerImage, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75 - 75).delay(0).ease(Ease.SLIDE))
						.push(Tween.to(bounds, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0.2f).ease(Ease.SLIDE))

						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).delay(0.4f).ease(Ease.SLIDE))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0.2f).ease(Ease.SLIDE))
						.end()
						.setCallback(refreshListener)
						.start(actionQueue);
				} else if (mode == GameMode.round) {
						// Same 0 / 0.2 / 0.4 stagger as drop, but bannerImage starts at a - 9 +
						// 120 and exits toward a + 300 instead of -300.
						ActionBuilder.sequence()
						.push(Tween.set(labelAnchor, 2).target(screenSize.x - 189, screenSize.y - 75))
						.push(Tween.set(layerSix, 2).target(screenSize.x - 9, screenSize.y - 75 - 75))
						.push(Tween.set(bannerImage, 2).target(screenSize.x - 9 + 120, screenSize.y - 75 - 75 - 75))
						.push(Tween.set(achieveRow, 2).target(189, screenSize.y - 75))
						.push(Tween.set(achieveTitle, 2).target(9, screenSize.y - 75 - 75))
						.push(Tween.set(anchor4, 2).target(1300, 177))
						.push(Tween.set(banner, 2).target(0.5f, 0))
						.push(Tween.set(bottomRightButton, 2).target(1210, screenSize.y + 130))
						.push(Tween.set(audioPanel, 2).target(70, screenSize.y + 130))
						.push(Tween.set(anchor, 2).target(screenSize.x / 2, screenSize.y + 130))
						.beginParallel()
						.push(Tween.to(labelAnchor, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75).delay(0.4f).ease(Ease.SLIDE))
						.push(Tween.to(layerSix, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75).delay(0.2f).ease(Ease.SLIDE))
						.push(Tween.to(bannerImage, 2, ThemeColors.SLIDE_OUT_TIME).target(screenSize.x + 300, screenSize.y - 75 - 75 - 75).delay(0).ease(Ease.SLIDE))
						.push(Tween.to(achieveRow, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75).delay(0.4f).ease(Ease.SLIDE))
						.push(Tween.to(achieveTitle, 2, ThemeColors.SLIDE_OUT_TIME).target(-300, screenSize.y - 75 - 75).delay(0.2f).ease(Ease.SLIDE))
						.end()
						.setCallback(refreshListener)
						.start(actionQueue);
				}
				// The fade and the delayed music call run for every mode, whether or not a tween
				// branch above matched.
				soundPlayer.fade(saveHelper.getSettings().musicVolume / 100f, AudioManager.FadeDirection.BOTH, ThemeColors.FADE_OUT_TIME, ThemeColors.FADE_IN_TIME);

				Tween.call(pauseMusicListener)
				.delay(ThemeColors.FADE_OUT_TIME)
				.start(actionQueue);
		}
}
