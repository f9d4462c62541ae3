/*
 * Stand-in for the game-services client (sign-in, achievements, leaderboards, cloud save), which no
 * registry serves. It signs in or out when the player asks and keeps that state in the desktop
 * preferences (enso-gameservices), so a player who signed in is signed in at the next start;
 * achievements and scores it is handed are accepted and logged; the cloud save keeps the last
 * snapshot in memory; the screens the real client would open are only logged.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GameServices {
	private static final String TAG = "GameServices";
	private final Preferences prefs = Gdx.app.getPreferences("enso-gameservices");
	private boolean signedIn = prefs.getBoolean("signedIn");
	private byte[] snapshot;

	public void signIn() {
		signedIn = true;
		prefs.putBoolean("signedIn", true).flush();
		Gdx.app.log(TAG, "signed in");
	}

	public void signOut() {
		signedIn = false;
		prefs.putBoolean("signedIn", false).flush();
		Gdx.app.log(TAG, "signed out");
	}

	public boolean isSignedIn() {
		return signedIn;
	}

	public String getPlayerName() {
		return signedIn ? "Player" : "";
	}

	public boolean unlockAchievement(String id) {
		if (!signedIn) return false;
		Gdx.app.log(TAG, "achievement " + id);
		return true;
	}

	public boolean submitScore(String id, int score) {
		if (!signedIn) return false;
		Gdx.app.log(TAG, "score " + score + " to " + id);
		return true;
	}

	public void showAchievements() {
		Gdx.app.log(TAG, "achievements screen");
	}

	public void showLeaderboards(String id) {
		Gdx.app.log(TAG, "leaderboards screen " + id);
	}

	public boolean saveSnapshot(byte[] data) {
		if (!signedIn) return false;
		snapshot = data;
		return true;
	}

	public byte[] loadSnapshot() {
		return signedIn ? snapshot : null;
	}
}
