/*
 * Checks GestureTracker's fling direction, its up-fling drag rule, its screen-scaled thresholds
 * and the touch flags it records. The first three tests call the listener methods directly; the
 * last feeds timed touches to a libGDX GestureDetector wrapping the tracker. Setup gives a
 * headless app a 640-pixel-wide screen, which every expected threshold depends on. It also
 * supplies an input whose event time comes from the static eventTime field, so each touch is
 * preceded by setting that field to control the speeds the detector computes.
 */
package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.input.GestureDetector;

/** GestureTracker's fling and drag rules, fed directly and through a libGDX GestureDetector. */
class GestureTrackerTest {
	/**
	 * Event time in nanoseconds returned by the mock input; GestureDetector reads it to time taps
	 * and flings, so it is set before each touch call.
	 */
	static long eventTime;

	@BeforeEach
	void headless() {
		// Gdx.app is static and outlives each test, so the headless application is built only once
		// while the graphics and input mocks are replaced every time.
		if (Gdx.app == null) new HeadlessApplication(new ApplicationAdapter() {});
		// a 640-wide screen: half the 1280 design width
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 640; }
		};
		Gdx.input = new MockInput() {
			@Override public long getCurrentEventTime() { return eventTime; }
		};
	}

	@Test
	void flingDirectionFollowsTheLargerVelocity() {
		GestureTracker tracker = new GestureTracker();
		assertFalse(tracker.hasFlung());
		// Horizontal 800 outweighs vertical 100, so the fling is horizontal and the positive sign
		// makes it rightward.
		tracker.fling(800f, 100f, 0);
		assertTrue(tracker.hasFlung());
		assertEquals(GestureTracker.FlingDirection.rightfling, tracker.getFlingDirection());
		tracker.fling(-800f, 100f, 0);
		assertEquals(GestureTracker.FlingDirection.leftfling, tracker.getFlingDirection());
		tracker.fling(100f, 800f, 0);
		assertEquals(GestureTracker.FlingDirection.downfling, tracker.getFlingDirection());
		tracker.fling(100f, -800f, 0);
		assertEquals(GestureTracker.FlingDirection.upfling, tracker.getFlingDirection());
		tracker.fling(300f, 300f, 0); // a tie counts as vertical
		assertEquals(GestureTracker.FlingDirection.downfling, tracker.getFlingDirection());
		// setFlung clears the flag without needing a new fling.
		tracker.setFlung(false);
		assertFalse(tracker.hasFlung());
	}

	@Test
	void upflingNeedsADragLongerThanTheFlingDistance() {
		GestureTracker tracker = new GestureTracker();
		assertEquals(40f, tracker.getFlingDistance(), 1e-4f); // 80 * 640/1280
		// A 50 px upward pan, closed by panStop, is longer than the 40 px fling distance, so the
		// following upward fling counts as an up-fling.
		tracker.pan(0f, 0f, 0f, -50f);
		tracker.panStop(0f, 0f, 0, 0);
		tracker.fling(0f, -900f, 0);
		assertTrue(tracker.isUpflung());
		// A 20 px drag is shorter than 40, so the fling is still classed upfling by direction
		// while isUpflung stays false.
		tracker.pan(0f, 0f, 0f, -20f);
		tracker.panStop(0f, 0f, 0, 0);
		tracker.fling(0f, -900f, 0);
		assertEquals(GestureTracker.FlingDirection.upfling, tracker.getFlingDirection());
		assertFalse(tracker.isUpflung());
	}

	@Test
	void minFlingSpeedIsTheScaledSwipeThreshold() {
		GestureTracker tracker = new GestureTracker();
		assertEquals(10f, tracker.getMinFlingSpeed(), 1e-4f); // 20 * 640/1280
		tracker.setMinFlingSpeed(50f); // the drag-sensitivity option
		assertEquals(25f, tracker.getMinFlingSpeed(), 1e-4f);
		// A 30 px rightward pan makes the total 30, above 25; raising the option to 80 gives 40
		// (80 * 640/1280), which 30 no longer exceeds.
		tracker.pan(0f, 0f, 30f, 0f);
		assertTrue(tracker.getTotalDx() > tracker.getMinFlingSpeed());
		tracker.setMinFlingSpeed(80f);
		assertFalse(tracker.getTotalDx() > tracker.getMinFlingSpeed());
		tracker.pan(0f, 0f, -5f, 0f); // reversing restarts the total
		assertEquals(0f, tracker.getTotalDx(), 1e-4f);
	}

	@Test
	void gestureDetectorDeliversDragFlingTapAndSecondFinger() {
		GestureTracker tracker = new GestureTracker();
		GestureDetector detector = new GestureDetector(tracker);
		// One millisecond expressed in the nanosecond unit of eventTime.
		long ms = 1000000L;
		eventTime = 0;
		// A 260 px rightward drag finished within 30 ms is fast enough for the detector to report
		// a fling on touchUp.
		detector.touchDown(100f, 300f, 0, 0);
		eventTime = 10 * ms;
		detector.touchDragged(160f, 302f, 0);
		eventTime = 20 * ms;
		detector.touchDragged(260f, 305f, 0);
		assertTrue(tracker.getTotalDx() > 0f);
		eventTime = 30 * ms;
		detector.touchUp(360f, 306f, 0, 0);
		assertTrue(tracker.hasFlung());
		assertEquals(GestureTracker.FlingDirection.rightfling, tracker.getFlingDirection());
		assertTrue(tracker.consumeTouchDown()); // panStop
		assertEquals(0f, tracker.getTotalDx(), 1e-4f);
		assertFalse(tracker.consumeTouchUp());

		// Two seconds later, a 1 px move held 50 ms is a tap: it sets the touch-up flag once and
		// leaves no fling direction.
		eventTime = 2000 * ms;
		detector.touchDown(500f, 500f, 0, 0);
		eventTime = 2050 * ms;
		detector.touchUp(501f, 500f, 0, 0);
		assertTrue(tracker.consumeTouchUp()); // tap
		assertFalse(tracker.consumeTouchUp());
		assertEquals(GestureTracker.FlingDirection.nofling, tracker.getFlingDirection());

		// The drag flag is cleared after the first finger so that only the second finger's touch
		// on pointer 1 can set it, and the tracker then reports pointer 1.
		eventTime = 4000 * ms;
		detector.touchDown(500f, 500f, 0, 0);
		assertEquals(0, tracker.getPointer());
		tracker.consumeTouchDragged();
		detector.touchDown(700f, 500f, 1, 0);
		assertEquals(1, tracker.getPointer());
		assertTrue(tracker.consumeTouchDragged()); // second finger down
	}
}
