/*
 * Each test builds a fresh AudioManager over an AssetManager holding a recording click sound and
 * four recording music tracks. It also sets a fixed frame time and an input with a counted
 * vibrator. The tests check what volume reaches each sound and track through play, mute, setMuted,
 * setVolume and applyMusicVolume, and whether vibrate reaches the input. Effects and vibrations
 * show only after update.
 */
package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.audio.MockMusic;
import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.utils.FloatArray;

/** AudioManager's volume, mute and vibration rules, on the headless backend's mock audio. */
class AudioManagerTest {
	/**
	 * Keeps every volume passed to play, in order. Each play returns its own id, the play count.
	 */
	static class CountingSound extends MockSound {
		final FloatArray played = new FloatArray();
		float lastSetVolume = -1f;
		@Override public long play(float volume) { played.add(volume); return played.size; }
		@Override public void setVolume(long soundId, float volume) { lastSetVolume = volume; }
	}
	static class CountingMusic extends MockMusic {
		float volume = -1f;
		boolean playing;
		@Override public void play() { playing = true; }
		@Override public void stop() { playing = false; }
		@Override public void pause() { playing = false; }
		@Override public void setVolume(float volume) { this.volume = volume; }
	}
	/** addAsset is protected: puts a ready object under a name, as if loaded. */
	static class Assets extends AssetManager {
		<T> void put(String fileName, Class<T> type, T asset) { addAsset(fileName, type, asset); }
	}
	static final String[] TRACKS = {"audio/fuzzy.ogg", "audio/race.ogg", "audio/western.ogg", "audio/sleep.ogg"};

	int vibrations;
	CountingSound click;
	CountingMusic[] music;
	AudioManager audio;

	@BeforeEach
	void setUp() {
		// Gdx.app is static and outlives a test, so only the first setUp creates the application.
		if (Gdx.app == null) new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.graphics = new MockGraphics() {
			@Override public float getDeltaTime() { return 1f / 60f; }
		};
		Gdx.input = new MockInput() {
			@Override public boolean isPeripheralAvailable(Peripheral peripheral) { return peripheral == Peripheral.Vibrator; }
			@Override public void vibrate(long[] pattern, int repeat) { vibrations++; }
		};
		Assets assets = new Assets();
		audio = new AudioManager(assets);
		click = new CountingSound();
		// Added under the exact path the tests pass to playSound, so AudioManager finds it as a
		// loaded Sound.
		assets.put("audio/clickbutton.ogg", Sound.class, click);
		music = new CountingMusic[TRACKS.length];
		for (int i = 0; i < TRACKS.length; i++) {
			music[i] = new CountingMusic();
			assets.put(TRACKS[i], Music.class, music[i]);
		}
	}

	@Test
	void effectsPlayAtTheirVolumeAndMutedAtZero() {
		audio.playSound("audio/clickbutton.ogg", 0.8f);
		assertEquals(0, click.played.size); // started by the next update
		audio.update();
		assertEquals(1, click.played.size);
		assertEquals(0.8f, click.played.get(0), 1e-6f);

		audio.mute();
		assertEquals(0f, click.lastSetVolume, 1e-6f); // a sound still listed is silenced too
		audio.playSound("audio/clickbutton.ogg", 0.8f);
		audio.playSoundDelayed("audio/clickbutton.ogg", 0.5f, 0.05f);
		// Five updates at 1/60 s cover about 0.083 s, past the 0.05 s delay, so both the immediate
		// and the delayed play have happened.
		for (int i = 0; i < 5; i++) audio.update();
		assertEquals(3, click.played.size);
		// Both muted plays went out at 0, though 0.8 and 0.5 were asked for.
		assertEquals(0f, click.played.get(1), 1e-6f);
		assertEquals(0f, click.played.get(2), 1e-6f);

		audio.setMuted(false);
		audio.setVolume(0.4f);
		assertEquals(0.4f, click.lastSetVolume, 1e-6f);
	}

	@Test
	void musicVolumeReachesAllTracksUnlessMuted() {
		audio.applyMusicVolume(0.75f);
		for (CountingMusic m : music) assertEquals(0.75f, m.volume, 1e-6f);
		audio.playMusic("audio/race.ogg", true, 0.6f, 0f);
		assertTrue(music[1].playing);
		assertEquals(0.6f, music[1].volume, 1e-6f);
		assertEquals("audio/race.ogg", audio.getCurrentTrack());

		audio.mute();
		for (CountingMusic m : music) assertEquals(0f, m.volume, 1e-6f);
		audio.applyMusicVolume(0.5f);
		// While muted, a new music volume does not reach the tracks. It shows only after
		// setMuted(false) and another applyMusicVolume.
		assertEquals(0f, music[0].volume, 1e-6f);
		audio.playMusic("audio/fuzzy.ogg", true, 0.6f, 0f);
		assertEquals(0f, music[0].volume, 1e-6f);

		audio.setMuted(false);
		audio.applyMusicVolume(0.5f);
		assertEquals(0.5f, music[0].volume, 1e-6f);
	}

	@Test
	void vibrationFollowsTheSettingFlag() {
		audio.vibrate(AudioManager.VibrationPattern.MED, 0f, false);
		audio.update();
		assertEquals(0, vibrations);
		audio.vibrate(AudioManager.VibrationPattern.MED, 0f, true);
		audio.update();
		assertEquals(1, vibrations);
	}
}
