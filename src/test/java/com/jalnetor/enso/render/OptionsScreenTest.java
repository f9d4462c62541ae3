/*
 * Tests the options screen through the running game, opening it from the main menu into one tab
 * per test. Each test checks a control's effect both on the screen and in the save file. saved
 * decodes the save file, so the checks read what was written rather than the settings held in
 * memory. tapSlider turns a value into a press point on a slider, and frameBrightness renders a
 * frame and sums its colour to measure the bloom. Sliders are moved back to the value read before
 * the test, and the after-each step leaves through the back tab.
 */
package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.function.Function;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ScreenUtils;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.GameServices;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SettingsData;
import com.jalnetor.enso.ThemeColors;

class OptionsScreenTest {
	@SuppressWarnings("unchecked")
	/** The settings as written in the save file. */
	static SettingsData saved() {
		// The save file holds Base64 text; decoded, it is the JSON of a SaveHelper.Save whose data
		// map keeps the settings under settingsinfo_1.
		String text = call(() -> Base64Coder.decodeString(save().readString()));
		return (SettingsData) new Json().fromJson(SaveHelper.Save.class, text).data.get("settingsinfo_1");
	}

	/** From the menu's Options button into one tab, waiting until its section has come in. */
	static OptionsScreen open(Function<OptionsScreen, Button> tab) {
		start();
		run(() -> game.showSleepScreen(false));
		waitForScreen(CircleBoardScreen.class, 5000);
		CircleBoardScreen menu = (CircleBoardScreen) game.getScreen();
		waitFor(() -> menu.bottomLeftButton.isVisible(), 5000);
		tap(menu.bottomLeftButton);
		waitForScreen(OptionsScreen.class, 5000);
		OptionsScreen options = (OptionsScreen) game.getScreen();
		waitFor(() -> options.audioTab.isVisible(), 5000);
		tap(tab.apply(options));
		// The tab's section counts as arrived once the viewport rests at x 475; only then is the
		// screen returned.
		waitFor(() -> options.audioTab.isVisible() && options.viewport.getX() == 475f, 5000);
		return options;
	}

	/** Presses the slider where its knob stands for the value (knob 50 wide, bar 450). */
	static void tapSlider(Slider slider, float value) {
		run(() -> {
			// The knob centre can travel 400 px (the 450 bar less the 50 knob), offset by half a
			// knob, 25 px. For a slider from 0 to 100, the value 40 gives x = 25 + 0.4 × 400 =
			// 185.
			float x = 25 + (value - slider.getMinValue()) / (slider.getMaxValue() - slider.getMinValue()) * 400;
			// The point goes from slider to stage coordinates and then to screen coordinates, the
			// form tapScreen takes.
			Vector2 point = slider.getStage().stageToScreenCoordinates(slider.localToStageCoordinates(new Vector2(x, 25)));
			tapScreen((int) point.x, (int) point.y);
		});
	}

	/** The sum of the red, green and blue of a frame drawn now, read back from the window. */
	static long frameBrightness() {
		return call(() -> {
			// One frame is rendered first, so the read-back shows the current settings and not a
			// frame from before the toggle.
			game.render();
			byte[] pixels = ScreenUtils.getFrameBufferPixels(false);
			long sum = 0;
			// The read-back is RGBA, so every fourth byte is alpha and is skipped; & 0xff reads
			// each byte as 0 to 255.
			for (int i = 0; i < pixels.length; i++)
				if (i % 4 != 3) sum += pixels[i] & 0xff;
			return sum;
		});
	}

	@AfterEach
	void backToTheMenu() {
		// This runs only when a test left the game on the options screen; the null check covers a
		// game that never started.
		if (game != null && game.getScreen() instanceof OptionsScreen) {
			OptionsScreen options = (OptionsScreen) game.getScreen();
			waitFor(() -> options.backTab.isVisible(), 5000);
			tap(options.backTab);
			waitForScreen(CircleBoardScreen.class, 5000);
		}
	}

	@Test
	void aThemeButtonAppliesAndSavesItsTheme() {
		OptionsScreen options = open(o -> o.firstMenuButton);
		ThemeColors palette = field(options, "palette");
		// cpy keeps the colour's value, so a later change to the palette's colour object cannot
		// alter this baseline.
		Color before = call(() -> palette.highlightColor.cpy());
		tap(options.actor);
		assertTrue(saved().A);
		assertNotEquals(before, call(() -> palette.highlightColor.cpy()));
		// The second theme button must bring the highlight colour back to the value read before
		// the first tap.
		tap(options.audioRow);
		assertTrue(saved().x);
		assertEquals(before, call(() -> palette.highlightColor.cpy()));
	}

	@Test
	void showTouchesFlipsAndIsSaved() {
		OptionsScreen options = open(o -> o.firstMenuButton);
		tap(options.fifthButton);
		assertTrue(options.fifthButton.isChecked());
		assertTrue(saved().J);
		tap(options.fifthButton);
		assertFalse(saved().J);
	}

	@Test
	void bloomFlipsAndIsSaved() {
		OptionsScreen options = open(o -> o.firstMenuButton);
		long off = frameBrightness();
		tap(options.bloomToggle);
		assertTrue(options.bloomToggle.isChecked());
		assertTrue(saved().N);
		// the glow around the white edges and titles brightens the frame by about a tenth; the
		// toggle's own caption changes it by far less
		assertTrue(frameBrightness() > off * 1.05, "bloom glows");
		tap(options.bloomToggle);
		assertFalse(saved().N);
		// With bloom off again, the frame must match the first reading exactly.
		assertEquals(off, frameBrightness());
	}

	@Test
	void lowFrameRateCapsTheFramesAndIsSaved() {
		OptionsScreen options = open(o -> o.firstMenuButton);
		tap(options.closeButton);
		assertFalse(saved().O);
		// Waits 2.5 s so the frames-per-second counter has time to show the capped rate.
		sleep(2500);
		assertTrue(call(() -> Gdx.graphics.getFramesPerSecond()) <= 46);
		tap(options.closeButton);
		assertTrue(saved().O);
	}

	@Test
	void theMusicSliderSetsTheMusicVolumeAndUnmutes() {
		OptionsScreen options = open(o -> o.audioTab);
		SaveHelper saveHelper = field(options, "saveHelper");
		AudioManager audio = field(options, "audioPlayer");
		AssetManager assets = field(options, "assets");
		float volume = saved().C;
		run(() -> {
			// Puts the player in a muted state first, so the check below can see the slider turn
			// muting off.
			saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
			audio.mute();
		});
		tapSlider(options.musicSlider, 40);
		assertEquals(40f, saved().C);
		assertFalse(saved().H);
		// The saved volume runs out of 100, so 40 becomes 0.4 on the music player; the sleep track
		// is the one checked.
		assertEquals(0.4f, call(() -> assets.get("audio/sleep.ogg", Music.class).getVolume()), 0.001f);
		tapSlider(options.musicSlider, volume);
		assertEquals(volume, saved().C);
	}

	@Test
	void theEffectSliderSetsTheEffectVolume() {
		OptionsScreen options = open(o -> o.audioTab);
		AudioManager audio = field(options, "audioPlayer");
		float volume = saved().D;
		tapSlider(options.effectOption, 30);
		assertEquals(30f, saved().D);
		// the slider's own click is played at the new volume
		waitFor(() -> {
			// The queued sounds are read by reflection; a match needs both the option click's path
			// and a volume of exactly 0.3, the 30 set above.
			for (Object sound : (Array<?>) field(audio, "queuedSounds"))
				if (field(sound, "path").equals("audio/clickbuttonoptioninc.ogg") && (float) field(sound, "volume") == 0.3f) return true;
			return false;
		}, 5000);
		tapSlider(options.effectOption, volume);
		assertEquals(volume, saved().D);
	}

	@Test
	void aTrackToggleTurnsItsModesMusicOffAndOn() {
		OptionsScreen options = open(o -> o.audioTab);
		tap(options.backTabButton);
		assertFalse(options.backTabButton.isChecked());
		assertFalse(saved().E);
		tap(options.backTabButton);
		assertTrue(saved().E);
	}

	@Test
	void aControlSchemeButtonSavesItsScheme() {
		OptionsScreen options = open(o -> o.controlTab);
		tap(options.controlScheme3Button);
		assertTrue(saved().M);
		assertFalse(saved().K);
		tap(options.controlScheme1Button);
		assertTrue(saved().K);
	}

	@Test
	void vibrationFlipsAndIsSaved() {
		OptionsScreen options = open(o -> o.controlTab);
		tap(options.centerButton);
		assertFalse(options.centerButton.isChecked());
		assertFalse(saved().I);
		tap(options.centerButton);
		assertTrue(saved().I);
	}

	@Test
	void theDragSliderSetsTheMinimumFlingSpeed() {
		OptionsScreen options = open(o -> o.controlTab);
		GestureTracker gestures = field(options, "dragSettings");
		float sensitivity = saved().B;
		tapSlider(options.dragSensitivitySlider, 60);
		assertEquals(60f, saved().B);
		// The minimum fling speed scales the saved value by window width over 1280, so a 1280 px
		// window gives exactly 60.
		assertEquals(60f * Gdx.graphics.getWidth() / 1280f, gestures.getMinFlingSpeed(), 0.001f);
		tapSlider(options.dragSensitivitySlider, sensitivity);
		assertEquals(sensitivity, saved().B);
	}

	@Test
	void theAccountButtonSignsInShowingThePlayerAndSignsOut() {
		OptionsScreen options = open(o -> o.fourthMenuButton);
		// The screen's services object, read by reflection, shows the sign-in state that the
		// account button flips.
		GameServices services = field(options, "prefs");
		tap(options.accountButton);
		assertTrue(services.isSignedIn());
		// While signed in, the screen's displayed title is the player's name.
		assertEquals(services.getPlayerName(), field(options, "displayTitle"));
		tap(options.accountButton);
		assertFalse(services.isSignedIn());
	}

	@Test
	void restoreAsksTheStoreWhichFindsNothing() {
		OptionsScreen options = open(o -> o.fourthMenuButton);
		AssetManager assets = field(options, "assets");
		tap(options.restoreButton);
		// errorActive marks the error panel; its title must be the bundle's option_error2text1
		// text, and input must stay unlocked.
		waitFor(() -> options.errorActive, 2000);
		assertTrue(options.restoreButton.isVisible());
		assertEquals(assets.get("i18n/MyBundle", I18NBundle.class).format("option_error2text1"), field(options, "errorTitle"));
		assertFalse(game.isInputLocked());
	}
}
