package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

/** Runs first: the game starts once for all game tests. */
@Order(1)
class LogoScreenTest {
	@Test
	void startsOnTheLogoAndATapSkipsToTheMainMenu() {
		start();
		waitForScreen(LogoScreen.class, 20000);
		sleep(1500);
		run(() -> tapScreen(640, 360));
		waitForScreen(CircleBoardScreen.class, 5000);
	}
}
