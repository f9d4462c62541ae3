/*
 * Translates the game's internal keys for leaderboards and achievements into external id strings,
 * returning null for any key it does not know. Both lookups run the key through a series of exact
 * string matches.
 */
package com.jalnetor.enso;

public class PlayGameIds {
	/**
	 * Checks the key against all three names in turn. The checks are independent, but because the
	 * names differ, at most one sets id. Matching is exact and case-sensitive, so
	 * "SurvivalLeaderboard" returns null.
	 */
	public static String getLeaderboardId(String key) {
		String id = null;
		// The null test guards each equals call, so a null key just returns null.
		if (key != null && key.equals("survivalleaderboard")) {
			id = "PLACEHOLDER_LEADERBOARD_SURVIVAL";
		}
		if (key != null && key.equals("dropleaderboard")) {
			id = "PLACEHOLDER_LEADERBOARD_DROP";
		}
		if (key != null && key.equals("roundleaderboard")) {
			id = "PLACEHOLDER_LEADERBOARD_ROUND";
		}
		return id;
	}
	/**
	 * Same scheme as getLeaderboardId: every check runs, the one exact match sets id, and null or
	 * unknown keys give null.
	 */
	public static String getAchievementId(String key) {
		String id = null;
		// The s_, d_ and r_ groups each start with lowscore, midscore and highscore and end with
		// livefivemins, livetenmins and play50times; only the entries between them differ.
		if (key != null && key.equals("s_lowscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_LOWSCORE";
		}
		if (key != null && key.equals("s_midscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_MIDSCORE";
		}
		if (key != null && key.equals("s_highscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_HIGHSCORE";
		}
		if (key != null && key.equals("s_tenonecolorcombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_TENONECOLORCOMBO";
		}
		if (key != null && key.equals("s_twentyanycolorcombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_TWENTYANYCOLORCOMBO";
		}
		if (key != null && key.equals("s_sixcolorcombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_SIXCOLORCOMBO";
		}
		if (key != null && key.equals("s_livefivemins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_LIVEFIVEMINS";
		}
		if (key != null && key.equals("s_livetenmins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_LIVETENMINS";
		}
		if (key != null && key.equals("s_play50times")) {
			id = "PLACEHOLDER_ACHIEVEMENT_S_PLAY50TIMES";
		}
		// Each key has its own independent check, so adding a key means adding one more check with
		// its own id string.
		if (key != null && key.equals("d_lowscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_LOWSCORE";
		}
		if (key != null && key.equals("d_midscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_MIDSCORE";
		}
		if (key != null && key.equals("d_highscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_HIGHSCORE";
		}
		if (key != null && key.equals("d_oneminchaincombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_ONEMINCHAINCOMBO";
		}
		if (key != null && key.equals("d_threeminchaincombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_THREEMINCHAINCOMBO";
		}
		if (key != null && key.equals("d_fiveminchaincombo")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_FIVEMINCHAINCOMBO";
		}
		if (key != null && key.equals("d_livefivemins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_LIVEFIVEMINS";
		}
		if (key != null && key.equals("d_livetenmins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_LIVETENMINS";
		}
		if (key != null && key.equals("d_play50times")) {
			id = "PLACEHOLDER_ACHIEVEMENT_D_PLAY50TIMES";
		}
		if (key != null && key.equals("r_lowscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_LOWSCORE";
		}
		if (key != null && key.equals("r_midscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_MIDSCORE";
		}
		if (key != null && key.equals("r_highscore")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_HIGHSCORE";
		}
		if (key != null && key.equals("r_fivesamecoloringsingame")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_FIVESAMECOLORINGSINGAME";
		}
		if (key != null && key.equals("r_ninesamecoloringsingame")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_NINESAMECOLORINGSINGAME";
		}
		if (key != null && key.equals("r_ninescoringringsinbank")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_NINESCORINGRINGSINBANK";
		}
		if (key != null && key.equals("r_livefivemins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_LIVEFIVEMINS";
		}
		if (key != null && key.equals("r_livetenmins")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_LIVETENMINS";
		}
		if (key != null && key.equals("r_play50times")) {
			id = "PLACEHOLDER_ACHIEVEMENT_R_PLAY50TIMES";
		}
		// The a_ group has only three keys and none of the shared score or play entries.
		if (key != null && key.equals("a_zenbeginner")) {
			id = "PLACEHOLDER_ACHIEVEMENT_A_ZENBEGINNER";
		}
		if (key != null && key.equals("a_zenintermediate")) {
			id = "PLACEHOLDER_ACHIEVEMENT_A_ZENINTERMEDIATE";
		}
		if (key != null && key.equals("a_zenadvance")) {
			id = "PLACEHOLDER_ACHIEVEMENT_A_ZENADVANCE";
		}
		// Stays null when no check matched.
		return id;
	}
}
