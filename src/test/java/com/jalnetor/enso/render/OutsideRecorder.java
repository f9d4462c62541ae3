package com.jalnetor.enso.render;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;

/**
 * Test only: stands in for Gdx.net and Gdx.app while it is open, so the web pages the game asks to open
 * and an asked exit are recorded instead of done. Everything else goes to the real ones.
 */
final class OutsideRecorder implements AutoCloseable {
	final List<String> pages = new CopyOnWriteArrayList<>();
	volatile boolean exitAsked;
	private final Net net = Gdx.net;
	private final Application app = Gdx.app;

	private OutsideRecorder() {
		Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] { Net.class },
				(proxy, method, args) -> method.getName().equals("openURI") ? pages.add((String) args[0]) : method.invoke(net, args));
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> {
					if (!method.getName().equals("exit")) return method.invoke(app, args);
					exitAsked = true;
					return null;
				});
	}

	/** Opens the recorder on the render thread. */
	static OutsideRecorder open() {
		return GameDriver.call(OutsideRecorder::new);
	}

	@Override
	public void close() {
		GameDriver.run(() -> {
			Gdx.net = net;
			Gdx.app = app;
		});
	}
}
