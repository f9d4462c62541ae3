package com.jalnetor.enso;

import com.badlogic.gdx.utils.Array;

/**
 * One mode's local score list, stored in the save under its own key.
 */
public class EntryList {
	
	public Array<LeaderboardEntry> entries = new Array<LeaderboardEntry>();
	
	public EntryList() {
	}
}
