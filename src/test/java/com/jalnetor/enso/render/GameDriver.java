package com.jalnetor.enso.render;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.jalnetor.enso.DesktopLauncher;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.SaveHelper;

/** Runs the real game once per test run (DesktopLauncher, under Xvfb) and acts on it as a player does. */
final class GameDriver {
	static EnsoGame game;
	private static Thread thread;
	/** Where the stand-in game services keep the signed-in state between starts (desktop preferences). */
	static final java.io.File SIGNED_IN = new java.io.File(System.getProperty("user.home"), ".prefs/enso-gameservices");
	static final String LISTS = "survivalinfo_1:{class:com.jalnetor.enso.EntryList},dropinfo_1:{class:com.jalnetor.enso.EntryList},"
			+ "roundinfo_1:{class:com.jalnetor.enso.EntryList},";

	private GameDriver() {
	}

	/** Starts the game from a fresh save, signed out. */
	static synchronized EnsoGame start() {
		if (game == null) {
			new java.io.File("bin/s.json").delete();
			new java.io.File("bin/m.json").delete();
			SIGNED_IN.delete();
		}
		return launch();
	}

	/**
	 * Starts the game from a save whose full-version counter has run out and a cloud copy waiting to
	 * be merged, so the start shows its cloud-merge and full-version panels. Signed out.
	 */
	static synchronized EnsoGame startWithPanels() {
		if (game == null) {
			writeSave("bin/s.json", "{data:{" + LISTS + "settingsinfo_1:{class:com.jalnetor.enso.SettingsData,c:1,g:0}}}");
			writeSave("bin/m.json", "{data:{" + LISTS + "settingsinfo_1:{class:com.jalnetor.enso.SettingsData,c:1}}}");
			SIGNED_IN.delete();
		}
		return launch();
	}

	/** Starts the game as a returning player who signed in before, from a save with the given settings. */
	static synchronized EnsoGame startSignedIn(String settings) {
		if (game == null) {
			writeSave("bin/s.json", "{data:{" + LISTS + "settingsinfo_1:{class:com.jalnetor.enso.SettingsData," + settings + "}}}");
			new java.io.File("bin/m.json").delete();
			java.util.Properties prefs = new java.util.Properties();
			prefs.setProperty("signedIn", "true");
			SIGNED_IN.getParentFile().mkdirs();
			try (java.io.OutputStream out = new java.io.FileOutputStream(SIGNED_IN)) {
				prefs.storeToXML(out, null);
			} catch (java.io.IOException e) {
				throw new AssertionError(e);
			}
		}
		return launch();
	}

	/** Quits the game as the window's close does and starts it again: the next start, from the same save and preferences. */
	static synchronized EnsoGame restart() {
		run(() -> Gdx.app.exit());
		try {
			thread.join(30000);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		Gdx.app = null;
		Gdx.graphics = null;
		game = null;
		return launch();
	}

	/** Runs DesktopLauncher once per JVM (each game test class has a JVM of its own), or again after restart(). */
	private static EnsoGame launch() {
		if (game == null) {
			thread = new Thread(() -> DesktopLauncher.main(new String[0]), "game");
			thread.setDaemon(true);
			thread.start();
			long end = System.currentTimeMillis() + 30000;
			while (game == null) {
				sleep(50);
				if (System.currentTimeMillis() > end) throw new AssertionError("the game did not start");
				if (Gdx.app instanceof Lwjgl3Application && Gdx.graphics != null) {
					game = (EnsoGame) ((Lwjgl3Application) Gdx.app).getApplicationListener();
				}
			}
			waitFor(() -> game.getScreen() != null, 30000);
		}
		return game;
	}

	private static void writeSave(String path, String json) {
		try {
			java.nio.file.Path file = java.nio.file.Paths.get(path);
			java.nio.file.Files.createDirectories(file.getParent());
			java.nio.file.Files.write(file, java.util.Base64.getEncoder().encode(json.getBytes("UTF-8")));
		} catch (java.io.IOException e) {
			throw new AssertionError(e);
		}
	}

	/** Reads a field, private ones too, of a screen or other game object (declared by its class or a superclass). */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass();; type = type.getSuperclass()) {
			try {
				java.lang.reflect.Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) throw new AssertionError(e);
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Setup only: the game's SaveHelper, to set what earlier games would have left in the save. */
	static SaveHelper saveHelper() {
		return field(game, "saveHelper");
	}

	/** Runs the call on the render thread and returns its result. */
	static <T> T call(Callable<T> callable) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(callable.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	static void run(Runnable runnable) {
		call(() -> {
			runnable.run();
			return null;
		});
	}

	static void waitFor(BooleanSupplier condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!call(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			sleep(50);
		}
	}

	static void waitForScreen(Class<? extends Screen> type, long millis) {
		waitFor(() -> type.isInstance(game.getScreen()), millis);
	}

	/** Presses and releases the pointer in the middle of the actor, through the game's input processor. */
	static void tap(Actor actor) {
		run(() -> {
			Stage stage = actor.getStage();
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
			stage.stageToScreenCoordinates(point);
			tapScreen((int) point.x, (int) point.y);
		});
	}

	/** A tap at window pixel coordinates (y down). */
	static void tapScreen(int x, int y) {
		InputProcessor input = Gdx.input.getInputProcessor();
		input.touchDown(x, y, 0, 0);
		input.touchUp(x, y, 0, 0);
	}

	static void pressKey(int keycode) {
		run(() -> {
			Gdx.input.getInputProcessor().keyDown(keycode);
			Gdx.input.getInputProcessor().keyUp(keycode);
		});
	}

	static FileHandle save() {
		return Gdx.files.local("bin/s.json");
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
