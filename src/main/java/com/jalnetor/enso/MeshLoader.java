package com.jalnetor.enso;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.utils.Array;

/**
 * Gives the AssetManager the meshes of MeshFactory by name, so that assets.isLoaded(name) and
 * assets.get(name, Mesh.class) work. A mesh has no file: the name resolves to a handle that is
 * never read, and the AssetManager does not check that it exists.
 */
public class MeshLoader extends SynchronousAssetLoader<Mesh, MeshLoader.MeshParameter> {

	public static class MeshParameter extends AssetLoaderParameters<Mesh> {
	}

	/** Every mesh name MeshFactory builds and the screens draw. */
	public static final String[] NAMES = { "mesh", "backpanebodygamemode", "backpanebodygameover",
			"backpanebodyleader", "backpanebodyachieve", "backpanebodyoption", "backpanebodyunlock",
			"frontpanebodyleader", "frontpanebodyunlock", "frontpanebodyunlock2", "frontpanebodyachieve",
			"tutorialfrontpanebodyunlock", "playlogo", "leaderlogo", "optionlogo", "achievelogo", "unlocklogo",
			"exitlogo", "audiologo", "infologo", "penlogo", "handlogo", "thumblogo", "cornermesh",
			"scorecirclemesh", "powerupcirclemesh", "loadingmesh", "tutorialscoreoutmesh", "tutorialscoreinmesh",
			"tutorialboundrymesh", "seg1tutorial", "seg2tutorial", "seg3tutorial", "seg1", "seg2", "seg3", "seg4",
			"seg5", "seg6", "seg7", "seg8", "seg9", "seg10", "segcenter", "buttonsettingbody",
			"buttonsettingcircle", "buttonrightmainborder", "buttonrightmainbody", "buttonleftmainborder",
			"buttonleftmainbody", "titlebodytop", "titlebodybottom", "titlebordertop", "titleborderbottom",
			"speedmainbody", "speedmainborder", "powerupmainborder", "multipliermainborder", "scoremainborder",
			"bankmainborder", "dropnextrmainborder", "dropnextlmainborder", "buttoncircleborder",
			"buttoncirclebody", "titlecircleborder", "titlecirclebody", "speedcircleborder", "locktop",
			"lrbodymesh", "bordermesh", "backlinesmesh", "fademesh" };

	private final MeshFactory meshFactory = new MeshFactory();

	public MeshLoader() {
		super(fileName -> new FileHandle(fileName));
	}

	@Override
	public Mesh load(AssetManager assetManager, String fileName, FileHandle file, MeshParameter parameter) {
		meshFactory.loadVertices(fileName);
		return meshFactory.createMesh(fileName);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Array<AssetDescriptor> getDependencies(String fileName, FileHandle file, MeshParameter parameter) {
		return null;
	}
}
