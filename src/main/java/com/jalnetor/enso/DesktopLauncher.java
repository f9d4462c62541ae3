package com.jalnetor.enso;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.pay.PurchaseSystem;

/** Starts the game in a 1280x720 desktop window, with the desktop store stand-in installed. */
public class DesktopLauncher {
	public static void main(String[] args) {
		PurchaseSystem.setManager(new DesktopStore());
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Enso");
		config.setWindowedMode(1280, 720);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new EnsoGame(), config);
	}
}
