/*
 * Checks that the game's assets load on the headless backend. One test queues every mesh, both
 * fonts, the bundle and a set of textures on one AssetManager and inspects the results. Another
 * expects a missing font to fail, and the last only looks for each shader's source files on the
 * classpath. The application and the stubbed GL are set up once for all tests.
 */
package com.jalnetor.enso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.I18NBundle;

/** Meshes, fonts, bundle and textures load headless (GL calls answer 0); shaders need GL and are checked for their files only. */
class AssetsTest {

	private static HeadlessApplication app;

	@BeforeAll
	static void start() {
		app = new HeadlessApplication(new ApplicationAdapter() {
		});
		// Every GL20 call returns 0, false or 0f for int, boolean and float results and null
		// otherwise, so created handles are 0 and nothing is drawn.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> method.getReturnType() == int.class ? (Object) 0
						: method.getReturnType() == boolean.class ? (Object) false
						: method.getReturnType() == float.class ? (Object) 0f : null);
	}

	@AfterAll
	static void stop() {
		app.exit();
		// Clears the static GL references so later test classes do not see this stub.
		Gdx.gl = Gdx.gl20 = null;
	}

	@Test
	void everyMeshFontTextureAndTheBundleLoad() {
		AssetManager assets = new AssetManager();
		// The Mesh loader must be registered before the meshes are queued, or load has no loader
		// for Mesh.
		assets.setLoader(Mesh.class, new MeshLoader());
		for (String name : MeshLoader.NAMES)
			assets.load(name, Mesh.class);
		BitmapFontLoader.BitmapFontParameter fontParameter = new BitmapFontLoader.BitmapFontParameter();
		fontParameter.minFilter = Texture.TextureFilter.Linear;
		fontParameter.magFilter = Texture.TextureFilter.Linear;
		assets.load("font/bold_con56_s32-3.fnt", BitmapFont.class, fontParameter);
		assets.load("font/regular_con32_s32-3.fnt", BitmapFont.class, fontParameter);
		assets.load("i18n/MyBundle", I18NBundle.class);
		String[] textures = { "mytexture", "mytexture2", "controller", "button_google_back", "button_google_front_2",
				"button_google_front_2_buy", "studiologo", "opengllogo", "libgdxlogo" };
		for (String name : textures)
			assets.load("data/" + name + ".png", Texture.class);
		// Blocks until every queued asset is loaded, and throws GdxRuntimeException if one fails;
		// the missing-font test relies on this.
		assets.finishLoading();

		// 72 distinct names means MeshLoader.NAMES holds no duplicate.
		assertEquals(72, Arrays.stream(MeshLoader.NAMES).distinct().count());
		for (String name : MeshLoader.NAMES)
			assertTrue(assets.isLoaded(name, Mesh.class), name);
		assertTrue(assets.get("seg1", Mesh.class).getNumVertices() > 0);
		assertTrue(assets.get("data/mytexture.png", Texture.class).getWidth() >= 400);
		BitmapFont bold = assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class);
		assertNotNull(bold.getData().getGlyph('A'));
		// Shows that the linear filters from fontParameter reached the font's texture.
		assertEquals(Texture.TextureFilter.Linear, bold.getRegion().getTexture().getMagFilter());
		I18NBundle bundle = assets.get("i18n/MyBundle", I18NBundle.class);
		// The expected strings equal the key names, the second followed by its two arguments, 3
		// and 4.
		assertEquals("logo_ok", bundle.format("logo_ok"));
		assertEquals("mode_page1text2 3 4", bundle.format("mode_page1text2", 3, 4));
		assets.dispose();
	}

	@Test
	void aMissingFontFails() {
		AssetManager assets = new AssetManager();
		assets.load("font/missing.fnt", BitmapFont.class);
		assertThrows(GdxRuntimeException.class, assets::finishLoading);
	}

	@Test
	void everyShaderHasBothFiles() {
		for (String name : new String[] { "circleseg", "circlemask", "circlemask2", "speedmask", "distancefont" })
			for (String stage : new String[] { ".vert", ".frag" })
				assertNotNull(AssetsTest.class.getResource("/shader/" + name + stage), name + stage);
	}
}
