/*
 * Exercises SaveHelper's persistence, merge file, cloud snapshot handling, prompt counters and
 * posting of held-back results against real files in a JUnit temp folder. Before each test
 * Gdx.files is swapped for TempLocalFiles so local paths land in that folder. The test also builds
 * an EnsoGame whose saveSnapshot only records the flag it was given, and starts GameServices
 * signed out. A second SaveHelper over the same folder reloads what the first wrote, which is how
 * values are shown to reach disk; restoreFiles puts the application's own files back afterwards.
 */
package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.jalnetor.enso.SaveHelper.SaveKey;

/**
 * SaveHelper under the headless backend, with local storage (bin/s.json, bin/m.json) in a temp
 * folder. A new SaveHelper on the same folder stands for a restart of the game.
 */
class SaveHelperTest {

	/**
	 * One headless application for the whole class, started before all tests and exited after
	 * them.
	 */
	static HeadlessApplication app;

	/**
	 * JUnit supplies a fresh directory for each test, so no save carries over from one test to the
	 * next.
	 */
	@TempDir
	File dir;

	EnsoGame game;
	/**
	 * The flag passed to each saveSnapshot call, in call order.
	 */
	List<Boolean> snapshots = new ArrayList<Boolean>();

	@BeforeAll
	static void startGdx() {
		app = new HeadlessApplication(new ApplicationAdapter() {});
	}

	@AfterAll
	static void stopGdx() {
		app.exit();
	}

	@BeforeEach
	void useTempStorage() {
		Gdx.files = new TempLocalFiles(dir);
		game = new EnsoGame() {
			@Override
			public void saveSnapshot(boolean merged) {
				snapshots.add(merged);
			}
		};
		game.gameServices = new GameServices();
		// the stand-in keeps its sign-in in the preferences shared by every run: begin signed out
		game.gameServices.signOut();
	}

	/** The headless files, with local storage in a folder of the test's own. */
	static class TempLocalFiles implements Files {
		final Files files = new HeadlessFiles();
		final File root;

		TempLocalFiles(File root) {
			this.root = root;
		}

		public FileHandle getFileHandle(String path, FileType type) {
			// Only Local handles are redirected under root; every other type goes to the headless
			// implementation unchanged.
			return type == FileType.Local ? local(path) : files.getFileHandle(path, type);
		}

		public FileHandle classpath(String path) {
			return files.classpath(path);
		}

		public FileHandle internal(String path) {
			return files.internal(path);
		}

		public FileHandle external(String path) {
			return files.external(path);
		}

		public FileHandle absolute(String path) {
			return files.absolute(path);
		}

		public FileHandle local(String path) {
			// Resolves the path against the temp root, so bin/s.json becomes root/bin/s.json.
			return new FileHandle(new File(root, path));
		}

		public String getExternalStoragePath() {
			return files.getExternalStoragePath();
		}

		public boolean isExternalStorageAvailable() {
			return files.isExternalStorageAvailable();
		}

		public String getLocalStoragePath() {
			return root.getPath();
		}

		public boolean isLocalStorageAvailable() {
			// Reported as available unconditionally, since the temp folder exists for the whole
			// test.
			return true;
		}
	}

	@AfterEach
	void restoreFiles() {
		Gdx.files = app.getFiles();
	}

	SaveHelper start() {
		return new SaveHelper(game, false, false, 0f);
	}

	/**
	 * The score is stored in the rank field, so the ordering assertions compare ranks; the name is
	 * P followed by the score.
	 */
	static LeaderboardEntry entry(int score, long timestamp) {
		LeaderboardEntry e = new LeaderboardEntry();
		e.rank = score;
		e.playerName = "P" + score;
		e.timestamp = timestamp;
		return e;
	}

	@Test
	void settingsAndUnlocksSurviveRestart() {
		SaveHelper save = start();
		// Constructing the helper alone writes the save file.
		assertTrue(new File(dir, "bin/s.json").exists());
		save.setSetting(SaveKey.MUSICVOLUME, 35f, false);
		save.setSetting(SaveKey.LOCKED1SPEED, 0f, false);
		save.setSetting(SaveKey.SURVIVELOWSCORE, 0f, true);

		SaveHelper restarted = start();
		// The restarted helper reads back the values the first helper set.
		assertEquals(35f, restarted.getSettings().C);
		assertFalse(restarted.getSettings().P);
		assertTrue(restarted.getSetting(SaveKey.SURVIVELOWSCORE));
		// This field is 1 after a fresh start in corruptSaveGivesFreshSave and 2 here after a
		// second start over an existing save.
		assertEquals(2, restarted.getSettings().c);
	}

	@Test
	void corruptSaveGivesFreshSave() {
		start().setSetting(SaveKey.MUSICVOLUME, 35f, false);
		// Overwrites the save with text that cannot be parsed; the next start falls back to the
		// defaults of a new SettingsData and empty score lists.
		Gdx.files.local("bin/s.json").writeString("not a save", false);

		SaveHelper save = start();
		assertEquals(new SettingsData().C, save.getSettings().C);
		assertEquals(1, save.getSettings().c);
		assertEquals(0, save.getSurvivalScores().entries.size);
	}

	@Test
	void recordScoreKeepsBestTwentyWithName() {
		SaveHelper save = start();
		UsernameInputListener name = new UsernameInputListener(null);
		name.setUsername("Ann");
		int rank = 0;
		// 25 scores from 10 to 250 in ascending order; each is the best so far, so the last call
		// returns rank 1, and only the top 20, 250 down to 60, are kept.
		for (int score = 10; score <= 250; score += 10) {
			rank = save.recordScore(score, false, name, save.getDropScores(), null);
		}
		assertEquals(1, rank);

		SaveHelper restarted = start();
		EntryList drop = restarted.getDropScores();
		assertEquals(20, drop.entries.size);
		assertEquals(250, drop.entries.first().rank);
		assertEquals(60, drop.entries.peek().rank);
		assertEquals("Ann", drop.entries.first().playerName);
		UsernameInputListener next = new UsernameInputListener(null);
		// The name passed to recordScore is also stored as the last username and applied to a new
		// listener after the restart.
		restarted.applyLastUsername(next);
		assertEquals("Ann", next.getUsername());
	}

	@Test
	void mergeFileFollowsMergeRules() {
		SaveHelper save = start();
		save.getSurvivalScores().entries.add(entry(500, 1000L));
		save.getSurvivalScores().entries.add(entry(400, 2000L));
		save.setSetting(SaveKey.SURVIVEPLAYCOUNT, 10f, false);
		save.setSetting(SaveKey.REVERSEPLAYCOUNT, 2f, false);
		save.setSetting(SaveKey.MUSICVOLUME, 35f, false);
		save.setSetting(SaveKey.LOCKED1SPEED, 0f, false);
		save.setSetting(SaveKey.SURVIVELOWSCORE, 0f, true);
		// Copies the current save into the merge slot and writes it as the local merge file,
		// fixing this state as the other side of the merge.
		save.cloneSaveToMerge();
		save.saveLocalMerge();

		// the local save moves on after the merge file was written
		save.getSurvivalScores().entries.removeIndex(1);
		save.getSurvivalScores().entries.add(entry(300, 3000L));
		save.setSetting(SaveKey.SURVIVEPLAYCOUNT, 4f, false);
		save.setSetting(SaveKey.REVERSEPLAYCOUNT, 7f, false);
		save.setSetting(SaveKey.MUSICVOLUME, 60f, false);
		save.setSetting(SaveKey.LOCKED1SPEED, 0f, true);
		save.setSetting(SaveKey.LOCKED1MULTIPLIER, 0f, false);
		save.setSetting(SaveKey.SURVIVELOWSCORE, 0f, false);

		assertTrue(save.mergeFileExists());
		// Resolving the merge file into the save consumes it, so the file no longer exists
		// afterwards.
		assertTrue(save.resolveMergedFileToSave(true));
		assertFalse(save.mergeFileExists());

		SaveHelper restarted = start();
		SettingsData s = restarted.getSettings();
		// The expected values keep the larger count of either side (10 over 4, 7 over 2) and take
		// 35 from the merge file rather than the local 60.
		assertEquals(10, s.d);
		assertEquals(7, s.e);
		assertEquals(35f, s.C);
		assertFalse(s.P, "an unlock on either side is kept");
		assertFalse(s.Q, "a lock never comes back");
		assertTrue(s.aV, "an achievement is never lost");
		EntryList survival = restarted.getSurvivalScores();
		// The scores are the union of both sides, high to low: 500 is on both sides but appears
		// once, 400 comes from the merge file and 300 from the local save.
		assertEquals(3, survival.entries.size);
		assertEquals(500, survival.entries.get(0).rank);
		assertEquals(400, survival.entries.get(1).rank);
		assertEquals(300, survival.entries.get(2).rank);
	}

	@Test
	void newerCloudSnapshotIsMergedOlderIsNot() {
		SaveHelper save = start();
		save.setSetting(SaveKey.ROUNDPLAYCOUNT, 9f, false);
		save.setSetting(SaveKey.ROUNDHIGHSCORE, 0f, true);
		// The save is stamped before cloning, so the bytes taken as the cloud snapshot carry that
		// stamp.
		save.updateCloudTimestamp();
		save.cloneSaveToMerge();
		byte[] cloud = save.getSaveDataMergedByte();

		save.setSetting(SaveKey.ROUNDPLAYCOUNT, 3f, false);
		save.setSetting(SaveKey.ROUNDHIGHSCORE, 0f, false);
		// Before the local save carries the stamp, the snapshot counts as newer, so the merge
		// takes 9 over 3 and keeps the set flag.
		save.resolveSnapshot(cloud);
		SettingsData merged = (SettingsData) save.mergeSave.data.get("settingsinfo_1");
		assertEquals(9, merged.f);
		assertTrue(merged.bH);

		// once the local save carries the same stamp, the snapshot is not newer
		save.saveWithNewCloudTimestamp(true);
		save.resolveSnapshot(cloud);
		merged = (SettingsData) save.mergeSave.data.get("settingsinfo_1");
		assertEquals(3, merged.f);
		// saveSnapshot was reached twice during the test, first with true and then with false.
		assertEquals(List.of(true, false), snapshots);
	}

	@Test
	void rateMePromptsFollowTheState() {
		SaveHelper save = start();
		// 26 app starts make the exit prompt due; recording 26 as the prompt's app count together
		// with state 1 turns it off.
		save.setSetting(SaveKey.APPSTARTCOUNT, 26f, false);
		assertTrue(save.checkRmStateForExit());
		save.setRmStateAppCount(26);
		save.setRmState(1);
		assertFalse(save.checkRmStateForExit());
		assertFalse(save.checkRmStateForExitSinceMessage());

		// At 52 starts and 30 plays the follow-up prompts come due; state 3 silences them, and
		// state 4 is read back by a restarted helper.
		save.setSetting(SaveKey.APPSTARTCOUNT, 52f, false);
		save.setSetting(SaveKey.SURVIVEPLAYCOUNT, 30f, false);
		assertTrue(save.checkRmStateForExitSinceMessage());
		assertTrue(save.checkRmStateForOverSecond());
		save.setRmState(3);
		assertFalse(save.checkRmStateForExitSinceMessage());
		assertFalse(save.checkRmStateForOverSecond());
		save.setRmState(4);
		assertEquals(4, start().getSettings().h);
	}

	@Test
	void fullVersionCounterCountsDownAfterPurchase() {
		SaveHelper save = start();
		assertTrue(save.checkFvStateNotPurchased());
		save.resetFvState();
		int checks = 0;
		// After resetFvState the check fails until decrementFvState has run some number of times;
		// the test accepts 25 to 30 calls.
		while (!save.checkFvStateOk()) {
			save.decrementFvState();
			checks++;
		}
		assertTrue(checks >= 25 && checks <= 30);
		assertFalse(start().checkFvStateNotPurchased());
	}

	@Test
	void unpostedAchievementsAndScoresArePostedWhenSignedIn() {
		SaveHelper save = start();
		UsernameInputListener name = new UsernameInputListener(null);
		name.setUsername("Ann");
		// While signed out, the recorded score and the earned achievement do not count as
		// unsubmitted.
		save.recordScore(120, false, name, save.getRoundScores(), null);
		save.setSetting(SaveKey.ROUNDLOWSCORE, 0f, true);
		assertFalse(save.hasUnsubmittedAchievementsOrScores());

		// Signing in makes them pending; posting both clears that, and the achievement's posted
		// flag survives a restart.
		game.gameServices.signIn();
		assertTrue(save.hasUnsubmittedAchievementsOrScores());
		save.postUnpostedAchievements();
		save.submitUnpostedLeaderboardScores();
		assertFalse(save.hasUnsubmittedAchievementsOrScores());
		assertTrue(start().getSetting(SaveKey.GPGS_ROUNDLOWSCORE));
	}
}
