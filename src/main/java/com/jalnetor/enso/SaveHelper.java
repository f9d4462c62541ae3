/*
 * Keeps three score lists and one settings object in a string-keyed map that is serialized to
 * JSON, Base64-encoded and written to bin/s.json. A second map is staged in bin/m.json or handed
 * out as bytes for a cloud snapshot. Setters change the in-memory objects and then call saveLocal,
 * which sorts, trims and rewrites the whole file. The map values and the fields point at the same
 * objects, so edits made through either one are saved. Cloud and merge data are folded in by a
 * timestamp-keyed list union plus per-field rules: copy, maximum, false-wins or true-wins.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.SerializationException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SaveHelper {

	/**
	 * The order of steps matters here. putSavesIntoMap runs first, so localSave already holds
	 * default objects even if no file can be read. The optional deletes run before the handles are
	 * built, so a deleted file is recreated with defaults by createOrLoadSave.
	 * incrementAppStartCount runs last, so it raises c on whichever settings object survived
	 * loading.
	 */
	public SaveHelper(EnsoGame svcs, boolean onCreateDeletesavefile, boolean onCreateDeletemergefile, float initialcloudsavetimestamp) {
		
		SaveHelper.this.services = svcs;
		// Each object starts empty and is then placed into localSave.data by putSavesIntoMap, so
		// the fields and the map share the same instances from the start.
		survivalScores = new EntryList();
		dropScores = new EntryList();
		roundScores = new EntryList();
		settings = new SettingsData();
		putSavesIntoMap();
		
		if (onCreateDeletesavefile) {
			
			// Removing bin/s.json before loading makes createOrLoadSave find no file, so it writes
			// a fresh default save.
			deleteLocalSaveFile();
		}
		
		if (onCreateDeletemergefile) {
			
			// Removes bin/m.json; the boolean this returns is not used by the constructor.
			deleteLocalMergeFile();
		}
		
		initLocalSaveHandle();
		initLocalMergeHandle();
		// Writes the defaults when bin/s.json is absent. Otherwise it replaces localSave and
		// rebinds the four fields from the loaded map. On a failed load the fields are reset to
		// fresh defaults.
		createOrLoadSave();
		
		// Runs after loading so the increment lands on the settings object that was actually
		// loaded, not on the default one built above. The new count reaches disk only with the
		// next saveLocal call.
		incrementAppStartCount();
		
		
		currentDate = new Date();
		
		// Pattern that recordScore uses to build the display token of each new score entry:
		// weekday, day, month, year, then 12-hour time with an AM/PM marker.
		format = new SimpleDateFormat("EEE, dd MMM yyyy, hh:mm a");

        Gdx.app.error("Current Date: ", " "+format.format(currentDate));
	}
	
	EnsoGame services;
	
	/**
	 * The init methods assign these handles only while they are null. Once a handle is set,
	 * including by the delete methods, it is reused for every later read and write.
	 */
	FileHandle localSaveFile = null;
	FileHandle localMergeFile = null;
	/**
	 * This one Json instance serves every serialize and parse call in the class.
	 */
	Json json = new Json();
	
	/**
	 * Working copies that the setters and getters use. putSavesIntoMap and getSavesFromMap keep
	 * them identical to the values stored under the four keys in localSave.data.
	 */
	EntryList survivalScores;
	EntryList dropScores;
	EntryList roundScores;
	SettingsData settings;
	
	/**
	 * Upper bound for every sort-and-trim step. With 20, a list of 23 entries loses indices 20 to
	 * 22. getLocalRank compares against the literal 20 rather than this field, so changing the
	 * field does not move that cutoff.
	 */
	public int maxScoreCount = 20;
	
	/**
	 * Milliseconds since the epoch, set by updateCloudTimestamp. It stays 0 until that method
	 * runs, so any b stamped before then is 0.
	 */
	public long cloudTimestamp = 0;
	
	/**
	 * setSetting maps each constant except NONE either to one settings field or to a group of
	 * flags of which exactly one ends up true. getSetting reads back only the achievement
	 * constants and returns false for the rest.
	 */
	public enum SaveKey {
		
		NONE, SURVIVEPLAYCOUNT, REVERSEPLAYCOUNT, ROUNDPLAYCOUNT, APPSTARTCOUNT, NOANTIALIASING, LOWANTIALIASING, HIGHANTIALIASING, THEME1, THEME2, THEME3, THEME4, DRAGSENSITIVITY, MUSICVOLUME, EFFECTVOLUME, TRACK1, TRACK2, TRACK3, MUTE, VIBRATEON, SHOWTOUCHON, CONTROLSCHEME1, CONTROLSCHEME2, CONTROLSCHEME3, BLOOMON, FPSHIGH, LOCKED1SPEED, LOCKED1MULTIPLIER, LOCKED1CLONE, LOCKED1EXPLODE, LOCKED1ZENMODE, UNLOCK1SPEEDENABLED, UNLOCK1MULTIPLIERENABLED, UNLOCK1CLONEENABLED, UNLOCK1EXPLODEENABLED, UNLOCK1ZENMODEENABLED, LOCKED2SPEED, LOCKED2MULTIPLIER, LOCKED2COLUMN, LOCKED2EXPLODE, LOCKED2ZENMODE, UNLOCK2SPEEDENABLED, UNLOCK2MULTIPLIERENABLED, UNLOCK2COLUMNENABLED, UNLOCK2EXPLODEENABLED, UNLOCK2ZENMODEENABLED, LOCKED3SPEED, LOCKED3MULTIPLIER, LOCKED3WHITEOUT, LOCKED3EXPLODE, LOCKED3ZENMODE, UNLOCK3SPEEDENABLED, UNLOCK3MULTIPLIERENABLED, UNLOCK3WHITEOUTENABLED, UNLOCK3EXPLODEENABLED, UNLOCK3ZENMODEENABLED, LOCKEDNEXTBLOCK, LOCKEDLIGHTTHEME, LOCKEDDARKTHEME, LOCKEDREVERSEGAME, LOCKEDANTIGAME, UNLOCKNEXTBLOCKENABLED, UNLOCKLIGHTTHEMEENABLED, UNLOCKDARKTHEMEENABLED, UNLOCKREVERSEGAMEENABLED, UNLOCKANTIGAMEENABLED, TUTORIALSHOW, SURVIVESPEED, SURVIVEMULTIPLIER, SURVIVECLONE, SURVIVEEXPLODE, SURVIVETUTORIAL, SURVIVEZENMODE, REVERSESPEED, REVERSEMULTIPLIER, REVERSECOLUMN, REVERSEEXPLODE, REVERSETUTORIAL, REVERSEZENMODE, ROUNDSPEED, ROUNDMULTIPLIER, ROUNDWHITEOUT, ROUNDEXPLODE, ROUNDTUTORIAL, ROUNDZENMODE, SURVIVELOWSCORE, SURVIVEMIDSCORE, SURVIVEHIGHSCORE, SURVIVETENSAMECOLORCOMBO, SURVIVETWENTYANYCOLORCOMBO, SURVIVESIXSEPERATECOMBO, SURVIVELIVEFIVEMINS, SURVIVELIVETENMINS, SURVIVEPLAY50TIMES, GPGS_SURVIVELOWSCORE, GPGS_SURVIVEMIDSCORE, GPGS_SURVIVEHIGHSCORE, GPGS_SURVIVETENSAMECOLORCOMBO, GPGS_SURVIVETWENTYANYCOLORCOMBO, GPGS_SURVIVESIXSEPERATECOMBO, GPGS_SURVIVELIVEFIVEMINS, GPGS_SURVIVELIVETENMINS, GPGS_SURVIVEPLAY50TIMES,  REVERSELOWSCORE, REVERSEMIDSCORE, REVERSEHIGHSCORE, REVERSEONEMINCHAINCOMBO, REVERSETHREEMINCHAINCOMBO, REVERSEFIVEMINCHAINCOMBO, REVERSELIVEFIVEMINS, REVERSELIVETENMINS, REVERSEPLAY50TIMES, GPGS_REVERSELOWSCORE, GPGS_REVERSEMIDSCORE, GPGS_REVERSEHIGHSCORE, GPGS_REVERSEONEMINCHAINCOMBO, GPGS_REVERSETHREEMINCHAINCOMBO, GPGS_REVERSEFIVEMINCHAINCOMBO, GPGS_REVERSELIVEFIVEMINS, GPGS_REVERSELIVETENMINS, GPGS_REVERSEPLAY50TIMES, ROUNDLOWSCORE, ROUNDMIDSCORE, ROUNDHIGHSCORE, ROUNDFIVESAMECOLORRINGSINGAME, ROUNDNINESAMECOLORRINGSINGAME, ROUNDNINESCORINGRINGSINBANK, ROUNDLIVEFIVEMINS, ROUNDLIVETENMINS, ROUNDPLAY50TIMES, GPGS_ROUNDLOWSCORE, GPGS_ROUNDMIDSCORE, GPGS_ROUNDHIGHSCORE, GPGS_ROUNDFIVESAMECOLORRINGSINGAME, GPGS_ROUNDNINESAMECOLORRINGSINGAME, GPGS_ROUNDNINESCORINGRINGSINBANK, GPGS_ROUNDLIVEFIVEMINS, GPGS_ROUNDLIVETENMINS, GPGS_ROUNDPLAY50TIMES, ALLMODEZENBEGINNER, ALLMODEZENINTERMEDIATE, ALLMODEZENADVANCE, GPGS_ALLMODEZENBEGINNER, GPGS_ALLMODEZENINTERMEDIATE, GPGS_ALLMODEZENADVANCE
	};
	
	/**
	 * Serializable container. Its map holds an EntryList under survivalinfo_1, dropinfo_1 and
	 * roundinfo_1 and a SettingsData under settingsinfo_1. Values are declared as Object, so every
	 * read site casts and depends on Json having rebuilt the concrete type.
	 */
	public static class Save {
		
		/**
		 * Creates the empty map. Json also calls this no-argument constructor when it rebuilds a
		 * Save from text, and then fills the map.
		 */
		public Save() {
			
			this.data = new ObjectMap<String, Object>();
		}
		
		public ObjectMap<String, Object> data;
	}
	
	/**
	 * localSave mirrors bin/s.json and is replaced wholesale by loadLocalSave. mergeSave is a
	 * staging copy: cloneSaveToMerge rebuilds it, loadLocalMerge replaces it, and
	 * getSaveDataMergedByte and saveLocalMerge write it out.
	 */
	Save localSave = new Save();
	Save mergeSave = new Save();
	
	SimpleDateFormat format;
	/**
	 * recordScore and updateCloudTimestamp replace this with a fresh Date before each use, so its
	 * construction-time value only feeds the startup log.
	 */
	Date currentDate;
	
	/**
	 * The net result is true only when h is exactly 0 and c is above 25. The tests against 2 and 4
	 * cannot alter that once h must equal 0. Example: c 26 with h 0 gives true, and c 25 gives
	 * false. A null localSave gives false.
	 */
	public boolean checkRmStateForExit() {
		
		boolean inrange = false;
		
		if (localSave != null) {
			
			// Reads settingsinfo_1 straight from localSave.data instead of the settings field. The
			// two are the same object, because putSavesIntoMap and getSavesFromMap keep them in
			// step.
			if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 2) {
				
				if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 4) {
					
					if (((SettingsData)localSave.data.get("settingsinfo_1")).c > 25) {
						
						if (((SettingsData)localSave.data.get("settingsinfo_1")).h == 0) {
							
							inrange = true;
						}
					}
				}
				
			}
		}
		
		Gdx.app.error("CheckrmstateforExitinSave: ", String.valueOf(inrange));
		
		return inrange;
	}
	
	/**
	 * Measures progress since the value stored by setRmStateAppCount. It returns true when i is
	 * positive, c minus i exceeds 25, and h is below 3 but not 2, which leaves h at 1, 0 or below.
	 * Example: c 40 and i 10 give 30, so the result is true for h 0 or 1. With i at 0 it returns
	 * false however large c grows.
	 */
	public boolean checkRmStateForExitSinceMessage() {
		
		boolean inrange = false;
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 2) {
				
				if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 4) {
					
					if (((SettingsData)localSave.data.get("settingsinfo_1")).i > 0) {
						
						int totalsinceshowmessage = ((SettingsData)localSave.data.get("settingsinfo_1")).c - ((SettingsData)localSave.data.get("settingsinfo_1")).i;
						
						Gdx.app.error("CheckrmstateforExitinSave: totalsincelastshowmessage", String.valueOf(totalsinceshowmessage));
						
						if (totalsinceshowmessage > 25) {
							
							if (((SettingsData)localSave.data.get("settingsinfo_1")).h < 3) {

								inrange = true;
							}
						}
					}
				}
				
			}
		}
		
		Gdx.app.error("CheckrmstateforExitinSave: ", String.valueOf(inrange));
		
		return inrange;
	}
	
	/**
	 * Sums d, e and f, the counters that setSetting writes for SURVIVEPLAYCOUNT, REVERSEPLAYCOUNT
	 * and ROUNDPLAYCOUNT. Returns true when the sum exceeds 25 and h is exactly 0. Example: 10 + 8
	 * + 8 = 26 with h 0 gives true, while a sum of 25 gives false.
	 */
	public boolean checkRmStateForSurvival() {
		
		boolean inrange = false;
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 2) {
				
				if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 4) {
					
					int totallevelplaycount = (((SettingsData)localSave.data.get("settingsinfo_1")).d + ((SettingsData)localSave.data.get("settingsinfo_1")).e) + ((SettingsData)localSave.data.get("settingsinfo_1")).f;
					
					Gdx.app.error("CheckrmstateforSurvivalinSave: totallevelplaycount", String.valueOf(totallevelplaycount));
					
					if (totallevelplaycount > 25) {
						
						if (((SettingsData)localSave.data.get("settingsinfo_1")).h == 0) {
							
							inrange = true;
						}
					}
				}
				
			}
		}
		
		Gdx.app.error("CheckrmstateforSurvivalinSave: ", String.valueOf(inrange));
		
		return inrange;
	}
	
/**
 * Uses the same play total as checkRmStateForSurvival, but measured from j, the total stored by
 * setRmTotalPlayCount. Returns true when the total minus j exceeds 25 and h is below 3 and not 2.
 * Example: 10 + 12 + 20 = 42 and j 15 give 27, so the result is true for h 0 or 1.
 */
public boolean checkRmStateForOverSecond() {
		
		boolean inrange = false;
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 2) {
				
				if (((SettingsData)localSave.data.get("settingsinfo_1")).h != 4) {
					
					int totallevelplaycount = (((SettingsData)localSave.data.get("settingsinfo_1")).d + ((SettingsData)localSave.data.get("settingsinfo_1")).e) + ((SettingsData)localSave.data.get("settingsinfo_1")).f;
					
					Gdx.app.error("CheckrmstateforSurvivalinSave: totallevelplaycount", String.valueOf(totallevelplaycount));
					
					int lastTotalPlayCount = ((SettingsData)localSave.data.get("settingsinfo_1")).j;
					
					if (totallevelplaycount - lastTotalPlayCount > 25) {
						
						if (((SettingsData)localSave.data.get("settingsinfo_1")).h < 3) {

							inrange = true;
						}
					}
				}
				
			}
		}
		
		Gdx.app.error("CheckrmstateforOverSecondinSave: ", String.valueOf(inrange));
		
		return inrange;
	}
	
	/**
	 * True only when g is exactly 0. Any positive or negative g, or a null localSave, gives false.
	 * resetFvState puts g at 25 to 30 and decrementFvState lowers it by one per call, so this
	 * turns true after that many decrements.
	 */
	public boolean checkFvStateOk() {
		
		boolean yes = false;
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).g == 0) {
			
				yes = true;
			}
			else if (((SettingsData)localSave.data.get("settingsinfo_1")).g > 0) {
				
				yes = false;
			}
			else {
				
				yes = false;
			}
		}
		
		Gdx.app.error("CheckfvstateokinSave: ", String.valueOf(yes));
		
		return yes;
	}
	
	/**
	 * True only when g is exactly -1. Neither decrementFvState, which stops at 0, nor
	 * resetFvState, which picks 25 to 30, ever produces -1.
	 */
	public boolean checkFvStateNotPurchased() {
		
		boolean yes = false;
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).g == -1) {
			
				yes = true;
			}
			else if (((SettingsData)localSave.data.get("settingsinfo_1")).g > -1) {
				
				yes = false;
			}
			else {
				
				yes = false;
			}
		}
		
		Gdx.app.error("CheckfvstatenotpurchasedinSave: ", String.valueOf(yes));
		
		return yes;
	}
	
	/**
	 * Checks the path directly rather than through localMergeFile, so it works before
	 * initLocalMergeHandle has run. Returns false when local storage is unavailable.
	 */
	public boolean mergeFileExists() {
		
		boolean exists = false;

        if ((Gdx.files.isLocalStorageAvailable()) && (Gdx.files.local("bin/m.json").exists())) {

			Gdx.app.error("CheckMergeFileExists: ", "Merge File Found!!!");
			
			exists = true;
		}
        else {
        	
        	Gdx.app.error("CheckMergeFileExists: ", "Merge File NOT Found!!!");
        }
        
        return exists;
	}
	
	/**
	 * Both checks run even when the first one has already found something, so both write their
	 * logs. When the player is not signed in, neither check runs and the result is false.
	 */
	public boolean hasUnsubmittedAchievementsOrScores() {
		
		boolean exists = false;
		
		if (services.gameServices.isSignedIn()) {
			
	        if (hasUnpostedLeaderboardScores()) {
	        	
	        	exists = true;
	        }
	        
	        if (hasUnpostedAchievements()) {
	        	
	        	exists = true;
	        }
	        
	        if (exists) {
	        	
	        	Gdx.app.error("CheckUnsubmittedAchieveLeaderExists: ", "Unsubmitted Achievements and highscorse Found!!!");
	        }
		}
		else {
			
			Gdx.app.error("CheckUnsubmittedAchieveLeaderExists: ", "Unsubmitted Achievements and highscorse NOT Found!!!");
		}

        return exists;
	}
	
	/**
	 * Folds mergeSave into localSave. Each list gains the mergeSave entries whose timestamp no
	 * local entry has, then is sorted and cut to maxScoreCount. In the settings, a, b and the
	 * option fields are copied outright, and c keeps its local value. The fields share objects
	 * with localSave.data, so they change too. Nothing is written to disk here;
	 * resolveMergedFileToSave does that afterwards. Both saves must hold all four keys.
	 */
	public boolean mergeMergeFileToSave() {
		
		boolean mergesuccess = false;
		
		if ((localSave != null) && (mergeSave != null)) {

			// Timestamps serve as an entry's identity. An entry is added, as the same object
			// rather than a copy, only if no local entry has an equal timestamp. Merging the same
			// file twice therefore adds nothing new.
			for (int i = 0; i < ((EntryList)mergeSave.data.get("survivalinfo_1")).entries.size; i++) {

				boolean exists = false;
				for (int j = 0; j < ((EntryList)localSave.data.get("survivalinfo_1")).entries.size; j++) {

					if (((EntryList)localSave.data.get("survivalinfo_1")).entries.get(j).timestamp == ((EntryList)mergeSave.data.get("survivalinfo_1")).entries.get(i).timestamp) {

						exists = true;
						break;
					}
				}

				if (!exists) {

					((EntryList)localSave.data.get("survivalinfo_1")).entries.add(((EntryList)mergeSave.data.get("survivalinfo_1")).entries.get(i));
				}
			}

			((EntryList)localSave.data.get("survivalinfo_1")).entries.sort();
			
			// libGDX Array.removeRange includes its end index, so removing maxScoreCount through
			// size - 1 leaves exactly maxScoreCount entries. For example, 25 entries lose indices
			// 20 to 24.
			if (((EntryList)localSave.data.get("survivalinfo_1")).entries.size > maxScoreCount) {

				((EntryList)localSave.data.get("survivalinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)localSave.data.get("survivalinfo_1")).entries.size - 1));
			}

			// Same union, sort and trim for the second list, keyed by timestamp in the same way.
			for (int i = 0; i < ((EntryList)mergeSave.data.get("dropinfo_1")).entries.size; i++) {

				boolean exists = false;
				for (int j = 0; j < ((EntryList)localSave.data.get("dropinfo_1")).entries.size; j++) {

					if (((EntryList)localSave.data.get("dropinfo_1")).entries.get(j).timestamp == ((EntryList)mergeSave.data.get("dropinfo_1")).entries.get(i).timestamp) {

						exists = true;
						break;
					}
				}

				if (!exists) {

					((EntryList)localSave.data.get("dropinfo_1")).entries.add(((EntryList)mergeSave.data.get("dropinfo_1")).entries.get(i));
				}
			}
			
			((EntryList)localSave.data.get("dropinfo_1")).entries.sort();
			
			if (((EntryList)localSave.data.get("dropinfo_1")).entries.size > maxScoreCount) {

				((EntryList)localSave.data.get("dropinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)localSave.data.get("dropinfo_1")).entries.size - 1));
			}

			// Same steps again for the third list.
			for (int i = 0; i < ((EntryList)mergeSave.data.get("roundinfo_1")).entries.size; i++) {

				boolean exists = false;
				for (int j = 0; j < ((EntryList)localSave.data.get("roundinfo_1")).entries.size; j++) {

					if (((EntryList)localSave.data.get("roundinfo_1")).entries.get(j).timestamp == ((EntryList)mergeSave.data.get("roundinfo_1")).entries.get(i).timestamp) {

						exists = true;
						break;
					}
				}

				if (!exists) {

					((EntryList)localSave.data.get("roundinfo_1")).entries.add(((EntryList)mergeSave.data.get("roundinfo_1")).entries.get(i));
				}
			}

			((EntryList)localSave.data.get("roundinfo_1")).entries.sort();
			
			if (((EntryList)localSave.data.get("roundinfo_1")).entries.size > maxScoreCount) {

				((EntryList)localSave.data.get("roundinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)localSave.data.get("roundinfo_1")).entries.size - 1));
			}
			
			// settings merge
			((SettingsData)localSave.data.get("settingsinfo_1")).a = ((SettingsData)mergeSave.data.get("settingsinfo_1")).a;
			((SettingsData)localSave.data.get("settingsinfo_1")).b = ((SettingsData)mergeSave.data.get("settingsinfo_1")).b;
			((SettingsData)localSave.data.get("settingsinfo_1")).u = ((SettingsData)mergeSave.data.get("settingsinfo_1")).u;
			((SettingsData)localSave.data.get("settingsinfo_1")).v = ((SettingsData)mergeSave.data.get("settingsinfo_1")).v;
			((SettingsData)localSave.data.get("settingsinfo_1")).w = ((SettingsData)mergeSave.data.get("settingsinfo_1")).w;
			((SettingsData)localSave.data.get("settingsinfo_1")).x = ((SettingsData)mergeSave.data.get("settingsinfo_1")).x;
			((SettingsData)localSave.data.get("settingsinfo_1")).y = ((SettingsData)mergeSave.data.get("settingsinfo_1")).y;
			((SettingsData)localSave.data.get("settingsinfo_1")).z = ((SettingsData)mergeSave.data.get("settingsinfo_1")).z;
			((SettingsData)localSave.data.get("settingsinfo_1")).A = ((SettingsData)mergeSave.data.get("settingsinfo_1")).A;
			((SettingsData)localSave.data.get("settingsinfo_1")).B = ((SettingsData)mergeSave.data.get("settingsinfo_1")).B;
			((SettingsData)localSave.data.get("settingsinfo_1")).C = ((SettingsData)mergeSave.data.get("settingsinfo_1")).C;
			((SettingsData)localSave.data.get("settingsinfo_1")).D = ((SettingsData)mergeSave.data.get("settingsinfo_1")).D;
			((SettingsData)localSave.data.get("settingsinfo_1")).H = ((SettingsData)mergeSave.data.get("settingsinfo_1")).H;
			((SettingsData)localSave.data.get("settingsinfo_1")).E = ((SettingsData)mergeSave.data.get("settingsinfo_1")).E;
			((SettingsData)localSave.data.get("settingsinfo_1")).F = ((SettingsData)mergeSave.data.get("settingsinfo_1")).F;
			((SettingsData)localSave.data.get("settingsinfo_1")).G = ((SettingsData)mergeSave.data.get("settingsinfo_1")).G;
			((SettingsData)localSave.data.get("settingsinfo_1")).I = ((SettingsData)mergeSave.data.get("settingsinfo_1")).I;
			((SettingsData)localSave.data.get("settingsinfo_1")).J = ((SettingsData)mergeSave.data.get("settingsinfo_1")).J;
			((SettingsData)localSave.data.get("settingsinfo_1")).K = ((SettingsData)mergeSave.data.get("settingsinfo_1")).K;
			((SettingsData)localSave.data.get("settingsinfo_1")).L = ((SettingsData)mergeSave.data.get("settingsinfo_1")).L;
			((SettingsData)localSave.data.get("settingsinfo_1")).M = ((SettingsData)mergeSave.data.get("settingsinfo_1")).M;
			((SettingsData)localSave.data.get("settingsinfo_1")).N = ((SettingsData)mergeSave.data.get("settingsinfo_1")).N;
			((SettingsData)localSave.data.get("settingsinfo_1")).O = ((SettingsData)mergeSave.data.get("settingsinfo_1")).O;
			((SettingsData)localSave.data.get("settingsinfo_1")).aD = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aD;
			((SettingsData)localSave.data.get("settingsinfo_1")).aE = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aE;
			((SettingsData)localSave.data.get("settingsinfo_1")).aF = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aF;
			((SettingsData)localSave.data.get("settingsinfo_1")).aG = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aG;
			((SettingsData)localSave.data.get("settingsinfo_1")).aH = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aH;
			((SettingsData)localSave.data.get("settingsinfo_1")).aI = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aI;
			((SettingsData)localSave.data.get("settingsinfo_1")).aJ = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aJ;
			((SettingsData)localSave.data.get("settingsinfo_1")).aK = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aK;
			((SettingsData)localSave.data.get("settingsinfo_1")).aL = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aL;
			((SettingsData)localSave.data.get("settingsinfo_1")).aM = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aM;
			((SettingsData)localSave.data.get("settingsinfo_1")).aN = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aN;
			((SettingsData)localSave.data.get("settingsinfo_1")).aO = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aO;
			((SettingsData)localSave.data.get("settingsinfo_1")).aP = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aP;
			((SettingsData)localSave.data.get("settingsinfo_1")).aQ = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aQ;
			((SettingsData)localSave.data.get("settingsinfo_1")).aR = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aR;
			((SettingsData)localSave.data.get("settingsinfo_1")).aS = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aS;
			((SettingsData)localSave.data.get("settingsinfo_1")).aT = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aT;
			((SettingsData)localSave.data.get("settingsinfo_1")).aU = ((SettingsData)mergeSave.data.get("settingsinfo_1")).aU;
			
			
			// Counters d, e, f and g keep the larger of the two values, so a lower count from the
			// merge file never lowers the local one. Example: local d 12 and merge d 30 give 30,
			// while local 40 and merge 30 stay 40.
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).d > ((SettingsData)localSave.data.get("settingsinfo_1")).d) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).d = ((SettingsData)mergeSave.data.get("settingsinfo_1")).d;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).e > ((SettingsData)localSave.data.get("settingsinfo_1")).e) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).e = ((SettingsData)mergeSave.data.get("settingsinfo_1")).e;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).f > ((SettingsData)localSave.data.get("settingsinfo_1")).f) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).f = ((SettingsData)mergeSave.data.get("settingsinfo_1")).f;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).g > ((SettingsData)localSave.data.get("settingsinfo_1")).g) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).g = ((SettingsData)mergeSave.data.get("settingsinfo_1")).g;
			}
			
			// h takes the larger value, and i and j move with it only in that case, so the three
			// always come from one source. When the h values are equal, the local i and j are
			// kept.
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).h > ((SettingsData)localSave.data.get("settingsinfo_1")).h) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).h = ((SettingsData)mergeSave.data.get("settingsinfo_1")).h;
				((SettingsData)localSave.data.get("settingsinfo_1")).i = ((SettingsData)mergeSave.data.get("settingsinfo_1")).i;
				((SettingsData)localSave.data.get("settingsinfo_1")).j = ((SettingsData)mergeSave.data.get("settingsinfo_1")).j;
			}
			
			((SettingsData)localSave.data.get("settingsinfo_1")).k = ((SettingsData)mergeSave.data.get("settingsinfo_1")).k;
			((SettingsData)localSave.data.get("settingsinfo_1")).l = ((SettingsData)mergeSave.data.get("settingsinfo_1")).l;
			((SettingsData)localSave.data.get("settingsinfo_1")).m = ((SettingsData)mergeSave.data.get("settingsinfo_1")).m;
			((SettingsData)localSave.data.get("settingsinfo_1")).n = ((SettingsData)mergeSave.data.get("settingsinfo_1")).n;
			((SettingsData)localSave.data.get("settingsinfo_1")).o = ((SettingsData)mergeSave.data.get("settingsinfo_1")).o;
			((SettingsData)localSave.data.get("settingsinfo_1")).p = ((SettingsData)mergeSave.data.get("settingsinfo_1")).p;
			((SettingsData)localSave.data.get("settingsinfo_1")).q = ((SettingsData)mergeSave.data.get("settingsinfo_1")).q;
			((SettingsData)localSave.data.get("settingsinfo_1")).r = ((SettingsData)mergeSave.data.get("settingsinfo_1")).r;
			((SettingsData)localSave.data.get("settingsinfo_1")).s = ((SettingsData)mergeSave.data.get("settingsinfo_1")).s;
			((SettingsData)localSave.data.get("settingsinfo_1")).t = ((SettingsData)mergeSave.data.get("settingsinfo_1")).t;
			
			
			// For these flags, false on either side wins. A local true becomes false when the
			// merge side is false, but a local false is never turned true. setSetting writes these
			// fields for the LOCKED1, LOCKED2 and LOCKED3 keys, LOCKEDNEXTBLOCK, LOCKEDLIGHTTHEME,
			// LOCKEDDARKTHEME, LOCKEDANTIGAME and UNLOCKREVERSEGAMEENABLED.
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).P == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).P = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).Q == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).Q = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).R == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).R = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).S == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).S = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).T == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).T = false;
			}

			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).Z == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).Z = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aa == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aa = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ab == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ab = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ac == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ac = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ad == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ad = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aj == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aj = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ak == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ak = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).al == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).al = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).am == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).am = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).an == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).an = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).at == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).at = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).au == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).au = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).av == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).av = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aB == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aB = false;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ax == false) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ax = false;
			}
			
			//gpgs
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aV == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aV = true;
			}
			
			// From aV through cc, true on either side wins. Once an achievement flag or its GPGS_
			// partner is set on either copy, it stays set after every merge.
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aW == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aW = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aX == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aX = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aY == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aY = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).aZ == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).aZ = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ba == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ba = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bb == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bb = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bc == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bc = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bd == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bd = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).be == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).be = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bf == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bf = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bg == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bg = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bh == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bh = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bi == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bi = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bj == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bj = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bk == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bk = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bl == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bl = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bm == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bm = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bn == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bn = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bo == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bo = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bp == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bp = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bq == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bq = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).br == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).br = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bs == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bs = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bt == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bt = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bu == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bu = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bv == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bv = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bw == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bw = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bx == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bx = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).by == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).by = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bz == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bz = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bA == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bA = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bB == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bB = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bC == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bC = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bD == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bD = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bE == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bE = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bF == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bF = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bG == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bG = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bH == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bH = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bI == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bI = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bJ == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bJ = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bK == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bK = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bL == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bL = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bM == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bM = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bN == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bN = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bO == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bO = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bP == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bP = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bQ == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bQ = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bR == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bR = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bS == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bS = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bT == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bT = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bU == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bU = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bV == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bV = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bW == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bW = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bX == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bX = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bY == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bY = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).bZ == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).bZ = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).ca == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).ca = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).cb == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).cb = true;
			}
			
			if (((SettingsData)mergeSave.data.get("settingsinfo_1")).cc == true) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).cc = true;
			}
				
			// Reaches true whenever both saves are non-null, since the field-level steps above
			// have no failure path of their own.
			mergesuccess = true;
			
			Gdx.app.error("mergeSaveandMergedSave: ", "Merged File merged to save variable successfully");
		}
		
		return mergesuccess;
	}
	
	/**
	 * Rebuilds mergeSave from scratch as a copy of localSave. Each entry is rebuilt field by
	 * field, but uploaded is not copied, so each copy keeps whatever a new LeaderboardEntry starts
	 * with. Later changes to localSave do not reach these copies.
	 */
	public void cloneSaveToMerge() {
		
		mergeSave = new Save();

		EntryList survival = new EntryList();
		EntryList drop = new EntryList();
		EntryList round = new EntryList();
		// This local variable shadows the settings field inside this method, so every settings.x
		// assignment below writes the copy and leaves the live settings untouched.
		SettingsData settings = new SettingsData();

		// Index i is valid on the new list because each pass adds exactly one entry before writing
		// to it.
		for (int i = 0; i < ((EntryList)localSave.data.get("survivalinfo_1")).entries.size; i++) {

			survival.entries.add(new LeaderboardEntry());
			survival.entries.get(i).rank = ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(i).rank;
			survival.entries.get(i).playerName = ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(i).playerName;
			survival.entries.get(i).token = ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(i).token;
			survival.entries.get(i).timestamp = ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(i).timestamp;
		}

		for (int i = 0; i < ((EntryList)localSave.data.get("dropinfo_1")).entries.size; i++) {

			drop.entries.add(new LeaderboardEntry());
			drop.entries.get(i).rank = ((EntryList)localSave.data.get("dropinfo_1")).entries.get(i).rank;
			drop.entries.get(i).playerName = ((EntryList)localSave.data.get("dropinfo_1")).entries.get(i).playerName;
			drop.entries.get(i).token = ((EntryList)localSave.data.get("dropinfo_1")).entries.get(i).token;
			drop.entries.get(i).timestamp = ((EntryList)localSave.data.get("dropinfo_1")).entries.get(i).timestamp;
		}

		for (int i = 0; i < ((EntryList)localSave.data.get("roundinfo_1")).entries.size; i++) {

			round.entries.add(new LeaderboardEntry());
			round.entries.get(i).rank = ((EntryList)localSave.data.get("roundinfo_1")).entries.get(i).rank;
			round.entries.get(i).playerName = ((EntryList)localSave.data.get("roundinfo_1")).entries.get(i).playerName;
			round.entries.get(i).token = ((EntryList)localSave.data.get("roundinfo_1")).entries.get(i).token;
			round.entries.get(i).timestamp = ((EntryList)localSave.data.get("roundinfo_1")).entries.get(i).timestamp;
		}
		
		settings.a = ((SettingsData)localSave.data.get("settingsinfo_1")).a;
		// b takes the current cloudTimestamp instead of the local value, so the copy carries that
		// stamp, or 0 if updateCloudTimestamp has not run.
		settings.b = this.getCloudTimestamp();
		settings.c = ((SettingsData)localSave.data.get("settingsinfo_1")).c;
		settings.d = ((SettingsData)localSave.data.get("settingsinfo_1")).d;
		settings.e = ((SettingsData)localSave.data.get("settingsinfo_1")).e;
		settings.f = ((SettingsData)localSave.data.get("settingsinfo_1")).f;
		settings.g = ((SettingsData)localSave.data.get("settingsinfo_1")).g;
		settings.h = ((SettingsData)localSave.data.get("settingsinfo_1")).h;
		settings.i = ((SettingsData)localSave.data.get("settingsinfo_1")).i;
		settings.j = ((SettingsData)localSave.data.get("settingsinfo_1")).j;
		settings.k = ((SettingsData)localSave.data.get("settingsinfo_1")).k;
		settings.l = ((SettingsData)localSave.data.get("settingsinfo_1")).l;
		settings.m = ((SettingsData)localSave.data.get("settingsinfo_1")).m;
		settings.n = ((SettingsData)localSave.data.get("settingsinfo_1")).n;
		settings.o = ((SettingsData)localSave.data.get("settingsinfo_1")).o;
		settings.p = ((SettingsData)localSave.data.get("settingsinfo_1")).p;
		settings.q = ((SettingsData)localSave.data.get("settingsinfo_1")).q;
		settings.r = ((SettingsData)localSave.data.get("settingsinfo_1")).r;
		settings.s = ((SettingsData)localSave.data.get("settingsinfo_1")).s;
		settings.t = ((SettingsData)localSave.data.get("settingsinfo_1")).t;
		settings.u = ((SettingsData)localSave.data.get("settingsinfo_1")).u;
		settings.v = ((SettingsData)localSave.data.get("settingsinfo_1")).v;
		settings.w = ((SettingsData)localSave.data.get("settingsinfo_1")).w;
		settings.x = ((SettingsData)localSave.data.get("settingsinfo_1")).x;
		settings.y = ((SettingsData)localSave.data.get("settingsinfo_1")).y;
		settings.z = ((SettingsData)localSave.data.get("settingsinfo_1")).z;
		settings.A = ((SettingsData)localSave.data.get("settingsinfo_1")).A;
		settings.B = ((SettingsData)localSave.data.get("settingsinfo_1")).B;
		settings.C = ((SettingsData)localSave.data.get("settingsinfo_1")).C;
		settings.D = ((SettingsData)localSave.data.get("settingsinfo_1")).D;
		settings.E = ((SettingsData)localSave.data.get("settingsinfo_1")).E;
		settings.F = ((SettingsData)localSave.data.get("settingsinfo_1")).F;
		settings.G = ((SettingsData)localSave.data.get("settingsinfo_1")).G;
		settings.H = ((SettingsData)localSave.data.get("settingsinfo_1")).H;
		settings.I = ((SettingsData)localSave.data.get("settingsinfo_1")).I;
		settings.J = ((SettingsData)localSave.data.get("settingsinfo_1")).J;
		settings.K = ((SettingsData)localSave.data.get("settingsinfo_1")).K;
		settings.L = ((SettingsData)localSave.data.get("settingsinfo_1")).L;
		settings.M = ((SettingsData)localSave.data.get("settingsinfo_1")).M;
		settings.N = ((SettingsData)localSave.data.get("settingsinfo_1")).N;
		settings.O = ((SettingsData)localSave.data.get("settingsinfo_1")).O;
		settings.P = ((SettingsData)localSave.data.get("settingsinfo_1")).P;
		settings.Q = ((SettingsData)localSave.data.get("settingsinfo_1")).Q;
		settings.R = ((SettingsData)localSave.data.get("settingsinfo_1")).R;
		settings.S = ((SettingsData)localSave.data.get("settingsinfo_1")).S;
		settings.T = ((SettingsData)localSave.data.get("settingsinfo_1")).T;
		settings.U = ((SettingsData)localSave.data.get("settingsinfo_1")).U;
		settings.V = ((SettingsData)localSave.data.get("settingsinfo_1")).V;
		settings.W = ((SettingsData)localSave.data.get("settingsinfo_1")).W;
		settings.X = ((SettingsData)localSave.data.get("settingsinfo_1")).X;
		settings.Y = ((SettingsData)localSave.data.get("settingsinfo_1")).Y;
		settings.Z = ((SettingsData)localSave.data.get("settingsinfo_1")).Z;
		settings.aa = ((SettingsData)localSave.data.get("settingsinfo_1")).aa;
		settings.ab = ((SettingsData)localSave.data.get("settingsinfo_1")).ab;
		settings.ac = ((SettingsData)localSave.data.get("settingsinfo_1")).ac;
		settings.ad = ((SettingsData)localSave.data.get("settingsinfo_1")).ad;
		settings.ae = ((SettingsData)localSave.data.get("settingsinfo_1")).ae;
		settings.af = ((SettingsData)localSave.data.get("settingsinfo_1")).af;
		settings.ag = ((SettingsData)localSave.data.get("settingsinfo_1")).ag;
		settings.ah = ((SettingsData)localSave.data.get("settingsinfo_1")).ah;
		settings.ai = ((SettingsData)localSave.data.get("settingsinfo_1")).ai;
		settings.aj = ((SettingsData)localSave.data.get("settingsinfo_1")).aj;
		settings.ak = ((SettingsData)localSave.data.get("settingsinfo_1")).ak;
		settings.al = ((SettingsData)localSave.data.get("settingsinfo_1")).al;
		settings.am = ((SettingsData)localSave.data.get("settingsinfo_1")).am;
		settings.an = ((SettingsData)localSave.data.get("settingsinfo_1")).an;
		settings.ao = ((SettingsData)localSave.data.get("settingsinfo_1")).ao;
		settings.ap = ((SettingsData)localSave.data.get("settingsinfo_1")).ap;
		settings.aq = ((SettingsData)localSave.data.get("settingsinfo_1")).aq;
		settings.ar = ((SettingsData)localSave.data.get("settingsinfo_1")).ar;
		settings.as = ((SettingsData)localSave.data.get("settingsinfo_1")).as;
		settings.at = ((SettingsData)localSave.data.get("settingsinfo_1")).at;
		settings.au = ((SettingsData)localSave.data.get("settingsinfo_1")).au;
		settings.av = ((SettingsData)localSave.data.get("settingsinfo_1")).av;
		settings.aw = ((SettingsData)localSave.data.get("settingsinfo_1")).aw;
		settings.ax = ((SettingsData)localSave.data.get("settingsinfo_1")).ax;
		settings.ay = ((SettingsData)localSave.data.get("settingsinfo_1")).ay;
		settings.az = ((SettingsData)localSave.data.get("settingsinfo_1")).az;
		settings.aA = ((SettingsData)localSave.data.get("settingsinfo_1")).aA;
		settings.aB = ((SettingsData)localSave.data.get("settingsinfo_1")).aB;
		settings.aC = ((SettingsData)localSave.data.get("settingsinfo_1")).aC;
		settings.aD = ((SettingsData)localSave.data.get("settingsinfo_1")).aD;
		settings.aE = ((SettingsData)localSave.data.get("settingsinfo_1")).aE;
		settings.aF = ((SettingsData)localSave.data.get("settingsinfo_1")).aF;
		settings.aG = ((SettingsData)localSave.data.get("settingsinfo_1")).aG;
		settings.aH = ((SettingsData)localSave.data.get("settingsinfo_1")).aH;
		settings.aI = ((SettingsData)localSave.data.get("settingsinfo_1")).aI;
		settings.aJ = ((SettingsData)localSave.data.get("settingsinfo_1")).aJ;
		settings.aK = ((SettingsData)localSave.data.get("settingsinfo_1")).aK;
		settings.aL = ((SettingsData)localSave.data.get("settingsinfo_1")).aL;
		settings.aM = ((SettingsData)localSave.data.get("settingsinfo_1")).aM;
		settings.aN = ((SettingsData)localSave.data.get("settingsinfo_1")).aN;
		settings.aO = ((SettingsData)localSave.data.get("settingsinfo_1")).aO;
		settings.aP = ((SettingsData)localSave.data.get("settingsinfo_1")).aP;
		settings.aQ = ((SettingsData)localSave.data.get("settingsinfo_1")).aQ;
		settings.aR = ((SettingsData)localSave.data.get("settingsinfo_1")).aR;
		settings.aS = ((SettingsData)localSave.data.get("settingsinfo_1")).aS;
		settings.aT = ((SettingsData)localSave.data.get("settingsinfo_1")).aT;
		settings.aU = ((SettingsData)localSave.data.get("settingsinfo_1")).aU;
		settings.aV = ((SettingsData)localSave.data.get("settingsinfo_1")).aV;
		settings.aW = ((SettingsData)localSave.data.get("settingsinfo_1")).aW;
		settings.aX = ((SettingsData)localSave.data.get("settingsinfo_1")).aX;
		settings.aY = ((SettingsData)localSave.data.get("settingsinfo_1")).aY;
		settings.aZ = ((SettingsData)localSave.data.get("settingsinfo_1")).aZ;
		
		settings.ba = ((SettingsData)localSave.data.get("settingsinfo_1")).ba;
		settings.bb = ((SettingsData)localSave.data.get("settingsinfo_1")).bb;
		settings.bc = ((SettingsData)localSave.data.get("settingsinfo_1")).bc;
		settings.bd = ((SettingsData)localSave.data.get("settingsinfo_1")).bd;
		settings.be = ((SettingsData)localSave.data.get("settingsinfo_1")).be;
		settings.bf = ((SettingsData)localSave.data.get("settingsinfo_1")).bf;
		settings.bg = ((SettingsData)localSave.data.get("settingsinfo_1")).bg;
		settings.bh = ((SettingsData)localSave.data.get("settingsinfo_1")).bh;
		settings.bi = ((SettingsData)localSave.data.get("settingsinfo_1")).bi;
		settings.bj = ((SettingsData)localSave.data.get("settingsinfo_1")).bj;
		settings.bk = ((SettingsData)localSave.data.get("settingsinfo_1")).bk;
		settings.bl = ((SettingsData)localSave.data.get("settingsinfo_1")).bl;
		settings.bm = ((SettingsData)localSave.data.get("settingsinfo_1")).bm;
		settings.bn = ((SettingsData)localSave.data.get("settingsinfo_1")).bn;
		settings.bo = ((SettingsData)localSave.data.get("settingsinfo_1")).bo;
		
		settings.bp = ((SettingsData)localSave.data.get("settingsinfo_1")).bp;
		settings.bq = ((SettingsData)localSave.data.get("settingsinfo_1")).bq;
		settings.br = ((SettingsData)localSave.data.get("settingsinfo_1")).br;
		settings.bs = ((SettingsData)localSave.data.get("settingsinfo_1")).bs;
		settings.bt = ((SettingsData)localSave.data.get("settingsinfo_1")).bt;
		settings.bu = ((SettingsData)localSave.data.get("settingsinfo_1")).bu;
		settings.bv = ((SettingsData)localSave.data.get("settingsinfo_1")).bv;
		settings.bw = ((SettingsData)localSave.data.get("settingsinfo_1")).bw;
		settings.bx = ((SettingsData)localSave.data.get("settingsinfo_1")).bx;
		settings.by = ((SettingsData)localSave.data.get("settingsinfo_1")).by;
		settings.bz = ((SettingsData)localSave.data.get("settingsinfo_1")).bz;
		settings.bA = ((SettingsData)localSave.data.get("settingsinfo_1")).bA;
		settings.bB = ((SettingsData)localSave.data.get("settingsinfo_1")).bB;
		settings.bC = ((SettingsData)localSave.data.get("settingsinfo_1")).bC;
		settings.bD = ((SettingsData)localSave.data.get("settingsinfo_1")).bD;
		settings.bE = ((SettingsData)localSave.data.get("settingsinfo_1")).bE;
		
		settings.bF = ((SettingsData)localSave.data.get("settingsinfo_1")).bF;
		settings.bG = ((SettingsData)localSave.data.get("settingsinfo_1")).bG;
		settings.bH = ((SettingsData)localSave.data.get("settingsinfo_1")).bH;
		settings.bI = ((SettingsData)localSave.data.get("settingsinfo_1")).bI;
		settings.bJ = ((SettingsData)localSave.data.get("settingsinfo_1")).bJ;
		settings.bK = ((SettingsData)localSave.data.get("settingsinfo_1")).bK;
		settings.bL = ((SettingsData)localSave.data.get("settingsinfo_1")).bL;
		settings.bM = ((SettingsData)localSave.data.get("settingsinfo_1")).bM;
		settings.bN = ((SettingsData)localSave.data.get("settingsinfo_1")).bN;
		settings.bO = ((SettingsData)localSave.data.get("settingsinfo_1")).bO;
		settings.bP = ((SettingsData)localSave.data.get("settingsinfo_1")).bP;
		settings.bQ = ((SettingsData)localSave.data.get("settingsinfo_1")).bQ;
		settings.bR = ((SettingsData)localSave.data.get("settingsinfo_1")).bR;
		settings.bS = ((SettingsData)localSave.data.get("settingsinfo_1")).bS;
		settings.bT = ((SettingsData)localSave.data.get("settingsinfo_1")).bT;
		settings.bU = ((SettingsData)localSave.data.get("settingsinfo_1")).bU;
		settings.bV = ((SettingsData)localSave.data.get("settingsinfo_1")).bV;
		settings.bW = ((SettingsData)localSave.data.get("settingsinfo_1")).bW;
		settings.bX = ((SettingsData)localSave.data.get("settingsinfo_1")).bX;
		settings.bY = ((SettingsData)localSave.data.get("settingsinfo_1")).bY;
		settings.bZ = ((SettingsData)localSave.data.get("settingsinfo_1")).bZ;
		settings.ca = ((SettingsData)localSave.data.get("settingsinfo_1")).ca;
		settings.cb = ((SettingsData)localSave.data.get("settingsinfo_1")).cb;
		settings.cc = ((SettingsData)localSave.data.get("settingsinfo_1")).cc;

		// The map is filled only after every copy is built. resolveSnapshot and
		// mergeSaveIntoMerged then rely on all four keys being present.
		mergeSave.data.put("survivalinfo_1", survival);
		mergeSave.data.put("dropinfo_1", drop);
		mergeSave.data.put("roundinfo_1", round);
		mergeSave.data.put("settingsinfo_1", settings);
	}
	
	/**
	 * Serializes mergeSave with the same JSON-then-Base64 steps used for the files and returns the
	 * bytes of the Base64 text; resolveSnapshot reverses this. Returns null if mergeSave is null
	 * or either step throws.
	 */
	public byte[] getSaveDataMergedByte() {
		
		byte[] data = null;
		
		if (mergeSave != null) {
			
			String text = new String("");

			try {
				text = json.prettyPrint(mergeSave);
			} catch (SerializationException ex) {

				Gdx.app.error("getSaveDataMergedByte-local file not toJson: ", "Unable to json.prettyPrint");
				Gdx.app.error("getSaveDataMergedByte", "byte[] empty!(1)");
				return data;/*null*/	
			}

			try {
				// Base64 output contains only ASCII characters, so converting the text to bytes
				// gives one byte per character.
				data = Base64Coder.encodeString(text).getBytes();

				Gdx.app.error("getSaveDataMergedByte", "save file converted to byte[] successfully");
				
				return data;
			}
			catch (IllegalArgumentException ie) {
				
				Gdx.app.error("getSaveDataMergedByte-local file not encoded: ", "Unable to Base64Coder.encodeString");				
			}
		}
		
		Gdx.app.error("getSaveDataMergedByte", "byte[] empty!(2)");
		
		return data;
	}
	
	/**
	 * Treats each entry's rank as a score and returns the 1-based position that score would take.
	 * The result is 1, plus each entry whose rank is larger or equal, minus one if any is equal.
	 * Example: ranks 50, 40, 30 with score 40 give 1 + 1 + 1 - 1 = 2, and score 35 gives 3. An
	 * empty list returns 0.
	 */
	public int getLocalRank(int score, EntryList scoreList) {

		int localrank = 0;

		Array<LeaderboardEntry> entries = new Array<LeaderboardEntry>();
		LeaderboardEntry entry;

		if (scoreList.entries.size > 0) {

			int same = 0;
			int different = 1;
			
			for (int i = 0; i < scoreList.entries.size; i++) {
				
				entry = new LeaderboardEntry();
	
				entry.token = scoreList.entries.get(i).token;
				entry.playerName = scoreList.entries.get(i).playerName;
				entry.rank = scoreList.entries.get(i).rank;
				
				entries.add(entry);

                Gdx.app.log("checklocalranking: ", i+" "+String.valueOf(entry.rank)+ " " +entry.playerName+" "+entry.token);
				
				if (scoreList.entries.get(i).rank > score) {

					different++;
				}
				if (scoreList.entries.get(i).rank == score) {

					different++;
					same = 1;
				}
			}
			
			// Only one tie is forgiven. With ranks 50, 40, 40 and score 40, the result is 1 + 1 +
			// 2 - 1 = 3.
			localrank = different - same;

			// The rank is kept only when it is within 20 and the score is non-zero. Otherwise the
			// method returns 0, the same value as for an empty list.
			if ((localrank <= 20) && (score != 0)) {

			}
			else {

				localrank = 0;
			}
		}

		return localrank;
	}
	
	/**
	 * With a positive prevRank and prevEntry false, it appends a new entry with that score, the
	 * current time and a formatted token, then ranks it. With prevEntry true, it renames the
	 * newest entry instead. Both paths, and a non-positive prevRank, end in saveLocal. A null
	 * scoreList returns 0 without saving.
	 */
	public int recordScore(int prevRank, boolean prevEntry, UsernameInputListener input, EntryList scoreList, String token) {
		
		int myrank = 0;
		
		if (scoreList != null) {
			
			LeaderboardEntry entry = new LeaderboardEntry();
			
			// The name is stored before any branch, so the saveLocal below persists it and
			// applyLastUsername offers it next time.
			settings.a = input.getUsername();
			
			if (prevRank > 0) {
				
				if (!prevEntry) {
					
					// A fresh Date gives each new entry its own timestamp, which the merges later
					// use to tell entries apart.
					currentDate = new Date();
					
					entry.playerName = input.getUsername();						
					entry.token = format.format(currentDate);
					
					entry.rank = prevRank;
					entry.timestamp = currentDate.getTime();
					
					scoreList.entries.add(entry);
					
					// The new entry is already in the list, so it counts as an equal score.
					// Example: list 50, 40 plus the new 45 gives 1 + 1 + 1 - 1 = 2.
					myrank = getLocalRank(prevRank, scoreList);
					
				}
				else {

					// An empty list has nothing to rename, so only the save below runs.
					if (scoreList.entries.size > 0) {

						// Strict greater-than keeps the earliest index among entries that share
						// the largest timestamp.
						long currentTimestamp = scoreList.entries.get(0).timestamp;
						int currentMostIndex = 0;
						
						for (int i = 0; i < scoreList.entries.size; i++) {

							if (scoreList.entries.get(i).timestamp > currentTimestamp) {
								
								currentTimestamp = scoreList.entries.get(i).timestamp;
								currentMostIndex = i;
							}
						}
						
						scoreList.entries.get(currentMostIndex).playerName = input.getUsername();
					}						
				}
				// saveLocal sorts and trims to maxScoreCount after the rank was computed, so the
				// entry just added may be dropped if it lands beyond that count.
				saveLocal();
			}
			else {
				
				saveLocal();
			}
		}
		
		return myrank;
	}
	
	/**
	 * Points localSaveFile at bin/s.json and deletes the file if present. The handle is kept, so
	 * later initLocalSaveHandle calls reuse it. The success log appears whenever the handle is
	 * non-null, whether or not a file existed.
	 */
	public void deleteLocalSaveFile() {

		Gdx.app.error("local storage avaliable: ", String.valueOf(Gdx.files.isLocalStorageAvailable()));
		Gdx.app.error("local storage path: ", String.valueOf(Gdx.files.getLocalStoragePath()));

		if (Gdx.files.isLocalStorageAvailable()) {

			localSaveFile = Gdx.files.local("bin/s.json");
			
			if (localSaveFile != null) {

				if (localSaveFile.exists()) {

					localSaveFile.delete();
				}

				Gdx.app.error("local file delete: ", "Successfully");
			}
			else {

				Gdx.app.error("local file delete: ", "Failed");
			}
		}
	}
	
	/**
	 * Stores h and writes the save at once. h is the value the four checkRmState methods compare
	 * with 0, 2, 3 and 4.
	 */
	public void setRmState(int rmState) {
		
		if (localSave != null) {

			((SettingsData)localSave.data.get("settingsinfo_1")).h = rmState;
		}
		
		saveLocal();
		
		Gdx.app.error("SetrmstateinSave: ", String.valueOf(rmState));
	}
	
	/**
	 * Folds a decoded cloud save into mergeSave after resolveSnapshot has rebuilt it from
	 * localSave. Lists use the same timestamp union, sort and trim as mergeMergeFileToSave. Here
	 * h, i and j are copied unconditionally. Counters d to g are compared with localSave rather
	 * than mergeSave, which hold the same values right after cloneSaveToMerge, so the effect is a
	 * maximum. c stays as cloned.
	 */
	public void mergeSaveIntoMerged(Save submittedSave) {
		
		for (int i = 0; i < ((EntryList)submittedSave.data.get("survivalinfo_1")).entries.size; i++) {

			boolean exists = false;
			for (int j = 0; j < ((EntryList)mergeSave.data.get("survivalinfo_1")).entries.size; j++) {

				if (((EntryList)mergeSave.data.get("survivalinfo_1")).entries.get(j).timestamp == ((EntryList)submittedSave.data.get("survivalinfo_1")).entries.get(i).timestamp) {

					exists = true;
					break;
				}
			}

			if (!exists) {

				((EntryList)mergeSave.data.get("survivalinfo_1")).entries.add(((EntryList)submittedSave.data.get("survivalinfo_1")).entries.get(i));
			}
		}

		((EntryList)mergeSave.data.get("survivalinfo_1")).entries.sort();
		
		if (((EntryList)mergeSave.data.get("survivalinfo_1")).entries.size > maxScoreCount) {

			((EntryList)mergeSave.data.get("survivalinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)mergeSave.data.get("survivalinfo_1")).entries.size - 1));
		}

		for (int i = 0; i < ((EntryList)submittedSave.data.get("dropinfo_1")).entries.size; i++) {

			boolean exists = false;
			for (int j = 0; j < ((EntryList)mergeSave.data.get("dropinfo_1")).entries.size; j++) {

				if (((EntryList)mergeSave.data.get("dropinfo_1")).entries.get(j).timestamp == ((EntryList)submittedSave.data.get("dropinfo_1")).entries.get(i).timestamp) {

					exists = true;
					break;
				}
			}

			if (!exists) {

				((EntryList)mergeSave.data.get("dropinfo_1")).entries.add(((EntryList)submittedSave.data.get("dropinfo_1")).entries.get(i));
			}
		}
		
		((EntryList)mergeSave.data.get("dropinfo_1")).entries.sort();
		
		if (((EntryList)mergeSave.data.get("dropinfo_1")).entries.size > maxScoreCount) {

			((EntryList)mergeSave.data.get("dropinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)mergeSave.data.get("dropinfo_1")).entries.size - 1));
		}

		for (int i = 0; i < ((EntryList)submittedSave.data.get("roundinfo_1")).entries.size; i++) {

			boolean exists = false;
			for (int j = 0; j < ((EntryList)mergeSave.data.get("roundinfo_1")).entries.size; j++) {

				if (((EntryList)mergeSave.data.get("roundinfo_1")).entries.get(j).timestamp == ((EntryList)submittedSave.data.get("roundinfo_1")).entries.get(i).timestamp) {

					exists = true;
					break;
				}
			}

			if (!exists) {

				((EntryList)mergeSave.data.get("roundinfo_1")).entries.add(((EntryList)submittedSave.data.get("roundinfo_1")).entries.get(i));
			}
		}

		((EntryList)mergeSave.data.get("roundinfo_1")).entries.sort();
		
		if (((EntryList)mergeSave.data.get("roundinfo_1")).entries.size > maxScoreCount) {

			((EntryList)mergeSave.data.get("roundinfo_1")).entries.removeRange(maxScoreCount, (((EntryList)mergeSave.data.get("roundinfo_1")).entries.size - 1));
		}
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).a = ((SettingsData)submittedSave.data.get("settingsinfo_1")).a;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).b = ((SettingsData)submittedSave.data.get("settingsinfo_1")).b;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).h = ((SettingsData)submittedSave.data.get("settingsinfo_1")).h;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).i = ((SettingsData)submittedSave.data.get("settingsinfo_1")).i;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).j = ((SettingsData)submittedSave.data.get("settingsinfo_1")).j;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).k = ((SettingsData)submittedSave.data.get("settingsinfo_1")).k;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).l = ((SettingsData)submittedSave.data.get("settingsinfo_1")).l;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).m = ((SettingsData)submittedSave.data.get("settingsinfo_1")).m;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).n = ((SettingsData)submittedSave.data.get("settingsinfo_1")).n;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).o = ((SettingsData)submittedSave.data.get("settingsinfo_1")).o;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).p = ((SettingsData)submittedSave.data.get("settingsinfo_1")).p;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).q = ((SettingsData)submittedSave.data.get("settingsinfo_1")).q;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).r = ((SettingsData)submittedSave.data.get("settingsinfo_1")).r;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).s = ((SettingsData)submittedSave.data.get("settingsinfo_1")).s;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).t = ((SettingsData)submittedSave.data.get("settingsinfo_1")).t;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).u = ((SettingsData)submittedSave.data.get("settingsinfo_1")).u;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).v = ((SettingsData)submittedSave.data.get("settingsinfo_1")).v;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).w = ((SettingsData)submittedSave.data.get("settingsinfo_1")).w;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).x = ((SettingsData)submittedSave.data.get("settingsinfo_1")).x;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).y = ((SettingsData)submittedSave.data.get("settingsinfo_1")).y;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).z = ((SettingsData)submittedSave.data.get("settingsinfo_1")).z;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).A = ((SettingsData)submittedSave.data.get("settingsinfo_1")).A;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).B = ((SettingsData)submittedSave.data.get("settingsinfo_1")).B;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).C = ((SettingsData)submittedSave.data.get("settingsinfo_1")).C;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).D = ((SettingsData)submittedSave.data.get("settingsinfo_1")).D;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).H = ((SettingsData)submittedSave.data.get("settingsinfo_1")).H;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).E = ((SettingsData)submittedSave.data.get("settingsinfo_1")).E;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).F = ((SettingsData)submittedSave.data.get("settingsinfo_1")).F;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).G = ((SettingsData)submittedSave.data.get("settingsinfo_1")).G;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).I = ((SettingsData)submittedSave.data.get("settingsinfo_1")).I;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).J = ((SettingsData)submittedSave.data.get("settingsinfo_1")).J;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).K = ((SettingsData)submittedSave.data.get("settingsinfo_1")).K;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).L = ((SettingsData)submittedSave.data.get("settingsinfo_1")).L;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).M = ((SettingsData)submittedSave.data.get("settingsinfo_1")).M;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).N = ((SettingsData)submittedSave.data.get("settingsinfo_1")).N;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).O = ((SettingsData)submittedSave.data.get("settingsinfo_1")).O;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aD = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aD;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aE = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aE;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aF = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aF;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aG = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aG;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aH = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aH;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aI = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aI;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aJ = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aJ;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aK = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aK;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aL = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aL;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aM = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aM;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aN = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aN;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aO = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aO;
		
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aP = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aP;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aQ = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aQ;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aR = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aR;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aS = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aS;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aT = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aT;
		((SettingsData)mergeSave.data.get("settingsinfo_1")).aU = ((SettingsData)submittedSave.data.get("settingsinfo_1")).aU;
		
		
		// The comparison uses localSave, so calling this without a fresh cloneSaveToMerge would
		// take the submitted value whenever it beats the local one, whatever mergeSave held.
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).d > ((SettingsData)localSave.data.get("settingsinfo_1")).d) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).d = ((SettingsData)submittedSave.data.get("settingsinfo_1")).d;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).e > ((SettingsData)localSave.data.get("settingsinfo_1")).e) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).e = ((SettingsData)submittedSave.data.get("settingsinfo_1")).e;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).f > ((SettingsData)localSave.data.get("settingsinfo_1")).f) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).f = ((SettingsData)submittedSave.data.get("settingsinfo_1")).f;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).g > ((SettingsData)localSave.data.get("settingsinfo_1")).g) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).g = ((SettingsData)submittedSave.data.get("settingsinfo_1")).g;
		}
		
		
		// Same false-wins rule as in mergeMergeFileToSave, applied to mergeSave.
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).P == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).P = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).Q == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).Q = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).R == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).R = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).S == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).S = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).T == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).T = false;
		}

		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).Z == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).Z = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aa == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aa = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ab == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ab = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ac == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ac = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ad == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ad = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aj == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aj = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ak == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ak = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).al == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).al = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).am == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).am = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).an == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).an = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).at == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).at = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).au == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).au = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).av == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).av = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aB == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aB = false;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ax == false) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ax = false;
		}
		
		//gpgs
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aV == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aV = true;
		}
		
		// From aV through cc, true wins, so a flag set on either side is never cleared by the
		// cloud merge.
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aW == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aW = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aX == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aX = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aY == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aY = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).aZ == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).aZ = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ba == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ba = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bb == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bb = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bc == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bc = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bd == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bd = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).be == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).be = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bf == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bf = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bg == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bg = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bh == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bh = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bi == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bi = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bj == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bj = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bk == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bk = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bl == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bl = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bm == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bm = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bn == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bn = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bo == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bo = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bp == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bp = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bq == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bq = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).br == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).br = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bs == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bs = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bt == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bt = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bu == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bu = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bv == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bv = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bw == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bw = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bx == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bx = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).by == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).by = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bz == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bz = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bA == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bA = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bB == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bB = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bC == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bC = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bD == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bD = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bE == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bE = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bF == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bF = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bG == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bG = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bH == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bH = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bI == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bI = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bJ == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bJ = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bK == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bK = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bL == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bL = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bM == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bM = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bN == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bN = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bO == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bO = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bP == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bP = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bQ == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bQ = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bR == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bR = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bS == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bS = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bT == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bT = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bU == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bU = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bV == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bV = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bW == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bW = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bX == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bX = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bY == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bY = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).bZ == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).bZ = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).ca == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).ca = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).cb == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).cb = true;
		}
		
		if (((SettingsData)submittedSave.data.get("settingsinfo_1")).cc == true) {
			
			((SettingsData)mergeSave.data.get("settingsinfo_1")).cc = true;
		}
		
			
		Gdx.app.error("mergeLocalandCloudSave: ", "Merged cloud save successfully");
	}
	
	/**
	 * Logs a fixed subset of settings and every survival entry for diagnosing merges. It expects
	 * settingsinfo_1 and survivalinfo_1 to be present in the given save.
	 */
	public void printSave(Save printSave, String printSaveType) {
		
		Gdx.app.error("print: ", "-------"+ printSaveType +"----------");
		Gdx.app.error("snapshottimestamp: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).b));
		Gdx.app.error("appopencount: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).c));
		Gdx.app.error("survialplaycount: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).d));
		Gdx.app.error("reverseplaycount: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).e));
		Gdx.app.error("roundplaycount: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).f));
		Gdx.app.error("fvstate: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).g));
		Gdx.app.error("lastusername: ", ((SettingsData)printSave.data.get("settingsinfo_1")).a);
		
		Gdx.app.error("--------- ", "--------------");
		
		Gdx.app.error("locked1speed: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).P));
		Gdx.app.error("locked1multiplier: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).Q));
		Gdx.app.error("locked1zenmode: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).T));
		
		Gdx.app.error("--------- ", "--------------");
		
		Gdx.app.error("ac_survive_lowscore: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).aV));
		Gdx.app.error("ac_reverse_lowscore: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).bn));
		Gdx.app.error("ac_round_lowscore: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).bF));
		Gdx.app.error("ac_reverse_oneminchaincombo: ", String.valueOf(((SettingsData)printSave.data.get("settingsinfo_1")).bq));
		
		Gdx.app.error("--------- ", "--------------");
		
		Gdx.app.error("survivalinfo_1", "");
		for (int i = 0; i < ((EntryList)printSave.data.get("survivalinfo_1")).entries.size; i++) {
			
			Gdx.app.error("", ((EntryList)printSave.data.get("survivalinfo_1")).entries.get(i).playerName + " - " + ((EntryList)printSave.data.get("survivalinfo_1")).entries.get(i).rank + " - " + ((EntryList)printSave.data.get("survivalinfo_1")).entries.get(i).timestamp );
		}
	}
	
	/**
	 * Writes one setting into the live settings object, then rewrites the whole save file, even
	 * for NONE, which matches no case. Count keys truncate the float toward zero, so 26.9 becomes
	 * 26. DRAGSENSITIVITY, MUSICVOLUME and EFFECTVOLUME store the float unchanged. The grouped
	 * keys clear their siblings. Every other key stores b and ignores value.
	 */
	public void setSetting(SaveKey key, float value, boolean b) {
		
		if (settings != null) {
			
			switch (key) {
			
				case APPSTARTCOUNT: settings.c = (int)value; break;
				case SURVIVEPLAYCOUNT: settings.d = (int)value; break;
				case REVERSEPLAYCOUNT: settings.e = (int)value; break;
				case ROUNDPLAYCOUNT: settings.f = (int)value; break;
				// Anti-aliasing group: after any of these three keys, exactly one of u, v and w is
				// true.
				case NOANTIALIASING: settings.u = true; settings.v = false; settings.w = false; break;
				case LOWANTIALIASING: settings.u = false; settings.v = true; settings.w = false; break;
				case HIGHANTIALIASING: settings.u = false; settings.v = false; settings.w = true; break;
				// Theme group: after any of these keys, exactly one of x, y, z and A is true.
				case THEME1: settings.x = true; settings.y = false; settings.z = false; settings.A = false; break;
				case THEME2: settings.x = false; settings.y = true; settings.z = false; settings.A = false; break;
				case THEME3: settings.x = false; settings.y = false; settings.z = true; settings.A = false; break;
				case THEME4: settings.x = false; settings.y = false; settings.z = false; settings.A = true; break;
				case DRAGSENSITIVITY: settings.B = value; break;
				case MUSICVOLUME: settings.C = value; break;
				case EFFECTVOLUME: settings.D = value; break;
				case TRACK1: settings.E = b; break;
				case TRACK2: settings.F = b; break;
				case TRACK3: settings.G = b; break;
				case MUTE: settings.H = b; break;
				case TUTORIALSHOW: settings.k = b; break;
				case VIBRATEON: settings.I = b; break;
				case BLOOMON: settings.N = b; break;
				case FPSHIGH: settings.O = b; break;
				case SHOWTOUCHON: settings.J = b; break;
				// Control-scheme group: after any of these keys, exactly one of K, L and M is
				// true.
				case CONTROLSCHEME1: settings.K = true; settings.L = false; settings.M = false; break;
				case CONTROLSCHEME2: settings.K = false; settings.L = true; settings.M = false; break;
				case CONTROLSCHEME3: settings.K = false; settings.L = false; settings.M = true; break;
				case SURVIVESPEED: settings.aD = b; break;
				case SURVIVEMULTIPLIER: settings.aE = b; break;
				case SURVIVECLONE: settings.aF = b; break;
				case SURVIVEEXPLODE: settings.aG = b; break;
				case SURVIVETUTORIAL: settings.aH = b; break;
				case SURVIVEZENMODE: settings.aI = b; break;
				case LOCKED1SPEED: settings.P = b; break;
				case LOCKED1MULTIPLIER: settings.Q = b; break;
				case LOCKED1CLONE: settings.R = b; break;
				case LOCKED1EXPLODE: settings.S = b; break;
				case LOCKED1ZENMODE: settings.T = b; break;
				case UNLOCK1SPEEDENABLED: settings.U = b; break;
				case UNLOCK1MULTIPLIERENABLED: settings.V = b; break;
				case UNLOCK1CLONEENABLED: settings.W = b; break;
				case UNLOCK1EXPLODEENABLED: settings.X = b; break;
				case UNLOCK1ZENMODEENABLED: settings.Y = b; break;
				case REVERSESPEED: settings.aJ = b; break;
				case REVERSEMULTIPLIER: settings.aK = b; break;
				case REVERSECOLUMN: settings.aL = b; break;
				case REVERSEEXPLODE: settings.aM = b; break;
				case REVERSETUTORIAL: settings.aN = b; break;
				case REVERSEZENMODE: settings.aO = b; break;
				case LOCKED2SPEED: settings.Z = b; break;
				case LOCKED2MULTIPLIER: settings.aa = b; break;
				case LOCKED2COLUMN: settings.ab = b; break;
				case LOCKED2EXPLODE: settings.ac = b; break;
				case LOCKED2ZENMODE: settings.ad = b; break;
				case UNLOCK2SPEEDENABLED: settings.ae = b; break;
				case UNLOCK2MULTIPLIERENABLED: settings.af = b; break;
				case UNLOCK2COLUMNENABLED: settings.ag = b; break;
				case UNLOCK2EXPLODEENABLED: settings.ah = b; break;
				case UNLOCK2ZENMODEENABLED: settings.ai = b; break;
				case ROUNDSPEED: settings.aP = b; break;
				case ROUNDMULTIPLIER: settings.aQ = b; break;
				case ROUNDWHITEOUT: settings.aR = b; break;
				case ROUNDEXPLODE: settings.aS = b; break;
				case ROUNDTUTORIAL: settings.aT = b; break;
				case ROUNDZENMODE: settings.aU = b; break;
				case LOCKED3SPEED: settings.aj = b; break;
				case LOCKED3MULTIPLIER: settings.ak = b; break;
				case LOCKED3WHITEOUT: settings.al = b; break;
				case LOCKED3EXPLODE: settings.am = b; break;
				case LOCKED3ZENMODE: settings.an = b; break;
				case UNLOCK3SPEEDENABLED: settings.ao = b; break;
				case UNLOCK3MULTIPLIERENABLED: settings.ap = b; break;
				case UNLOCK3WHITEOUTENABLED: settings.aq = b; break;
				case UNLOCK3EXPLODEENABLED: settings.ar = b; break;
				case UNLOCK3ZENMODEENABLED: settings.as = b; break;
				case LOCKEDNEXTBLOCK: settings.at = b; break;
				case LOCKEDLIGHTTHEME: settings.au = b; break;
				case LOCKEDDARKTHEME: settings.av = b; break;
				case LOCKEDREVERSEGAME: settings.aw = b; break;
				case LOCKEDANTIGAME: settings.ax = b; break;
				case UNLOCKNEXTBLOCKENABLED: settings.ay = b; break;
				case UNLOCKLIGHTTHEMEENABLED: settings.az = b; break;
				case UNLOCKDARKTHEMEENABLED: settings.aA = b; break;
				case UNLOCKREVERSEGAMEENABLED: settings.aB = b; break;
				case UNLOCKANTIGAMEENABLED: settings.aC = b; break;
				// Achievement keys. Each plain key sets one flag and its GPGS_ counterpart sets a
				// second flag. hasUnpostedAchievements and postUnpostedAchievements treat them as
				// pairs, for example aV with be, bn with bw and bX with ca.
				case SURVIVELOWSCORE: settings.aV = b; break;
				case SURVIVEMIDSCORE: settings.aW = b; break;
				case SURVIVEHIGHSCORE: settings.aX = b; break;
				case SURVIVETENSAMECOLORCOMBO: settings.aY = b; break;
				case SURVIVETWENTYANYCOLORCOMBO: settings.aZ = b; break;
				case SURVIVESIXSEPERATECOMBO: settings.ba = b; break;
				case SURVIVELIVEFIVEMINS: settings.bb = b; break;
				case SURVIVELIVETENMINS: settings.bc = b; break;
				case SURVIVEPLAY50TIMES: settings.bd = b; break;
				case GPGS_SURVIVELOWSCORE: settings.be = b; break;
				case GPGS_SURVIVEMIDSCORE: settings.bf = b; break;
				case GPGS_SURVIVEHIGHSCORE: settings.bg = b; break;
				case GPGS_SURVIVETENSAMECOLORCOMBO: settings.bh = b; break;
				case GPGS_SURVIVETWENTYANYCOLORCOMBO: settings.bi = b; break;
				case GPGS_SURVIVESIXSEPERATECOMBO: settings.bj = b; break;
				case GPGS_SURVIVELIVEFIVEMINS: settings.bk = b; break;
				case GPGS_SURVIVELIVETENMINS: settings.bl = b; break;
				case GPGS_SURVIVEPLAY50TIMES: settings.bm = b; break;
				case REVERSELOWSCORE: settings.bn = b; break;
				case REVERSEMIDSCORE: settings.bo = b; break;
				case REVERSEHIGHSCORE: settings.bp = b; break;
				case REVERSEONEMINCHAINCOMBO: settings.bq = b; break;
				case REVERSETHREEMINCHAINCOMBO: settings.br = b; break;
				case REVERSEFIVEMINCHAINCOMBO: settings.bs = b; break;
				case REVERSELIVEFIVEMINS: settings.bt = b; break;
				case REVERSELIVETENMINS: settings.bu = b; break;
				case REVERSEPLAY50TIMES: settings.bv = b; break;
				case GPGS_REVERSELOWSCORE: settings.bw = b; break;
				case GPGS_REVERSEMIDSCORE: settings.bx = b; break;
				case GPGS_REVERSEHIGHSCORE: settings.by = b; break;
				case GPGS_REVERSEONEMINCHAINCOMBO: settings.bz = b; break;
				case GPGS_REVERSETHREEMINCHAINCOMBO: settings.bA = b; break;
				case GPGS_REVERSEFIVEMINCHAINCOMBO: settings.bB = b; break;
				case GPGS_REVERSELIVEFIVEMINS: settings.bC = b; break;
				case GPGS_REVERSELIVETENMINS: settings.bD = b; break;
				case GPGS_REVERSEPLAY50TIMES: settings.bE = b; break;
				case ROUNDLOWSCORE: settings.bF = b; break;
				case ROUNDMIDSCORE: settings.bG = b; break;
				case ROUNDHIGHSCORE: settings.bH = b; break;
				case ROUNDFIVESAMECOLORRINGSINGAME: settings.bI = b; break;
				case ROUNDNINESAMECOLORRINGSINGAME: settings.bJ = b; break;
				case ROUNDNINESCORINGRINGSINBANK: settings.bK = b; break;
				case ROUNDLIVEFIVEMINS: settings.bL = b; break;
				case ROUNDLIVETENMINS: settings.bM = b; break;
				case ROUNDPLAY50TIMES: settings.bN = b; break;
				case GPGS_ROUNDLOWSCORE: settings.bO = b; break;
				case GPGS_ROUNDMIDSCORE: settings.bP = b; break;
				case GPGS_ROUNDHIGHSCORE: settings.bQ = b; break;
				case GPGS_ROUNDFIVESAMECOLORRINGSINGAME: settings.bR = b; break;
				case GPGS_ROUNDNINESAMECOLORRINGSINGAME: settings.bS = b; break;
				case GPGS_ROUNDNINESCORINGRINGSINBANK: settings.bT = b; break;
				case GPGS_ROUNDLIVEFIVEMINS: settings.bU = b; break;
				case GPGS_ROUNDLIVETENMINS: settings.bV = b; break;
				case GPGS_ROUNDPLAY50TIMES: settings.bW = b; break;
				case ALLMODEZENBEGINNER: settings.bX = b; break;
				case ALLMODEZENINTERMEDIATE: settings.bY = b; break;
				case ALLMODEZENADVANCE: settings.bZ = b; break;
				case GPGS_ALLMODEZENBEGINNER: settings.ca = b; break;
				case GPGS_ALLMODEZENINTERMEDIATE: settings.cb = b; break;
				case GPGS_ALLMODEZENADVANCE: settings.cc = b; break;
			}
			
			// Runs after every key so the change reaches bin/s.json at once. saveLocal also
			// re-puts settings into the map, so even a replaced settings object is what gets
			// saved.
			saveLocal();
		}
	}
	
	/**
	 * Uses settings.a when it is non-empty. Otherwise, or when settings is null, it sets the
	 * built-in fallback name.
	 */
	public void applyLastUsername(UsernameInputListener input) {
		
		if ((settings != null) && (!settings.a.equals(""))) {
			
			input.setUsername(settings.a);
		}
		else {
			
			input.setUsername("Enso");
		}
	}
	
	/**
	 * When asked, stamps localSave's b with cloudTimestamp; the next resolveSnapshot compares the
	 * cloud b against this value. The file is written either way.
	 */
	public void saveWithNewCloudTimestamp(boolean newtimestampneeded) {
		
		if (localSave != null) {
			
			if (newtimestampneeded) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).b = getCloudTimestamp();
			}
			
			saveLocal();
			
			Gdx.app.error("SaveLocalWithNewCloudTimeStamp: ", "new cloud save timestamp added to local save successfully");
		}
	}
	
	/**
	 * Reverses getSaveDataMergedByte (bytes to text, Base64 decode, JSON parse) and decides what
	 * mergeSave should hold. A snapshot whose b is later than local is merged into a fresh copy of
	 * local, then saveSnapshot(true) is called. An equal or older snapshot, or empty or null
	 * bytes, leaves a plain copy of local and calls saveSnapshot(false). A decode or parse failure
	 * returns without calling saveSnapshot.
	 */
	public void resolveSnapshot(byte[] loadedCloudSaveData) {
		
		if ((loadedCloudSaveData != null) && (loadedCloudSaveData.length > 0)) {
			
			Gdx.app.error("resolveSnapshot: ", "data[] size is: "+loadedCloudSaveData.length);
			
			
			String datastr = new String("");
			
			try {
				
				// decodeString throws IllegalArgumentException on text that is not valid Base64.
				// That case ends the method before any merge is attempted.
				datastr = Base64Coder.decodeString(new String(loadedCloudSaveData));

			}
			catch (java.lang.IllegalArgumentException e) {
				
				Gdx.app.error("resolveSnapshot: ", "Base64Coder.decodeString unsuccessful");
				return;
			}
			
			Save snapshotsave = null;
			
			try {

				// Parses into a temporary Save, so localSave and mergeSave stay untouched if
				// parsing fails.
				snapshotsave = json.fromJson(Save.class, datastr);
			}
			catch (SerializationException ex) {

				Gdx.app.error("resolveSnapshot: ", "json.fromJson unsuccessful");
				return;
			}
			
			Gdx.app.error("resolveSnapshot: ", "converted cloud data to temp variable(snapshotsave) successfully");
			
			if (snapshotsave != null) {
				
				printSave(snapshotsave, "SnapshotfromCloudData");
			}
			
			// perform merging of local save and snapshotsave
			if ((localSave != null) && (snapshotsave != null) && (mergeSave != null)) {
				
				// Example: cloud b 1000 against local b 900 takes the merge path. 900 against 900,
				// or 0 against 0 when neither side was ever stamped, takes the copy path.
				if (((SettingsData)snapshotsave.data.get("settingsinfo_1")).b > ((SettingsData)localSave.data.get("settingsinfo_1")).b) {
					
					cloneSaveToMerge();
					// mergeSaveIntoMerged copies the snapshot's b into mergeSave, so the restamp
					// on the next line must follow it.
					mergeSaveIntoMerged(snapshotsave);
					((SettingsData)mergeSave.data.get("settingsinfo_1")).b = getCloudTimestamp();
					printSave(mergeSave, "MergedCloudData");
					
					// true is passed only on this path, after mergeSave has absorbed the newer
					// cloud data.
					services.saveSnapshot(true);
				}
				else {
					
					cloneSaveToMerge();
					((SettingsData)mergeSave.data.get("settingsinfo_1")).b = getCloudTimestamp();
					printSave(mergeSave, "NoMergeSaveData-Same");
					
					services.saveSnapshot(false);
				}
			}
		}
		else {
			
			Gdx.app.error("resolveSnapshot", "No save data found in cloud/file");
			
			// No snapshot data was given, so the candidate is simply the local state, stamped with
			// cloudTimestamp.
			cloneSaveToMerge();
			((SettingsData)mergeSave.data.get("settingsinfo_1")).b = getCloudTimestamp();
			printSave(mergeSave, "NoMergeSaveData-New");
			
			services.saveSnapshot(false);
		}
	}
	
	/**
	 * Returns the flag only for achievement keys. Any other key, or a null settings, yields false.
	 */
	public boolean getSetting(SaveKey key) {
		
		boolean value = false;
		
		if (settings != null) {
			
			switch (key) {
			
				case SURVIVELOWSCORE: value = settings.aV; break;
				case SURVIVEMIDSCORE: value = settings.aW; break;
				case SURVIVEHIGHSCORE: value = settings.aX; break;
				case SURVIVETENSAMECOLORCOMBO: value = settings.aY; break;
				case SURVIVETWENTYANYCOLORCOMBO: value = settings.aZ; break;
				case SURVIVESIXSEPERATECOMBO: value = settings.ba; break;
				case SURVIVELIVEFIVEMINS: value = settings.bb; break;
				case SURVIVELIVETENMINS: value = settings.bc; break;
				case SURVIVEPLAY50TIMES: value = settings.bd; break;
				case GPGS_SURVIVELOWSCORE: value = settings.be; break;
				case GPGS_SURVIVEMIDSCORE: value = settings.bf; break;
				case GPGS_SURVIVEHIGHSCORE: value = settings.bg; break;
				case GPGS_SURVIVETENSAMECOLORCOMBO: value = settings.bh; break;
				case GPGS_SURVIVETWENTYANYCOLORCOMBO: value = settings.bi; break;
				case GPGS_SURVIVESIXSEPERATECOMBO: value = settings.bj; break;
				case GPGS_SURVIVELIVEFIVEMINS: value = settings.bk; break;
				case GPGS_SURVIVELIVETENMINS: value = settings.bl; break;
				case GPGS_SURVIVEPLAY50TIMES: value = settings.bm; break;
				case REVERSELOWSCORE: value = settings.bn; break;
				case REVERSEMIDSCORE: value = settings.bo; break;
				case REVERSEHIGHSCORE: value = settings.bp; break;
				case REVERSEONEMINCHAINCOMBO: value = settings.bq; break;
				case REVERSETHREEMINCHAINCOMBO: value = settings.br; break;
				case REVERSEFIVEMINCHAINCOMBO: value = settings.bs; break;
				case REVERSELIVEFIVEMINS: value = settings.bt; break;
				case REVERSELIVETENMINS: value = settings.bu; break;
				case REVERSEPLAY50TIMES: value = settings.bv; break;
				case GPGS_REVERSELOWSCORE: value = settings.bw; break;
				case GPGS_REVERSEMIDSCORE: value = settings.bx; break;
				case GPGS_REVERSEHIGHSCORE: value = settings.by; break;
				case GPGS_REVERSEONEMINCHAINCOMBO: value = settings.bz; break;
				case GPGS_REVERSETHREEMINCHAINCOMBO: value = settings.bA; break;
				case GPGS_REVERSEFIVEMINCHAINCOMBO: value = settings.bB; break;
				case GPGS_REVERSELIVEFIVEMINS: value = settings.bC; break;
				case GPGS_REVERSELIVETENMINS: value = settings.bD; break;
				case GPGS_REVERSEPLAY50TIMES: value = settings.bE; break;
				case ROUNDLOWSCORE: value = settings.bF; break;
				case ROUNDMIDSCORE: value = settings.bG; break;
				case ROUNDHIGHSCORE: value = settings.bH; break;
				case ROUNDFIVESAMECOLORRINGSINGAME: value = settings.bI; break;
				case ROUNDNINESAMECOLORRINGSINGAME: value = settings.bJ; break;
				case ROUNDNINESCORINGRINGSINBANK: value = settings.bK; break;
				case ROUNDLIVEFIVEMINS: value = settings.bL; break;
				case ROUNDLIVETENMINS: value = settings.bM; break;
				case ROUNDPLAY50TIMES: value = settings.bN; break;
				case GPGS_ROUNDLOWSCORE: value = settings.bO; break;
				case GPGS_ROUNDMIDSCORE: value = settings.bP; break;
				case GPGS_ROUNDHIGHSCORE: value = settings.bQ; break;
				case GPGS_ROUNDFIVESAMECOLORRINGSINGAME: value = settings.bR; break;
				case GPGS_ROUNDNINESAMECOLORRINGSINGAME: value = settings.bS; break;
				case GPGS_ROUNDNINESCORINGRINGSINBANK: value = settings.bT; break;
				case GPGS_ROUNDLIVEFIVEMINS: value = settings.bU; break;
				case GPGS_ROUNDLIVETENMINS: value = settings.bV; break;
				case GPGS_ROUNDPLAY50TIMES: value = settings.bW; break;
				case ALLMODEZENBEGINNER: value = settings.bX; break;
				case ALLMODEZENINTERMEDIATE: value = settings.bY; break;
				case ALLMODEZENADVANCE: value = settings.bZ; break;
				case GPGS_ALLMODEZENBEGINNER: value = settings.ca; break;
				case GPGS_ALLMODEZENINTERMEDIATE: value = settings.cb; break;
				case GPGS_ALLMODEZENADVANCE: value = settings.cc; break;
			}
			
		}
		
		return value;
	}
	
	/**
	 * Stores i and saves. checkRmStateForExitSinceMessage later tests whether c minus this value
	 * exceeds 25.
	 */
	public void setRmStateAppCount(int appcount) {
		
		if (localSave != null) {

			((SettingsData)localSave.data.get("settingsinfo_1")).i = appcount;
		}
		
		saveLocal();
		
		Gdx.app.error("SetrmstateappcountinSave: ", String.valueOf(appcount));
	}
	
	/**
	 * Returns true only when bin/m.json existed and delete ran without throwing
	 * GdxRuntimeException. A missing file returns false, and resolveMergedFileToSave passes that
	 * on when no merge file was expected.
	 */
	public boolean deleteLocalMergeFile() {
		
		boolean isdel = false;
		
		Gdx.app.error("local storage avaliable: ", String.valueOf(Gdx.files.isLocalStorageAvailable()));
		Gdx.app.error("local storage path: ", String.valueOf(Gdx.files.getLocalStoragePath()));
		
		if (Gdx.files.isLocalStorageAvailable()) {
			
			localMergeFile = Gdx.files.local("bin/m.json");
			
			if (localMergeFile != null) {
				
				if (localMergeFile.exists()) {
					
					try {

						localMergeFile.delete();
					}
					catch (GdxRuntimeException e) {
						
						Gdx.app.error("local merge file delete: ", "Failed - " + e);
						
						return isdel;
					}

					Gdx.app.error("local merge file delete: ", "Successfully");
					
					isdel = true;
				}
			}
			else {
				
				Gdx.app.error("local merge file delete: ", "Failed");
			}
		}
		
		return isdel;
	}
	
	/**
	 * With mergefileexists true, it loads bin/m.json into mergeSave, folds it into localSave,
	 * writes bin/s.json and deletes the merge file. It returns true only if both the write and the
	 * delete succeed, and a failed load leaves the file and returns false. With false, it only
	 * tries the delete, so no file present means false.
	 */
	public boolean resolveMergedFileToSave(boolean mergefileexists) {
		
		boolean successcomplete = false;
		
		if (mergefileexists) { // Merge merged file to save variable
			
			if (loadLocalMerge()) {
				
				printSave(mergeSave, "mergedfileloaded");
				
				if (mergeMergeFileToSave()) {
					
					// saveLocalAfterMerge writes localSave.data exactly as merged, without the
					// sort and putSavesIntoMap steps that saveLocal performs.
					boolean successmergesave = saveLocalAfterMerge();
					// Runs whatever the write returned; the two results are combined below.
					boolean successdeletemergefile = deleteLocalMergeFile();
					
					printSave(localSave, "mergedfiletosave");
					
					if (successmergesave && successdeletemergefile) {
						
						Gdx.app.error("ResolveMergedFiletoSave: ", "merge file merged with save data/file successfully");
						
						successcomplete = true;
					}
					else {
						
						Gdx.app.error("ResolveMergedFiletoSave: ", "merge file merged with save data/file process failed");
					}
				}
			}
		}
		else {
			
			successcomplete = deleteLocalMergeFile();
		}
		
		return successcomplete;
	}
	
	/**
	 * Creates the handle only while it is null. Repeated calls from saveLocal and the loaders
	 * therefore reuse one handle, including one set by deleteLocalSaveFile.
	 */
	public void initLocalSaveHandle() {
		
		Gdx.app.error("local storage avaliable: ", String.valueOf(Gdx.files.isLocalStorageAvailable()));
		Gdx.app.error("local storage path: ", String.valueOf(Gdx.files.getLocalStoragePath()));
		
		if ((Gdx.files.isLocalStorageAvailable()) && (localSaveFile == null)) {
			
			localSaveFile = Gdx.files.local("bin/s.json");
			
			if (localSaveFile != null) {
				
				Gdx.app.error("local file handle init: ", "Successfully");
			}
			else {
				
				Gdx.app.error("local file handle init: ", "Failed");
			}
		}
	}
	
	/**
	 * Stores j and saves. checkRmStateForOverSecond later measures the current d + e + f total
	 * minus this value.
	 */
	public void setRmTotalPlayCount(int totalplaycount) {
		
		if (localSave != null) {

			((SettingsData)localSave.data.get("settingsinfo_1")).j = totalplaycount;
		}
		
		saveLocal();
		
		Gdx.app.error("SetrmtotalplaycountinSave: ", String.valueOf(totalplaycount));
	}
	
	/**
	 * Same lazy, create-once handle logic for bin/m.json.
	 */
	public void initLocalMergeHandle() {
		
		Gdx.app.error("local storage avaliable: ", String.valueOf(Gdx.files.isLocalStorageAvailable()));
		Gdx.app.error("local storage path: ", String.valueOf(Gdx.files.getLocalStoragePath()));

		if ((Gdx.files.isLocalStorageAvailable()) && (localMergeFile == null)) {
			
			localMergeFile = Gdx.files.local("bin/m.json");
			
			if (localMergeFile != null) {
				
				Gdx.app.error("local merge file handle init: ", "Successfully");
			}
			else {
				
				Gdx.app.error("local merge file handle init: ", "Failed");
			}
		}
	}
	
	/**
	 * Order matters. sortAndTrimScores works on the fields, then putSavesIntoMap stores those
	 * fields under the four keys, and only then is localSave serialized, so a replaced field
	 * object is still written. The JSON text is Base64-encoded and overwrites the file (append
	 * false). Either failure logs and returns before writing; with no local storage nothing
	 * happens.
	 */
	public void saveLocal() {
		
		initLocalSaveHandle();
		
		if (Gdx.files.isLocalStorageAvailable()) {

			if (localSaveFile != null) {
				
				sortAndTrimScores();
				
				putSavesIntoMap();

				String text = new String("");

				try {
					text = json.prettyPrint(localSave);
				} catch (SerializationException ex) {

					Gdx.app.error("local file not toJson: ", "Unable to save file");
					return;
				}

				try {
					localSaveFile.writeString(Base64Coder.encodeString(text), false);

				} catch (java.lang.IllegalArgumentException e) {

					Gdx.app.error("local file not encoded: ", "Unable to save file");
					return;
				}

				Gdx.app.error("local file saved: ", "successfully finished saving");
			}
		}
	}
	
	/**
	 * Like saveLocal, but it reports success as a boolean and skips sorting and re-putting the
	 * fields.
	 */
	public boolean saveLocalAfterMerge() {
		
		boolean iscomplete = false;
		
		initLocalSaveHandle();
		
		if (Gdx.files.isLocalStorageAvailable()) {

			if (localSaveFile != null) {

				String text = new String("");

				try {
					text = json.prettyPrint(localSave);
				} catch (SerializationException ex) {

					Gdx.app.error("local file not toJson: ", "Unable to save file");
					
					return iscomplete;
				}

				try {
					localSaveFile.writeString(Base64Coder.encodeString(text), false);

				} catch (java.lang.IllegalArgumentException e) {

					Gdx.app.error("local file not encoded: ", "Unable to save file");
					
					return iscomplete;
				}

				Gdx.app.error("local file saved after merge: ", "successfully finished saving");
				
				iscomplete = true;
			}
		}
		
		return iscomplete;
	}
	
	/**
	 * Writes mergeSave to bin/m.json with the same JSON and Base64 steps. Nothing happens when
	 * mergeSave is null or storage is unavailable.
	 */
	public void saveLocalMerge() {
		
		initLocalMergeHandle();
		
		if (Gdx.files.isLocalStorageAvailable()) {
			
			if ((localMergeFile != null) && (mergeSave != null)) {

				String text = new String("");

				try {
					text = json.prettyPrint(mergeSave);
				} catch (SerializationException ex) {

					Gdx.app.error("local merge file not toJson: ", "Unable to save file");
					return;
				}

				try {
					localMergeFile.writeString(Base64Coder.encodeString(text), false);

				} catch (java.lang.IllegalArgumentException e) {

					Gdx.app.error("local merge file not encoded: ", "Unable to save file");
					return;
				}

				Gdx.app.error("local merge file saved: ", "successfully finished saving");
			}
		}
	}
	
	/**
	 * Reads bin/s.json, decodes it and parses it into a new Save that replaces localSave, then
	 * rebinds the four fields and sorts and trims them. Decode and parse failures return false
	 * with localSave unchanged. A NullPointerException while rebinding or probing returns false
	 * after localSave has already been replaced.
	 */
	public boolean loadLocalSave() {
		
		boolean isloaded = false;
		
		initLocalSaveHandle();
		
		// Existence is checked by path, separately from whether the handle was created.
		if (Gdx.files.isLocalStorageAvailable() && (Gdx.files.local("bin/s.json").exists())) {
			
			if (localSaveFile != null) {

				String text = new String("");

				try {
					text = Base64Coder.decodeString(localSaveFile.readString());

				} catch (java.lang.IllegalArgumentException e) {

					Gdx.app.error("local file not decoded: ", "deleted");
					
					return isloaded;
				}

				try {
					localSave = json.fromJson(Save.class, text);
				} catch (SerializationException ex) {

					Gdx.app.error("local file not fromJson: ", "deleted");
					
					return isloaded;
				}
				
				try {

					// Rebinding happens first, so the probe below runs against the same objects
					// the fields now hold.
					getSavesFromMap();

					{
						// These reads only touch each part of the loaded structure. A null entries
						// array raises NullPointerException, which the catch below turns into a
						// false result.
						if (((EntryList)localSave.data.get("survivalinfo_1")) != null) {

							if (((EntryList)localSave.data.get("survivalinfo_1")).entries.size > 0) {
								
								String name = ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).playerName;
							}
						}

						if (((EntryList)localSave.data.get("dropinfo_1")) != null) {

							if (((EntryList)localSave.data.get("dropinfo_1")).entries.size > 0) {
								
								String name = ((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).playerName;
							}
						}
						if (((EntryList)localSave.data.get("roundinfo_1")) != null) {

							if (((EntryList)localSave.data.get("roundinfo_1")).entries.size > 0) {
								
								String name = ((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).playerName;
							}
						}
						if (((SettingsData)localSave.data.get("settingsinfo_1")) != null) {

							String name = ((SettingsData)localSave.data.get("settingsinfo_1")).a;
						}
					}
					
				} catch (java.lang.NullPointerException e) {

					Gdx.app.error("local file save variable still corrupted: ", "deleted");
					
					return isloaded;
				}

				Gdx.app.error("local file loaded: ", "successfully finished loading");
				
				// Sorting after a successful load leaves each list ordered and at most
				// maxScoreCount long, whatever state the file held.
				sortAndTrimScores();
				
				isloaded = true;
			}
		}
		
		return isloaded;
	}
	
	/**
	 * Same decode, parse and probe sequence for bin/m.json into mergeSave. The fields are not
	 * rebound, since they belong to localSave, and nothing is sorted.
	 */
	public boolean loadLocalMerge() {
		
		boolean isloaded = false;

		initLocalMergeHandle();
		

		if (Gdx.files.isLocalStorageAvailable()) {

			// The path check comes first, so a valid handle with no file behind it logs not found
			// and returns false.
			if ((Gdx.files.local("bin/m.json").exists()) && (localMergeFile != null)) {


				String text = new String("");

				try {
					text = Base64Coder.decodeString(localMergeFile.readString());

				} catch (java.lang.IllegalArgumentException e) {

					Gdx.app.error("local merge file not decoded: ", "deleted");
					
					return isloaded;
				}

				try {
					mergeSave = json.fromJson(Save.class, text);
				} catch (SerializationException ex) {

					Gdx.app.error("local merge file not fromJson: ", "deleted");
					
					return isloaded;
				}

				try {

					if (((EntryList)mergeSave.data.get("survivalinfo_1")) != null) {

						if (((EntryList)mergeSave.data.get("survivalinfo_1")).entries.size > 0) {
							
							String name = ((EntryList)mergeSave.data.get("survivalinfo_1")).entries.get(0).playerName;
						}
					}

					if (((EntryList)mergeSave.data.get("dropinfo_1")) != null) {

						if (((EntryList)mergeSave.data.get("dropinfo_1")).entries.size > 0) {
							
							String name = ((EntryList)mergeSave.data.get("dropinfo_1")).entries.get(0).playerName;
						}
					}
					if (((EntryList)mergeSave.data.get("roundinfo_1")) != null) {

						if (((EntryList)mergeSave.data.get("roundinfo_1")).entries.size > 0) {
							
							String name = ((EntryList)mergeSave.data.get("roundinfo_1")).entries.get(0).playerName;
						}
					}
					if (((SettingsData)mergeSave.data.get("settingsinfo_1")) != null) {

						String name = ((SettingsData)mergeSave.data.get("settingsinfo_1")).a;
					}

				} catch (java.lang.NullPointerException e) {

					Gdx.app.error("local merge file save variable still corrupted: ", "deleted");
					
					return isloaded;
				}

				Gdx.app.error("local merge file loaded: ", "successfully finished loading");

				isloaded = true;
			
			}
			else {

				Gdx.app.error("LoadDataFromLocalMerge: ", "Merge file not found!");
			}
		}
		
		return isloaded;
	}
	
	/**
	 * With no bin/s.json, saveLocal writes the current defaults. With a file, a failed load resets
	 * the four fields to fresh defaults and puts them into localSave. That reset reaches disk only
	 * with the next save.
	 */
	public void createOrLoadSave() {
		
		initLocalSaveHandle();
		
		if (Gdx.files.isLocalStorageAvailable()) {

			if ((!Gdx.files.local("bin/s.json").exists()) && (localSaveFile != null)) {

				Gdx.app.error("CreateSavefileIfNotExistElseLoadSave: ", "Save file created!");
				saveLocal();
			}
			else  if ((Gdx.files.local("bin/s.json").exists()) && (localSaveFile != null)){

				if (!loadLocalSave()) {

					survivalScores = new EntryList();
					dropScores = new EntryList();
					roundScores = new EntryList();
					settings = new SettingsData();
					
					putSavesIntoMap();
					
					Gdx.app.error("CreateSavefileIfNotExistElseLoadSave: ", "Save file NOT loaded!, save set to defaults!");
				}

				Gdx.app.error("CreateSavefileIfNotExistElseLoadSave: ", "Save file loaded!");
			}
		}
	}
	
	/**
	 * Stores each non-null field under its key, replacing whatever object the key held. Afterwards
	 * the map and the fields refer to the same instances.
	 */
	public void putSavesIntoMap() {
		
		if (localSave != null) {
			
			if (survivalScores != null) {
				
				localSave.data.put("survivalinfo_1", survivalScores);
			}
			if (dropScores != null) {
				
				localSave.data.put("dropinfo_1", dropScores);
			}
			if (roundScores != null) {
				
				localSave.data.put("roundinfo_1", roundScores);
			}
			if (settings != null) {
				
				localSave.data.put("settingsinfo_1", settings);
			}
		}
	}
	
	/**
	 * Inverse of putSavesIntoMap. A field is refreshed only if it is currently non-null, and a
	 * missing key yields a new empty object. That object is not put into the map here, so until
	 * putSavesIntoMap runs, as saveLocal does, code reading localSave.data still finds the key
	 * absent.
	 */
	public void getSavesFromMap() {
		
		if (localSave != null) {
			
			if (survivalScores != null) {
				survivalScores = null;
				survivalScores = (EntryList) localSave.data.get("survivalinfo_1");
				
				if (survivalScores == null) {
					
					survivalScores = new EntryList();
				}
			}
			if (dropScores != null) {
				dropScores = null;
				dropScores = (EntryList) localSave.data.get("dropinfo_1");
				
				if (dropScores == null) {
					
					dropScores = new EntryList();
				}
			}
			if (roundScores != null) {
				roundScores = null;
				roundScores = (EntryList) localSave.data.get("roundinfo_1");
				
				if (roundScores == null) {
					
					roundScores = new EntryList();
				}
			}
			if (settings != null) {
				settings = null;
				settings = (SettingsData) localSave.data.get("settingsinfo_1");
				
				if (settings == null) {
					
					settings = new SettingsData();
				}
			}
		}
	}
	
	/**
	 * Sets g to a random integer from 25 to 30 inclusive and saves. checkFvStateOk turns true once
	 * decrementFvState has been called that many times.
	 */
	public void resetFvState() {
		
		if (localSave != null) {
			
			((SettingsData)localSave.data.get("settingsinfo_1")).g = MathUtils.random(25, 30);
		
			saveLocal();
			
			Gdx.app.error("resetandSavefvState: ", "fvstate updated to NEW value and save to local successfully");
			Gdx.app.error("resetandSavefvState: ", "fvstate="+((SettingsData)localSave.data.get("settingsinfo_1")).g);
		}
	}
	
	/**
	 * Lowers g by one only while it is positive, so it stops at 0 and a value of -1 is kept. The
	 * file is written even when g did not change.
	 */
	public void decrementFvState() {
		
		if (localSave != null) {
			
			if (((SettingsData)localSave.data.get("settingsinfo_1")).g > 0) {
				
				((SettingsData)localSave.data.get("settingsinfo_1")).g = ((SettingsData)localSave.data.get("settingsinfo_1")).g - 1;
			}
		
			saveLocal();
			
			Gdx.app.error("decrementandSavefvState: ", "fvstate DECREMENTED value and save to local successfully");
			Gdx.app.error("decrementandSavefvState: ", "fvstate="+((SettingsData)localSave.data.get("settingsinfo_1")).g);
		}
	}
	
	/**
	 * Scans 30 pairs of flags and returns true at the first pair whose first flag is set and whose
	 * second is not. Each pair is the field setSetting writes for a plain achievement key together
	 * with the one for its GPGS_ counterpart. Only the first pair of each mode group logs before
	 * returning.
	 */
	public boolean hasUnpostedAchievements() {
		
		if (localSave != null) {
			
			Gdx.app.log("checkUnpostedAchievements: ", "Following ACHIEVEMENTS NOT submitted to gpgs yet:");
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aV) && (!((SettingsData)localSave.data.get("settingsinfo_1")).be)) {
				
				Gdx.app.log("checkUnpostedAchievements: ", "gpgs_ac_survive_lowscorefalse");

				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aW) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bf)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aX) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bg)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aY) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bh)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aZ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bi)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).ba) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bj)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bb) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bk)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bc) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bl)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bd) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bm)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bn) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bw)) {
				
				Gdx.app.log("checkUnpostedAchievements: ", "gpgs_ac_reverse_lowscorefalse");

				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bo) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bx)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bp) && (!((SettingsData)localSave.data.get("settingsinfo_1")).by)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bq) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bz)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).br) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bA)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bs) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bB)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bt) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bC)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bu) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bD)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bv) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bE)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bF) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bO)) {
				
				Gdx.app.log("checkUnpostedAchievements: ", "gpgs_ac_round_lowscorefalse");

				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bG) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bP)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bH) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bQ)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bI) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bR)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bJ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bS)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bK) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bT)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bL) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bU)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bM) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bV)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bN) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bW)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bX) && (!((SettingsData)localSave.data.get("settingsinfo_1")).ca)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bY) && (!((SettingsData)localSave.data.get("settingsinfo_1")).cb)) {
				
				return true;
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bZ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).cc)) {
				
				return true;
			}
		}
		
		return false;
		
	}
	
	/**
	 * Walks the same 30 pairs. For each pending pair it calls services.unlockAchievements with
	 * that pair's id string and sets the second flag only when the call returns true, so a refused
	 * call leaves the pair pending for the next attempt. Every pair is tried in one pass, and the
	 * file is written once, only if at least one call succeeded.
	 */
	public void postUnpostedAchievements() {
		
		if (localSave != null) {
			
			boolean success = false;
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aV) && (!((SettingsData)localSave.data.get("settingsinfo_1")).be)) {
				
				if (services.unlockAchievements("s_lowscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).be = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aW) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bf)) {
				
				if (services.unlockAchievements("s_midscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bf = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aX) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bg)) {
				
				if (services.unlockAchievements("s_highscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bg = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aY) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bh)) {
				
				if (services.unlockAchievements("s_tenonecolorcombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bh = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).aZ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bi)) {
				
				if (services.unlockAchievements("s_twentyanycolorcombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bi = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).ba) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bj)) {
				
				if (services.unlockAchievements("s_sixcolorcombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bj = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bb) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bk)) {
				
				if (services.unlockAchievements("s_livefivemins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bk = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bc) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bl)) {
				
				if (services.unlockAchievements("s_livetenmins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bl = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bd) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bm)) {
				
				if (services.unlockAchievements("s_play50times")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bm = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bn) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bw)) {
				
				if (services.unlockAchievements("d_lowscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bw = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bo) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bx)) {
				
				if (services.unlockAchievements("d_midscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bx = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bp) && (!((SettingsData)localSave.data.get("settingsinfo_1")).by)) {
				
				if (services.unlockAchievements("d_highscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).by = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bq) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bz)) {
				
				if (services.unlockAchievements("d_oneminchaincombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bz = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).br) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bA)) {
				
				if (services.unlockAchievements("d_threeminchaincombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bA = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bs) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bB)) {
				
				if (services.unlockAchievements("d_fiveminchaincombo")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bB = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bt) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bC)) {
				
				if (services.unlockAchievements("d_livefivemins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bC = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bu) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bD)) {
				
				if (services.unlockAchievements("d_livetenmins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bD = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bv) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bE)) {
				
				if (services.unlockAchievements("d_play50times")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bE = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bF) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bO)) {
				
				if (services.unlockAchievements("r_lowscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bO = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bG) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bP)) {
				
				if (services.unlockAchievements("r_midscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bP = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bH) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bQ)) {
				
				if (services.unlockAchievements("r_highscore")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bQ = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bI) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bR)) {
				
				if (services.unlockAchievements("r_fivesamecoloringsingame")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bR = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bJ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bS)) {
				
				if (services.unlockAchievements("r_ninesamecoloringsingame")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bS = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bK) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bT)) {
				
				if (services.unlockAchievements("r_ninescoringringsinbank")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bT = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bL) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bU)) {
				
				if (services.unlockAchievements("r_livefivemins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bU = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bM) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bV)) {
				
				if (services.unlockAchievements("r_livetenmins")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bV = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bN) && (!((SettingsData)localSave.data.get("settingsinfo_1")).bW)) {
				
				if (services.unlockAchievements("r_play50times")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).bW = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bX) && (!((SettingsData)localSave.data.get("settingsinfo_1")).ca)) {
				
				if (services.unlockAchievements("a_zenbeginner")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).ca = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bY) && (!((SettingsData)localSave.data.get("settingsinfo_1")).cb)) {
				
				if (services.unlockAchievements("a_zenintermediate")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).cb = true;
					success = true;
				}
			}
			
			if ((((SettingsData)localSave.data.get("settingsinfo_1")).bZ) && (!((SettingsData)localSave.data.get("settingsinfo_1")).cc)) {
				
				if (services.unlockAchievements("a_zenadvance")) {
					
					((SettingsData)localSave.data.get("settingsinfo_1")).cc = true;
					success = true;
				}
			}
			
			if (success) {
				
				saveLocal();
			}
		}
	}
	
	/**
	 * Looks only at index 0 of each list, so only that entry's uploaded flag counts. Returns true
	 * for the first list whose entry 0 is not uploaded; empty lists are skipped.
	 */
	public boolean hasUnpostedLeaderboardScores() {
		
		if (localSave != null) {
			
			if ((((EntryList)localSave.data.get("survivalinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).uploaded)) {

				Gdx.app.log("checkUnpostedLeaderboardScores: ", "Following SURVIVAL high score NOT submitted to leaderboards yet:");
				Gdx.app.log("checkUnpostedLeaderboardScores: ",
						((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).rank + ", "
						+ ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).playerName + ", "
						+ String.valueOf(((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).uploaded));

				return true;

			}

			if ((((EntryList)localSave.data.get("dropinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).uploaded)) {

				Gdx.app.log("checkUnpostedLeaderboardScores: ", "Following DROP high score NOT submitted to leaderboards yet:");
				Gdx.app.log("checkUnpostedLeaderboardScores: ",
						((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).rank + ", "
						+ ((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).playerName + ", "
						+ String.valueOf(((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).uploaded));

				return true;

			}

			if ((((EntryList)localSave.data.get("roundinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).uploaded)) {

				Gdx.app.log("checkUnpostedLeaderboardScores: ", "Following ROUND high score NOT submitted to leaderboards yet:");
				Gdx.app.log("checkUnpostedLeaderboardScores: ",
						((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).rank + ", "
						+ ((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).playerName + ", "
						+ String.valueOf(((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).uploaded));

				return true;

			}
		}
		
		return false;
	}
	
	/**
	 * Submits the rank of entry 0 from each list to its named leaderboard. The entry is marked
	 * uploaded only when submitLeaderboardScore returns true. The file is saved once, only if at
	 * least one submission succeeded.
	 */
	public void submitUnpostedLeaderboardScores() {
		
		if (localSave != null) {
			
			boolean success = false;

			if ((((EntryList)localSave.data.get("survivalinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).uploaded)) {

				if (services.submitLeaderboardScore("survivalleaderboard", ((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).rank, null)) {

					((EntryList)localSave.data.get("survivalinfo_1")).entries.get(0).uploaded = true;
					success = true;
				}
			}

			if ((((EntryList)localSave.data.get("dropinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).uploaded)) {

				if (services.submitLeaderboardScore("dropleaderboard", ((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).rank, null)) {

					((EntryList)localSave.data.get("dropinfo_1")).entries.get(0).uploaded = true;
					success = true;
				}
			}

			if ((((EntryList)localSave.data.get("roundinfo_1")).entries.size > 0) && (!((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).uploaded)) {

				if (services.submitLeaderboardScore("roundleaderboard", ((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).rank, null)) {

					((EntryList)localSave.data.get("roundinfo_1")).entries.get(0).uploaded = true;
					success = true;
				}
			}
			
			if (success) {
				
				saveLocal();
			}
		}
	}
	
	/**
	 * Works on the fields, which are the same objects as the map values, so trimming here also
	 * trims what saveLocal serializes. removeRange includes its end index, so 22 entries lose
	 * indices 20 and 21.
	 */
	public void sortAndTrimScores() {
		
		if (survivalScores != null) {
			
			survivalScores.entries.sort();
			
			if (survivalScores.entries.size > maxScoreCount) {

				survivalScores.entries.removeRange(maxScoreCount, (survivalScores.entries.size - 1));
			}
		}
		
		if (dropScores != null) {
			
			dropScores.entries.sort();
			
			if (dropScores.entries.size > maxScoreCount) {

				dropScores.entries.removeRange(maxScoreCount, (dropScores.entries.size - 1));
			}
		}
		
		if (roundScores != null) {
			
			roundScores.entries.sort();
			
			if (roundScores.entries.size > maxScoreCount) {

				roundScores.entries.removeRange(maxScoreCount, (roundScores.entries.size - 1));
			}
		}
	}
	
	/**
	 * Raises c by one in memory only. The constructor calls it once per instance, and the next
	 * saveLocal writes the value.
	 */
	public void incrementAppStartCount() {
		
		if (settings != null) {
			
			settings.c = settings.c+1;
		}
	}
	
	/**
	 * Returns the live list shared with localSave.data. A caller's changes to it are written by
	 * the next saveLocal.
	 */
	public EntryList getSurvivalScores() {
		
		return survivalScores;
	}
	
	public EntryList getDropScores() {
		
		return dropScores;
	}
	
	public EntryList getRoundScores() {
		
		return roundScores;
	}
	
	/**
	 * Returns the live settings object shared with localSave.data. Direct changes to it persist
	 * only once some method calls saveLocal.
	 */
	public SettingsData getSettings() {
		
		return settings;
	}
	
	/**
	 * Takes the current wall-clock time in milliseconds since the epoch. cloneSaveToMerge,
	 * saveWithNewCloudTimestamp and resolveSnapshot stamp b with this value.
	 */
	public void updateCloudTimestamp() {
		
		currentDate = new Date();
		
		cloudTimestamp = currentDate.getTime();
	}
	
	public long getCloudTimestamp() {
		
		return cloudTimestamp;
	}
}
