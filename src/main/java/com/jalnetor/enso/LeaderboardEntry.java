package com.jalnetor.enso;

/**
 * One local score. rank holds the score itself; token is the date text and timestamp the same
 * moment in milliseconds (the merge key). Sorting puts the highest score first; Array.sort is
 * stable, so equal scores keep their order.
 */
public class LeaderboardEntry implements Comparable<LeaderboardEntry> {
	
	public int rank;
	public String playerName;
	public String token;
	public long timestamp;
	public boolean uploaded;
	
	public LeaderboardEntry() {
	}
	
	@Override
	public int compareTo(LeaderboardEntry other) {
		
		return Integer.compare(other.rank, rank);
	}
}
