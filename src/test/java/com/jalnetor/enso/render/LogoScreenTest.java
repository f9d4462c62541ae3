package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;

import org.junit.jupiter.api.Test;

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
