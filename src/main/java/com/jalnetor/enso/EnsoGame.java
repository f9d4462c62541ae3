package com.jalnetor.enso;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.jalnetor.enso.render.LogoScreen;
import aurelienribon.tweenengine.Tween;

/**
 * The game: creates the shared objects and every screen, loads the assets and switches screens.
 * A screen reaches another only through the show and start methods here.
 */
public class EnsoGame extends Game {

	public enum GameMode { sun, drop, round }

	public static final String FULL_VERSION_ITEM = "fullversion";

	/** The version shown on the credits screen. */
	public float pulseScale = 1.0f;
	public boolean fallbackMode;
	public GameServices gameServices;

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private AssetManager assets;
	private GestureTracker gestureTracker;
	private GestureDetector gestureDetector;
	private KeyInputHandler keyInput;
	private Stage stage;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private AudioManager audio;
	private Vector2 screenSize = new Vector2();
	private boolean fullVersion;
	private boolean titlesLoaded;

	private LogoScreen logoScreen;

	@Override
	public void create() {
		Tween.registerAccessor(BoardState.class, new AssetStore());
		Tween.registerAccessor(Marker.class, new AlphaTweenAccessor());
		Tween.registerAccessor(Image.class, new ActorAccessor());
		Tween.registerAccessor(Tile.class, new ObjectTweenAccessor());
		Tween.registerAccessor(Label.class, new Anchor());

		camera = new OrthographicCamera();
		camera.setToOrtho(false, 1280, 720);
		batch = new SpriteBatch();
		assets = new AssetManager();
		loadAssets();

		gameServices = new GameServices();
		saveHelper = new SaveHelper(this, false, false, 0f);
		theme = new ThemeColors();
		applyThemeSettings();
		audio = new AudioManager(assets);
		gestureTracker = new GestureTracker();
		keyInput = new KeyInputHandler();
		stage = new Stage(new StretchViewport(1280, 720, camera), batch);
		gestureDetector = new GestureDetector(gestureTracker);
		Gdx.input.setInputProcessor(new InputMultiplexer(keyInput, stage, gestureDetector));
		Gdx.input.setCatchKey(Input.Keys.BACK, true);

		fullVersion = !saveHelper.checkFvStateNotPurchased();
		if (PurchaseSystem.hasManager()) {
			PurchaseSystem.install(purchaseObserver, new PurchaseManagerConfig(), true);
		}

		logoScreen = new LogoScreen(this, batch, assets, gestureTracker, theme, stage, saveHelper, audio);
		logoScreen.setIntroActive(saveHelper.mergeFileExists());
		logoScreen.setAchieveMode(saveHelper.hasUnsubmittedAchievementsOrScores());
		logoScreen.setFullVersionMode(false);
		setScreen(logoScreen);
	}

	private void loadAssets() {
		// SpriteBatch.begin() sets u_texture on any shader it is given; the mesh shaders do not read it
		ShaderProgram.pedantic = false;
		for (String shader : new String[] { "circleseg", "circlemask", "circlemask2", "speedmask", "distancefont" }) {
			ShaderProgramLoader.ShaderProgramParameter shaderParameter = new ShaderProgramLoader.ShaderProgramParameter();
			shaderParameter.vertexFile = "shader/" + shader + ".vert";
			shaderParameter.fragmentFile = "shader/" + shader + ".frag";
			assets.load("shader/" + shader, ShaderProgram.class, shaderParameter);
		}
		assets.setLoader(Mesh.class, new MeshLoader());
		for (String mesh : MeshLoader.NAMES)
			assets.load(mesh, Mesh.class);
		// distance-field fonts need linear filtering; no screen sets a filter on them
		BitmapFontLoader.BitmapFontParameter fontParameter = new BitmapFontLoader.BitmapFontParameter();
		fontParameter.minFilter = Texture.TextureFilter.Linear;
		fontParameter.magFilter = Texture.TextureFilter.Linear;
		assets.load("font/bold_con56_s32-3.fnt", BitmapFont.class, fontParameter);
		assets.load("font/regular_con32_s32-3.fnt", BitmapFont.class, fontParameter);
		assets.load("i18n/MyBundle", I18NBundle.class);
		for (String texture : new String[] { "mytexture", "mytexture2", "controller", "button_google_back",
				"button_google_front_2", "button_google_front_2_buy", "studiologo", "opengllogo", "libgdxlogo" })
			assets.load("data/" + texture + ".png", Texture.class);
	}

	@Override
	public void render() {
		assets.update();
		if (!titlesLoaded && assets.isLoaded("font/bold_con56_s32-3.fnt") && assets.isLoaded("font/regular_con32_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle")) {
			titlesLoaded = true;
			logoScreen.loadTitles(true);
		}
		super.render();
	}

	@Override
	public void dispose() {
		super.dispose();
		stage.dispose();
		batch.dispose();
		assets.dispose();
		if (PurchaseSystem.hasManager()) {
			PurchaseSystem.dispose();
		}
	}

	private final PurchaseObserver purchaseObserver = new PurchaseObserver() {
		@Override
		public void handleInstall() {
		}

		@Override
		public void handleInstallError(Throwable e) {
			Gdx.app.error("EnsoGame", "store not installed", e);
		}

		@Override
		public void handleRestore(Transaction[] transactions) {
			for (Transaction transaction : transactions) {
				if (FULL_VERSION_ITEM.equals(transaction.getIdentifier())) {
					purchased();
				}
			}
		}

		@Override
		public void handleRestoreError(Throwable e) {
			Gdx.app.error("EnsoGame", "restore failed", e);
		}

		@Override
		public void handlePurchase(Transaction transaction) {
			if (FULL_VERSION_ITEM.equals(transaction.getIdentifier())) {
				purchased();
			}
		}

		@Override
		public void handlePurchaseError(Throwable e) {
			Gdx.app.error("EnsoGame", "purchase failed", e);
		}

		@Override
		public void handlePurchaseCanceled() {
			Gdx.app.log("EnsoGame", "purchase cancelled");
		}
	};

	private void purchased() {
		setInputLocked(true);
		saveHelper.resetFvState();
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	/** The window size in pixels, which touch positions are measured in. */
	public Vector2 getScreenSize() {
		return screenSize.set(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public Screen getCurrentScreen() {
		return getScreen();
	}

	/** Whether the full version is on. */
	public boolean isInputLocked() {
		return fullVersion;
	}

	public void setInputLocked(boolean fullVersion) {
		this.fullVersion = fullVersion;
	}

	public void applyThemeSettings() {
		SettingsData settings = saveHelper.getSettings();
		theme.applyTheme(settings.y ? 1 : settings.z ? 2 : settings.A ? 3 : 0);
	}

	/** Folds the merge file into the save (true) or drops it (false). */
	public boolean applySettings(boolean merge) {
		return saveHelper.resolveMergedFileToSave(merge);
	}

	public void finishAchievements() {
		saveHelper.postUnpostedAchievements();
	}

	public void finishLeaderboard() {
		saveHelper.submitUnpostedLeaderboardScores();
	}

	public void setFrameRate(long fps) {
		Gdx.graphics.setForegroundFPS((int) fps);
	}

	public boolean unlockAchievements(String key) {
		return gameServices.unlockAchievement(PlayGameIds.getAchievementId(key));
	}

	public boolean submitLeaderboardScore(String key, int score, String tag) {
		return gameServices.submitScore(PlayGameIds.getLeaderboardId(key), score);
	}

	public void showAchievements() {
		gameServices.showAchievements();
	}

	public void showLeaderboards(String id) {
		gameServices.showLeaderboards(id);
	}

	public void openLeaderboards() {
		gameServices.showLeaderboards(null);
	}

	public void saveSnapshot(boolean merged) {
		gameServices.saveSnapshot(saveHelper.getSaveDataMergedByte());
	}

	public void loadSnapshot() {
		byte[] data = gameServices.loadSnapshot();
		if (data != null) {
			saveHelper.resolveSnapshot(data);
		}
	}

	public void openRatePage() {
		Gdx.net.openURI(System.getProperty("enso.rateUrl", "https://localhost/rate"));
	}

	public void openContactPage() {
		Gdx.net.openURI(System.getProperty("enso.contactUrl", "https://localhost/contact"));
	}

	public void openLegalWebsite() {
		Gdx.net.openURI(System.getProperty("enso.legalUrl", "https://localhost/legal"));
	}
}
