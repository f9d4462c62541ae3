package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.*;

import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.IntArray;
import com.badlogic.gdx.utils.ObjectMap;

/** The spray of a cleared segment and the wall particles, stepped by PhysicsThread's own loop. */
class PhysicsThreadTest {
	final Object lock = new Object();

	@BeforeEach
	void headless() {
		if (Gdx.app == null) new HeadlessApplication(new ApplicationAdapter() {});
		Gdx.graphics = new MockGraphics() {
			@Override public float getDeltaTime() { return 1f / 60f; }
		};
	}

	/** Wakes the physics loop until the condition holds (each pass waits for two notifications). */
	void runUntil(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue(System.currentTimeMillis() < end, "timed out");
			synchronized (lock) {
				lock.notifyAll();
			}
			Thread.sleep(1);
		}
	}

	static int spray(PhysicsThread physics) {
		return (Integer) physics.collectParticleData(true, 0).get("0.5");
	}

	static int systems(PhysicsThread physics) {
		physics.recycleDeadParticles();
		return (Integer) physics.collectParticleData(true, 0).get("4");
	}

	@Test
	void sprayIsColouredMovesDecaysAndIsRecycled() throws Exception {
		ThemeColors theme = new ThemeColors();
		PhysicsThread physics = new PhysicsThread(lock, 1f, theme);
		int[][] cells = new int[4][10];
		for (int[] row : cells) java.util.Arrays.fill(row, -1);
		cells[1][0] = 2; // one cleared cell of the innermost ring (i = 3, the last system), colour 2
		physics.emitSprayTextured(cells, 0f, 0.5f);

		ObjectMap<String, Object> data = physics.collectParticleData(false, 0);
		int count = (Integer) data.get("0.5");
		assertTrue(count > 4);
		assertEquals(10, (int) (Integer) data.get("4")); // one pooled system per ring
		FloatArray first = new FloatArray((FloatArray) data.get("0"));
		assertEquals(count * 6, first.size);
		Color c = theme.faceColors[2];
		for (int i = 0; i < first.size; i += 6) {
			assertEquals(c.r, first.get(i + 2), 1e-4f);
			assertEquals(c.g, first.get(i + 3), 1e-4f);
			assertEquals(c.b, first.get(i + 4), 1e-4f);
			assertTrue(first.get(i) >= 0f && first.get(i) <= 128f && first.get(i + 1) >= 0f && first.get(i + 1) <= 72f);
		}
		float opacity = ((FloatArray) data.get("2")).get(9); // the system that holds the particles
		assertTrue(((IntArray) data.get("1")).get(9) > 0);

		Thread thread = new Thread(physics);
		thread.start();
		// paused: the spray stands still while a wall particle (second world) lives out its 0.3 s
		physics.setPaused(true);
		physics.emitWallParticle(new Vector2(640f, 360f), 0.3f, 5f);
		assertEquals(2, systems(physics)); // the nine empty ring systems go back to the pool
		runUntil(() -> systems(physics) == 1);
		assertEquals(count, spray(physics));
		physics.setPaused(false);

		FloatArray[] moved = new FloatArray[1];
		runUntil(() -> {
			FloatArray now = (FloatArray) physics.collectParticleData(false, 0).get("0");
			for (int i = 0; i < now.size && now.size == first.size; i += 6) {
				if (Math.abs(now.get(i) - first.get(i)) > 0.01f) { moved[0] = now; return true; }
			}
			return false;
		});
		float later = ((FloatArray) physics.collectParticleData(false, 0).get("2")).get(0);
		assertTrue(later < opacity, "the spray fades as its life falls");

		runUntil(() -> spray(physics) == 0);
		assertEquals(0, systems(physics));

		physics.stop();
		runUntil(() -> !thread.isAlive());
	}
}
