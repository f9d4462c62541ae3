package com.jalnetor.enso;

import com.badlogic.gdx.Input;
import com.jalnetor.enso.render.ButtonRenderer;

/**
 * The player name asked for on the results screen. SaveHelper reads it into each new score entry; an entered
 * name is also given to the newest entry of the mode's score list, and kept as the last username.
 */
public class UsernameInputListener implements Input.TextInputListener {
	private final ButtonRenderer owner;
	private String username = "";
	public UsernameInputListener(ButtonRenderer owner) {
		this.owner = owner;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	@Override
	public void input(String text) {
		username = text;
		SaveHelper saveHelper = owner.getSaveHelper();
		EntryList scores = owner.getMode() == EnsoGame.GameMode.sun ? saveHelper.getSurvivalScores()
				: owner.getMode() == EnsoGame.GameMode.drop ? saveHelper.getDropScores() : saveHelper.getRoundScores();
		saveHelper.recordScore(1, true, this, scores, null);
	}
	@Override
	public void canceled() {
	}
}
