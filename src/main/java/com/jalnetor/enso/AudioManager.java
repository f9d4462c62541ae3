/*
 * Loads and drives the game's music tracks and short sound effects through a libGDX AssetManager,
 * plus optional device vibration. Sound effects and vibrations are scheduled as delayed callbacks
 * on a tween manager, and each effect that plays is kept as a record so that later volume, pause,
 * resume and stop calls can reach it. update() must run once per frame: it advances that tween
 * manager, ages and drops effect records, and steps any music fade, which writes its volume
 * through applyMusicVolume. Methods that touch the music tracks do nothing until all four tracks
 * are loaded, while effect callbacks expect their sound to be loaded by the time they fire.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public class AudioManager {
	
	/**
	 * One record per effect played. update() lowers remainingTime every frame and drops the record
	 * once it goes below zero, so setVolume, pauseAll and resumeAll only reach sounds whose record
	 * is still listed.
	 */
	public class QueuedSound {
		/**
		 * Id returned by Sound.play, needed to address this one playing instance of the sound at
		 * path.
		 */
		long soundId;
		String path;
		float remainingTime;
		boolean looping;
		boolean paused;
		float volume;
		public QueuedSound() {
			// Records expire after 10 seconds of update() time, whatever the sound's real length,
			// so a sound still playing after that can no longer be reached.
			remainingTime = 10.0f;
		}
	}
	final float defaultFadeDuration = 10.0f;
	public FadeDirection fadeDirection;
	/**
	 * When true, every music and effect volume this class applies is forced to 0.
	 */
	boolean muted;
	/**
	 * Set by pauseAll and cleared by resumeAll and stopAndClear; while true, newly fired effects
	 * other than a fixed set of menu sounds start paused.
	 */
	boolean effectsMuted;
	private com.badlogic.gdx.assets.AssetManager assets;
	/**
	 * Decided once in the constructor from the device's vibrator support, and checked by vibrate.
	 */
	boolean vibrationEnabled;
	MusicTrack currentMusic;
	/**
	 * Last volume computed by the fade; playMusic uses it while a fade runs, so a newly started
	 * track joins the fade at its current level.
	 */
	float currentVolume;
	/**
	 * Full level of the fade: reached at the end of a fade-in and used as the start of a fade-out.
	 */
	float fadeVolume;
	private boolean fading;
	float fadeOutDuration = 1.0f;
	float fadeInDuration = 1.0f;
	/**
	 * Seconds into a fade-in, counting up to fadeInDuration, or seconds left of a fade-out,
	 * counting down to 0.
	 */
	float fadeProgress;
	boolean enabled;
	Array<QueuedSound> queuedSounds = new Array<QueuedSound>();
	/**
	 * Runs delayed effects and vibrations; it only advances inside update(), so nothing scheduled
	 * on it happens without that call.
	 */
	aurelienribon.tweenengine.TweenManager timer = new aurelienribon.tweenengine.TweenManager();
	public enum MusicTrack {
		NO_MUSIC, FUZZY, RACE, WESTERN, SLEEP
	}
	public enum FadeDirection {
		DOWN, UP, BOTH
	}
	
	/**
	 * AssetManager.load only queues each file; the assets become usable once the manager has
	 * finished loading them, which is why the music methods check isLoaded first.
	 */
	public AudioManager(com.badlogic.gdx.assets.AssetManager container) {
		assets = container;
		vibrationEnabled = false;
		if (Gdx.input.isPeripheralAvailable(com.badlogic.gdx.Input.Peripheral.Vibrator)) {
			vibrationEnabled = true;
		}
		currentMusic = MusicTrack.NO_MUSIC;
		fading = false;
		fadeProgress = 0.0f;
		enabled = true;
		muted = false;
		effectsMuted = false;
		assets.load("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class);
		assets.load("audio/clickbutton.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/logointro1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/logoswirlout1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/logooutro1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/clickbuttonoptionoff.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/clickbuttonoptionlocked.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/clickbuttonoptioninc.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/sweeppage1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/mainmenuback.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockland1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockland2.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockland3.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockrotate1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockrotate2.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/powerup1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/scoreadd1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/pop1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/pop2.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/pop3.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/pop4.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/pop5.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/swipe1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/intro1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/outro1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/nova1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/zenreturn.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/novacyclepop.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/bank1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/bank2.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockup1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockup2.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/blockup3.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/popup1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/powerupcountdown1.ogg", com.badlogic.gdx.audio.Sound.class);
		assets.load("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class);
		assets.load("audio/race.ogg", com.badlogic.gdx.audio.Music.class);
		assets.load("audio/western.ogg", com.badlogic.gdx.audio.Music.class);
	}
	/**
	 * Sets one shared volume on all four tracks, including ones not playing, so a paused track
	 * resumes at that level; muted overrides the argument with 0.
	 */
	public void applyMusicVolume(float musicVolume) {
		if(assets.isLoaded("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/race.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/western.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class)) {
			if(muted) {
				musicVolume = 0.0f;
			}
			assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).setVolume(musicVolume);
			assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).setVolume(musicVolume);
			assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).setVolume(musicVolume);
			assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).setVolume(musicVolume);
		}
		
	}
	/**
	 * Clears muted first, so an earlier mute() is lifted, then divides the two saved settings by
	 * 100: a stored 75 becomes 0.75. The first value goes to the music and the second to the
	 * listed effects.
	 */
	public void applySavedVolumes(SaveHelper saver) {
		muted = false;
		float musicVolume = (float) (saver.getSettings().C) / 100;
		float soundVolume = (float) (saver.getSettings().D) / 100;
		// set all volume to saved volume
		applyMusicVolume(musicVolume);
		setVolume(soundVolume);
	}
	/**
	 * Starts a music fade that updateFade steps each frame; a startingVolume of 0 or below leaves
	 * everything unchanged. UP rises from 0 to startingVolume over fadeInDuration, DOWN falls from
	 * it to 0 over fadeOutDuration, and BOTH falls and then rises again. Both durations are
	 * divisors in updateFade, so the one in use must be above 0.
	 */
	public void fade(float startingVolume, FadeDirection direction, float fadeOutDuration, float fadeInDuration) {
		if(startingVolume > 0.0f) {
			fading = true;
			this.fadeDirection = direction;
			this.fadeOutDuration = fadeOutDuration;
			this.fadeInDuration = fadeInDuration;
			if(direction == FadeDirection.UP) {
				// A fade-in counts up from 0, while DOWN and BOTH count down from the full out
				// duration.
				fadeProgress = 0.0f;
			}
			else {
				fadeProgress = fadeOutDuration;
			}
			this.fadeVolume = startingVolume;
			currentVolume = startingVolume;
		}
	}
	/**
	 * Unlike setMuted, this also pushes 0 to all tracks and to the listed effects right away.
	 */
	public void mute() {
		muted = true;
		applyMusicVolume(0.0f);
		setVolume(0.0f);
	}
	/**
	 * Flags new effects to start paused before pausing each listed one, so effects whose delay
	 * runs out later are held as well.
	 */
	public void pauseAll() {
		setEffectsMuted(true);
		for(int i = 0; i < queuedSounds.size; i++) {
			assets.get(queuedSounds.get(i).path, com.badlogic.gdx.audio.Sound.class).pause(queuedSounds.get(i).soundId);
		}
	}

	/**
	 * Pauses only the track whose path is passed; any other string, or a call made before all
	 * tracks are loaded, does nothing. currentMusic is left unchanged.
	 */
	public void pauseTrack(String track) {
		if(assets.isLoaded("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/race.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/western.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class)) {
			if(track == "audio/fuzzy.ogg") {
				assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).pause();
			}
			else if(track == "audio/race.ogg") {
				assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).pause();
			}
			else if(track == "audio/western.ogg") {
				assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).pause();
			}
			else if(track == "audio/sleep.ogg") {
				assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).pause();
			}
		}
	}
	/**
	 * Plays the effect at path after delay seconds of update() time and records it. Volume 0 is
	 * used while muted, but the record keeps the requested volume. assets.get is called without a
	 * check, so the sound must be loaded when the callback fires.
	 */
	public void queueSound(final String path, final boolean looping, final boolean paused, final float volume, float delay) {
		aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
			@Override
			public void onEvent(int what, aurelienribon.tweenengine.BaseTween<?> event) {
				long soundId = assets.get(path, com.badlogic.gdx.audio.Sound.class).play(muted ? 0.0f : volume);
				// while effects are paused, new sounds other than menu sounds start paused
				if(effectsMuted) {
					if(path != "audio/clickbutton.ogg" && path != "audio/clickbuttonoptionoff.ogg" && path != "audio/swipe1.ogg" && path != "audio/mainmenuback.ogg" && path != "audio/clickbuttonoptioninc.ogg" && path != "audio/sweeppage1.ogg") {
						assets.get(path, com.badlogic.gdx.audio.Sound.class).pause(soundId);
					}
				}
				// The record is added whether or not the sound was paused above, so resumeAll can
				// start it later.
				QueuedSound queuedSound = new QueuedSound();
				queuedSound.soundId = soundId;
				queuedSound.path = path;
				queuedSound.volume = volume;
				queuedSound.looping = looping;
				queuedSound.paused = paused;
				queuedSounds.add(queuedSound);
			}
		}).delay(delay).start(timer);
	}
	
	/**
	 * Halts every track first: three are stopped, so they start over when played, while sleep is
	 * only paused, so playing it again continues from where it was. currentMusic is reset and set
	 * again only when track names one of the four paths, so an unknown track leaves no music
	 * playing and getCurrentTrack returning null.
	 */
	public void playMusic(String track, boolean repeating, float musicVolume,
			float fadeInDuration) {
		if(assets.isLoaded("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/race.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/western.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class)) {
			assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).stop();
			assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).stop();
			assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).stop();
			assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).pause();
			currentMusic = MusicTrack.NO_MUSIC;
			float useVolume = musicVolume;
			if(muted) {
				useVolume = 0.0f;
			}
			if(track == "audio/fuzzy.ogg") {
				assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).play();
				assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).setLooping(repeating);
				// While a fade runs, the track starts at the fade's current level instead of
				// musicVolume, and updateFade carries it on from there.
				assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).setVolume(fading ? currentVolume : useVolume);
				currentMusic = MusicTrack.FUZZY;
			}
			else if(track == "audio/race.ogg") {
				assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).play();
				assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).setLooping(repeating);
				assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).setVolume(fading ? currentVolume : useVolume);
				currentMusic = MusicTrack.RACE;
			}
			else if(track == "audio/western.ogg") {
				assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).play();
				assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).setLooping(repeating);
				assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).setVolume(fading ? currentVolume : useVolume);
				currentMusic = MusicTrack.WESTERN;
			}
			else if(track == "audio/sleep.ogg") {
				assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).play();
				assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).setLooping(repeating);
				assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).setVolume(fading ? currentVolume : useVolume);
				currentMusic = MusicTrack.SLEEP;
			}
		}
	}
	/**
	 * Even with no delay, the effect starts on the next update() call, when the tween manager
	 * fires the callback.
	 */
	public void playSound(String path, float volume) {
		queueSound(path, false, true, volume, 0.0f);
	}
	public void playSoundDelayed(String path, float volume, float delay) {
		queueSound(path, false, true, volume, delay);
	}
	public void setEffectsMuted(boolean b) {
		effectsMuted = b;
	}
	/**
	 * Only changes the flag; current volumes stay as they are until the next apply, fade step or
	 * new sound.
	 */
	public void setMuted(boolean muted) {
		this.muted = muted;
	}
	/**
	 * Applies one volume to each listed effect; muted forces it to 0.
	 */
	public void setVolume(float volume) {
		if(muted) {
			volume = 0.0f;
		}
		for(int i = 0; i < queuedSounds.size; i++) {
			assets.get(queuedSounds.get(i).path, com.badlogic.gdx.audio.Sound.class).setVolume(queuedSounds.get(i).soundId, volume);
		}
	}
	/**
	 * Resumes what pauseAll paused. The records stay listed until they expire.
	 */
	public void resumeAll() {
		// Cleared first so that effects fired from now on start unpaused.
		setEffectsMuted(false);
		for(int i = 0; i < queuedSounds.size; i++) {
			assets.get(queuedSounds.get(i).path, com.badlogic.gdx.audio.Sound.class).resume(queuedSounds.get(i).soundId);
		}
	}
	/**
	 * Stops and forgets every listed effect and lifts the pause flag. Effects still waiting on the
	 * timer are not cancelled, so they play and are listed when their delay ends.
	 */
	public void stopAndClear() {
		setEffectsMuted(false);
		for(int i = 0; i < queuedSounds.size; i++) {
			assets.get(queuedSounds.get(i).path, com.badlogic.gdx.audio.Sound.class).stop(queuedSounds.get(i).soundId);
		}
		queuedSounds.clear();
	}
	/**
	 * On a paused track, play continues from its saved position; currentMusic is not updated here.
	 */
	public void resumeTrack(String track) {
		if(assets.isLoaded("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/race.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/western.ogg", com.badlogic.gdx.audio.Music.class)
				&& assets.isLoaded("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class)) {
			if(track == "audio/fuzzy.ogg") {
				assets.get("audio/fuzzy.ogg", com.badlogic.gdx.audio.Music.class).play();
			}
			else if(track == "audio/race.ogg") {
				assets.get("audio/race.ogg", com.badlogic.gdx.audio.Music.class).play();
			}
			else if(track == "audio/western.ogg") {
				assets.get("audio/western.ogg", com.badlogic.gdx.audio.Music.class).play();
			}
			else if(track == "audio/sleep.ogg") {
				assets.get("audio/sleep.ogg", com.badlogic.gdx.audio.Music.class).play();

			}
		}
	}
	/**
	 * Schedules one vibration after duration seconds of update() time, only when necessary is true
	 * and the device has a vibrator. Each pattern lists alternating wait and buzz lengths in
	 * milliseconds, with -1 for no repeat: LOW waits 0, buzzes 100, waits 50 and buzzes 100 again,
	 * 250 ms in all. NONE matches no branch and gives no vibration.
	 */
	public void vibrate(VibrationPattern type, float duration,
			boolean necessary) {
		if(necessary && vibrationEnabled) {
			aurelienribon.tweenengine.Tween.call(new aurelienribon.tweenengine.TweenCallback() {
				@Override
				public void onEvent(int what, aurelienribon.tweenengine.BaseTween<?> event) {
					if(type.equals(VibrationPattern.LOW)) {
						long[] vibrationTimeline = {0, 100, 50, 100};
						Gdx.input.vibrate(vibrationTimeline, -1);
					}
					if(type.equals(VibrationPattern.MED)) {
						long[] vibrationTimeline = {0, 100};
						Gdx.input.vibrate(vibrationTimeline, -1);
					}
					if(type.equals(VibrationPattern.HIGH)) {
						long[] vibrationTimeline = {0, 40};
						Gdx.input.vibrate(vibrationTimeline, -1);
					}
					if(type.equals(VibrationPattern.EXP)) {
						long[] vibrationTimeline = {0, 500};
						Gdx.input.vibrate(vibrationTimeline, -1);
					}
					if(type.equals(VibrationPattern.OUTRO)) {
						long[] vibrationTimeline = {0, 1000};
						Gdx.input.vibrate(vibrationTimeline, -1);
					}
				}
			}).delay(duration).start(timer);
		}
	}
	/**
	 * Maps currentMusic back to the asset path that playMusic, pauseTrack and resumeTrack take;
	 * NO_MUSIC gives null.
	 */
	public String getCurrentTrack() {
		String currentTrack = null;
		switch(currentMusic) {
		case FUZZY:
			currentTrack = "audio/fuzzy.ogg";
			break;
		case RACE:
			currentTrack = "audio/race.ogg";
			break;
		case WESTERN:
			currentTrack = "audio/western.ogg";
			break;
		case SLEEP:
			currentTrack = "audio/sleep.ogg";
			break;
		case NO_MUSIC:
			break;
		default:
			break;
		}
		return currentTrack;
	}
	/**
	 * Advances the active fade by one frame's delta and applies the new music volume. Example:
	 * fade(0.8, UP, 1, 2) at 0.5 s in gives 0.5 / 2 * 0.8 = 0.2.
	 */
	public void updateFade() {
		if(fading) {
			if(fadeDirection == FadeDirection.UP) {
                fadeProgress += Gdx.graphics.getDeltaTime();
				// Clamping ends the fade exactly at fadeVolume on the frame that passes the
				// duration.
				if(fadeProgress > fadeInDuration) {
					fadeProgress = fadeInDuration;
					fading = false;
				}
				if(fadeProgress >= 0.0f) {
					currentVolume = (fadeProgress / fadeInDuration) * fadeVolume;
					applyMusicVolume(currentVolume);
				}
			}
			else {
                float delta = Gdx.graphics.getDeltaTime();
				// Example: fade(0.6, DOWN, 1, 1) after 0.25 s leaves progress at 0.75 and the
				// volume at 0.75 / 1 * 0.6 = 0.45.
				fadeProgress -= delta;
				if(fadeProgress < 0) {
					fadeProgress = 0;
					if(fadeDirection == FadeDirection.DOWN) {
						fading = false;
					}
					else if(fadeDirection == FadeDirection.BOTH) {
						// BOTH turns into a fade-in with progress already at 0, so the following
						// frames rise back to fadeVolume over fadeInDuration.
						fadeDirection = FadeDirection.UP;
					}
				}
				if(fadeProgress >= 0.0f) {
					currentVolume = (fadeProgress / fadeOutDuration) * fadeVolume;
					applyMusicVolume(currentVolume);
				}
			}
		}
	}
	/**
	 * Must be called every frame. The timer runs first, so effects it starts this frame are aged
	 * by the same delta below.
	 */
	public void update() {
		if(timer != null)
			timer.update(Gdx.graphics.getDeltaTime());
        float delta = Gdx.graphics.getDeltaTime();
		for(int i = 0; i < queuedSounds.size; i++) {
			queuedSounds.get(i).remainingTime -= delta;
			if(queuedSounds.get(i).remainingTime < 0) {
				// Stepping i back keeps the element that shifts into slot i from being skipped. At
				// 60 frames per second, a 10 s record is dropped after about 600 frames.
				queuedSounds.removeIndex(i);
				i--;
			}
		}
		updateFade();
	}
	public enum VibrationPattern {
		NONE, LOW, MED, HIGH, EXP, OUTRO
	}
}
