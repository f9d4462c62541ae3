package com.jalnetor.enso.render;

import static com.jalnetor.enso.render.GameDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** The start, from a save with a cloud copy to merge and a full-version counter that has run out. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LogoScreenTest {
	static LogoScreen logo() {
		return (LogoScreen) game.getScreen();
	}

	static Object state() {
		return call(() -> field(logo(), "state").toString());
	}

	@Test
	@Order(1)
	void theCloudMergePanelCanBeCancelled() {
		startWithPanels();
		waitForScreen(LogoScreen.class, 20000);
		// the panel slides in from the right; its buttons follow it to rest at x 415
		waitFor(() -> logo().noButton.isVisible() && logo().noButton.getX() == 415f, 10000);
		tap(logo().noButton);
		assertEquals("CANCEL_2b", state());
		tap(logo().yesButton);
		waitFor(() -> logo().okButton.isVisible() && logo().okButton.getX() == 535f, 10000);
		assertEquals("CANCELLED_3b", state());
		assertFalse(call(() -> save().sibling("m.json").exists()));
		tap(logo().okButton);
	}

	@Test
	@Order(2)
	void theFullVersionNoticeTurnsTheFullVersionOff() {
		waitFor(() -> "FULLVERSIONMESSAGE".equals(field(logo(), "state").toString()) && logo().okButton.isVisible()
				&& logo().okButton.getX() == 535f, 10000);
		assertTrue(call(() -> game.isInputLocked()));
		tap(logo().okButton);
		waitFor(() -> !game.isInputLocked(), 5000);
	}

	@Test
	@Order(3)
	void theLogoIntroPlaysWithItsTitleLines() {
		waitFor(() -> (Boolean) field(logo(), "titleStarted"), 15000);
	}

	@Test
	@Order(4)
	void aTapSkipsTheIntroToTheMainMenu() {
		run(() -> tapScreen(640, 360));
		waitForScreen(CircleBoardScreen.class, 5000);
	}
}
