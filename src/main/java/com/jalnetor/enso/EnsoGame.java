/*
 * Runs the game as the libGDX application object. create builds the camera, batch, asset manager,
 * input chain, physics thread, store link and bloom effect, then shows the logo screen while the
 * remaining assets load in the background. Each render wakes the physics thread, advances loading,
 * applies the saved volumes and the logo titles once their assets arrive, and draws the current
 * screen and the physics particles, through the bloom capture when it is enabled. The other
 * screens are built together on the first call to showSleepScreen, after every asset is loaded,
 * and all of them share one batch, camera, stage, theme, save helper and audio manager.
 */
package com.jalnetor.enso;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.FloatArray;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.badlogic.gdx.utils.Array;
import com.jalnetor.enso.render.AchievementScreen;
import com.jalnetor.enso.render.Board;
import com.jalnetor.enso.render.CircleBoardScreen;
import com.jalnetor.enso.render.CircleButtonRenderer;
import com.jalnetor.enso.render.CircleRenderer;
import com.jalnetor.enso.render.GameScreen;
import com.jalnetor.enso.render.HudRenderer;
import com.jalnetor.enso.render.LeaderboardScreen;
import com.jalnetor.enso.render.LogoScreen;
import com.jalnetor.enso.render.OptionsScreen;
import com.jalnetor.enso.render.TitleScreen;
import com.crashinvaders.vfx.VfxManager;
import com.crashinvaders.vfx.effects.BloomEffect;
import aurelienribon.tweenengine.Tween;

/**
 * The game: creates the shared objects and every screen, loads the assets and switches screens.
 * A screen reaches another only through the show and start methods here.
 */
public class EnsoGame extends Game {

	/**
	 * startModeScreen sends sun to board, drop to hud, and any other value, including round, to
	 * gameScreen.
	 */
	public enum GameMode { sun, drop, round }

	/**
	 * Matched against transaction identifiers in both the restore and the purchase callbacks.
	 */
	public static final String FULL_VERSION_ITEM = "fullversion";

	/** The version shown on the credits screen. */
	public float pulseScale = 1.0f;
	public boolean fallbackMode;
	/**
	 * Created in create and handed to the menu and options screens; the achievement, leaderboard
	 * and snapshot methods below all go through it.
	 */
	public GameServices gameServices;

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private AssetManager assets;
	/**
	 * The tracker and the key handler are passed to every screen through its constructor.
	 */
	private GestureTracker gestureTracker;
	private GestureDetector gestureDetector;
	private KeyInputHandler keyInput;
	private Stage stage;
	private ThemeColors theme;
	private SaveHelper saveHelper;
	private AudioManager audio;
	private Vector2 screenSize = new Vector2();
	/**
	 * Read through isInputLocked and written through setInputLocked; its first value comes from
	 * the saved state in create.
	 */
	private boolean fullVersion;
	/**
	 * Set only for the restore that create requests, so handleRestore can tell that check apart
	 * from a restore started in the options.
	 */
	private boolean fullVersionCheck;
	/**
	 * This flag and the next stop render from applying the titles or the volumes more than once.
	 */
	private boolean titlesLoaded;
	private boolean volumesApplied;
	/**
	 * Monitor shared with the physics thread; render calls notifyAll on it at the start and at the
	 * end of every frame.
	 */
	private final Object physicsLock = new Object();
	private PhysicsThread physics;
	/**
	 * Passed to collectParticleData each frame; setRenderPaused changes it together with the
	 * physics thread's own pause.
	 */
	private boolean renderPaused;
	private ShapeRenderer particleRenderer;
	private VfxManager postProcess;
	private BloomEffect bloom;

	private LogoScreen logoScreen;
	private CircleBoardScreen menu;
	private CircleButtonRenderer modeSelect;
	private Board board;
	private HudRenderer hud;
	private GameScreen gameScreen;
	private OptionsScreen options;
	private CircleRenderer unlocks;
	private LeaderboardScreen leaderboards;
	private AchievementScreen achievements;
	private TitleScreen credits;

	@Override
	public void create() {
		// Allows four values per tween, which LabelAccessor's colour type needs for r, g, b and a.
		Tween.setCombinedAttributesLimit(4);
		// An accessor has to be registered for a class before any tween can target objects of that
		// class.
		Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		Tween.registerAccessor(Marker.class, new MarkerAccessor());
		Tween.registerAccessor(Image.class, new ActorAccessor());
		Tween.registerAccessor(Tile.class, new TileAccessor());
		Tween.registerAccessor(Label.class, new LabelAccessor());

		camera = new OrthographicCamera();
		// The world is a fixed 1280x720 area, which the stretch viewport below maps onto any
		// window size.
		camera.setToOrtho(false, 1280, 720);
		batch = new SpriteBatch();
		assets = new AssetManager();

		gameServices = new GameServices();
		saveHelper = new SaveHelper(this, false, false, 0f);
		theme = new ThemeColors();
		// Runs after saveHelper and theme are both built, because it reads the theme flags from
		// the saved settings.
		applyThemeSettings();
		audio = new AudioManager(assets);
		// The logo queues its sounds from its first frame, so they load before it shows; the rest
		// loads while its ring shows the progress.
		assets.finishLoading();
		// Queued after the blocking finishLoading above, so these assets load a step per frame
		// through assets.update() in render.
		loadAssets();
		gestureTracker = new GestureTracker();
		// The minimum fling speed is the saved drag sensitivity (B, 20 by default).
		gestureTracker.setMinFlingSpeed(saveHelper.getSettings().B);
		keyInput = new KeyInputHandler();
		stage = new Stage(new StretchViewport(1280, 720, camera), batch);
		gestureDetector = new GestureDetector(gestureTracker);
		// The multiplexer offers each event to the key handler first, then to the stage, then to
		// the gesture detector, stopping at the first that returns true; the key handler claims
		// only BACK and Escape.
		Gdx.input.setInputProcessor(new InputMultiplexer(keyInput, stage, gestureDetector));
		// Keeps BACK from reaching the system, so that it arrives at KeyInputHandler instead.
		Gdx.input.setCatchKey(Input.Keys.BACK, true);

		physics = new PhysicsThread(physicsLock, 1f, theme);
		Thread physicsThread = new Thread(physics);
		// A daemon thread does not keep the JVM running after the window closes; dispose also
		// stops it.
		physicsThread.setDaemon(true);
		physicsThread.start();
		particleRenderer = new ShapeRenderer();

		// The game starts in full-version mode unless the save reports the item as never
		// purchased.
		fullVersion = !saveHelper.checkFvStateNotPurchased();
		if (PurchaseSystem.hasManager()) {
			// Sends store answers to purchaseObserver below; skipped entirely when no purchase
			// manager has been set.
			PurchaseSystem.install(purchaseObserver, new PurchaseManagerConfig(), true);
		}

		logoScreen = new LogoScreen(this, batch, assets, gestureTracker, theme, stage, saveHelper, audio);
		// The logo screen's modes come from the save: whether a merge file exists, and whether
		// achievements or scores are still unsubmitted.
		logoScreen.setIntroActive(saveHelper.mergeFileExists());
		logoScreen.setAchieveMode(saveHelper.hasUnsubmittedAchievementsOrScores());
		logoScreen.setFullVersionMode(false);
		// A purchase is checked with the store again when its counter runs out; LogoScreen tells the
		// player if the store no longer has it.
		if (fullVersion && PurchaseSystem.hasManager()) {
			saveHelper.decrementFvState();
			if (saveHelper.checkFvStateOk()) {
				// Marks this restore as the start-up check, which changes how handleRestore treats
				// an answer without the item.
				fullVersionCheck = true;
				PurchaseSystem.purchaseRestore();
			}
		}
		// The saved FPSHIGH flag (O) selects 60 frames per second; otherwise the rate is 45.
		setFrameRate(saveHelper.getSettings().O ? 60 : 45);
		postProcess = new VfxManager(Pixmap.Format.RGBA8888);
		bloom = new BloomEffect();
		postProcess.addEffect(bloom);
		// Applies the saved BLOOMON flag (N); while the effect is disabled, render skips the
		// capture and draws straight to the screen.
		setPostProcessEnabled(saveHelper.getSettings().N);
		// Blocks only until these two shaders are in, so they are loaded before the logo screen is
		// set.
		assets.finishLoadingAsset("shader/circleseg");
		assets.finishLoadingAsset("shader/distancefont");
		setScreen(logoScreen);
	}

	private void loadAssets() {
		// SpriteBatch.begin() sets u_texture on any shader it is given; the mesh shaders do not read it
		ShaderProgram.pedantic = false;
		// Each name loads shader/<name>.vert and shader/<name>.frag under the key shader/<name>,
		// the same key that finishLoadingAsset uses in create.
		for (String shader : new String[] { "circleseg", "circlemask", "circlemask2", "speedmask", "distancefont" }) {
			ShaderProgramLoader.ShaderProgramParameter shaderParameter = new ShaderProgramLoader.ShaderProgramParameter();
			shaderParameter.vertexFile = "shader/" + shader + ".vert";
			shaderParameter.fragmentFile = "shader/" + shader + ".frag";
			assets.load("shader/" + shader, ShaderProgram.class, shaderParameter);
		}
		// The loader must be set before any Mesh is queued, because the AssetManager refuses a
		// load for a type that has no loader.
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
		// Every texture loads from data/<name>.png under that full path as its key.
		for (String texture : new String[] { "mytexture", "mytexture2", "controller", "button_google_back",
				"button_google_front_2", "button_google_front_2_buy", "studiologo", "opengllogo", "libgdxlogo" })
			assets.load("data/" + texture + ".png", Texture.class);
	}

	@Override
	public void render() {
		// notifyAll may only be called while the monitor is held, hence the synchronized block.
		synchronized (physicsLock) {
			physicsLock.notifyAll();
		}
		// Advances background loading by one step per frame.
		assets.update();
		// Volumes are applied once, after all four music tracks have loaded: everything is muted
		// when MUTE (H) is set, and the saved levels are applied otherwise.
		if (!volumesApplied && assets.isLoaded("audio/sleep.ogg") && assets.isLoaded("audio/fuzzy.ogg")
				&& assets.isLoaded("audio/race.ogg") && assets.isLoaded("audio/western.ogg")) {
			volumesApplied = true;
			if (saveHelper.getSettings().H) {
				audio.mute();
			} else {
				audio.applySavedVolumes(saveHelper);
			}
		}
		audio.update();
		// The logo titles need both fonts and the text bundle, so they wait for all three.
		if (!titlesLoaded && assets.isLoaded("font/bold_con56_s32-3.fnt") && assets.isLoaded("font/regular_con32_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle")) {
			titlesLoaded = true;
			logoScreen.loadTitles(true);
		}
		// with bloom on, the frame is drawn into the post-process capture and shown through the bloom
		if (!postProcess.isDisabled()) {
			postProcess.beginInputCapture();
		}
		// Alpha is fixed at 1, so the theme's background is always drawn opaque.
		Gdx.gl.glClearColor(theme.backgroundColor.r, theme.backgroundColor.g, theme.backgroundColor.b, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// super.render draws the current screen, and the particles are drawn on top of it inside
		// the same capture, so the bloom covers them as well.
		super.render();
		drawParticles();
		if (!postProcess.isDisabled()) {
			postProcess.endInputCapture();
			postProcess.applyEffects();
			postProcess.renderToScreen();
		}
		synchronized (physicsLock) {
			physicsLock.notifyAll();
		}
	}

	/** Draws the spray and wall particles that the physics thread moves: x, y in world units, r, g, b, life. */
	private void drawParticles() {
		physics.recycleDeadParticles();
		// The particle floats are stored under the key "0" of the map that collectParticleData
		// returns.
		FloatArray data = (FloatArray) physics.collectParticleData(renderPaused, 0).get("0");
		if (data.size == 0) {
			return;
		}
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		particleRenderer.setProjectionMatrix(camera.combined);
		particleRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// The condition i + 5 < size skips a trailing partial group; for example, 14 floats draw
		// particles starting at 0 and 6 and leave the last two unread.
		for (int i = 0; i + 5 < data.size; i += 6) {
			// The sixth float, life, is used as the alpha.
			particleRenderer.setColor(data.get(i + 2), data.get(i + 3), data.get(i + 4), data.get(i + 5));
			// Positions are multiplied by 10 before drawing, and each particle is a filled circle
			// of radius 4.
			particleRenderer.circle(data.get(i) * 10f, data.get(i + 1) * 10f, 4f);
		}
		particleRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	/** Hands a cleared board to the physics thread, which sprays its cells in their colours. */
	public void updateParticleData(int[][] cells, float angle, float duration) {
		physics.emitSprayTextured(cells, angle, duration);
	}

	public void setRenderPaused(boolean paused) {
		renderPaused = paused;
		physics.setPaused(paused);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		// The bloom's buffers are resized to match the window.
		postProcess.resize(width, height);
	}

	@Override
	public void dispose() {
		// Game.dispose hides the current screen before the objects that screen uses are freed
		// below.
		super.dispose();
		physics.stop();
		particleRenderer.dispose();
		postProcess.dispose();
		bloom.dispose();
		stage.dispose();
		batch.dispose();
		assets.dispose();
		if (PurchaseSystem.hasManager()) {
			PurchaseSystem.dispose();
		}
	}

	/** Store answers: a purchase from the mode select, a restore from the options. */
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
			boolean found = false;
			// The result is ORed over every transaction, so a single matching identifier anywhere
			// in the list is enough.
			for (Transaction transaction : transactions) {
				found |= FULL_VERSION_ITEM.equals(transaction.getIdentifier());
			}
			if (found) {
				purchased();
			} else if (fullVersionCheck) {
				logoScreen.setFullVersionMode(true);
			}
			// Cleared after every restore answer, so a later restore from the options is not
			// treated as the start-up check.
			fullVersionCheck = false;
			// The options screen is told only when it exists and is the screen on view; error code
			// 1 means the restore came back without the item, and the restore button is shown
			// again either way.
			if (options != null && getScreen() == options) {
				if (!found) {
					options.showErrorCode(true, 1);
				}
				options.showRestoreButton();
			}
		}

		@Override
		public void handleRestoreError(Throwable e) {
			// A failed restore also ends the start-up check, but it leaves fullVersion and the
			// logo screen as they were.
			fullVersionCheck = false;
			if (options != null && getScreen() == options) {
				options.showError(true);
				options.showRestoreButton();
			}
		}

		@Override
		public void handlePurchase(Transaction transaction) {
			// Only the full-version item starts the mode that the mode select had queued.
			if (FULL_VERSION_ITEM.equals(transaction.getIdentifier())) {
				modeSelect.startQueuedMode();
			}
		}

		@Override
		public void handlePurchaseError(Throwable e) {
			// Error code 2 marks a store failure and code 1 below marks a cancel; in both cases
			// the purchase button comes back.
			modeSelect.setError(true, 2);
			modeSelect.showPurchaseButton();
		}

		@Override
		public void handlePurchaseCanceled() {
			modeSelect.setError(true, 1);
			modeSelect.showPurchaseButton();
		}
	};

	/** Every screen but the logo reads its textures and texts in its constructor, so they are made once all assets are in. */
	private void createScreens() {
		// All the screens are created together, so once menu exists every other screen does too.
		if (menu != null) {
			return;
		}
		// Blocks until every queued asset is in, because the constructors below read them.
		assets.finishLoading();
		menu = new CircleBoardScreen(this, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, gameServices, audio);
		modeSelect = new CircleButtonRenderer(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		board = new Board(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		hud = new HudRenderer(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		gameScreen = new GameScreen(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		options = new OptionsScreen(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, gameServices, audio);
		unlocks = new CircleRenderer(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		leaderboards = new LeaderboardScreen(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		achievements = new AchievementScreen(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
		credits = new TitleScreen(this, camera, batch, assets, gestureTracker, keyInput, stage, theme, saveHelper, audio);
	}

	/** The main menu, with the menu music. */
	public void showSleepScreen(boolean visible) {
		createScreens();
		// Menu music starts only when no track is current; its volume is MUSICVOLUME over 100, for
		// example 80 gives 0.8.
		if (audio.getCurrentTrack() == null) {
			audio.playMusic("audio/sleep.ogg", true, saveHelper.getSettings().C / 100f, 0f);
		}
		menu.setupLayout(visible);
		setScreen(menu);
	}

	/** The mode select, from the menu's Play button. */
	public void showGameOver() {
		modeSelect.startSurvival();
		setScreen(modeSelect);
	}

	/** The leaderboards, from the menu. */
	public void showTutorialScreen() {
		leaderboards.reset();
		setScreen(leaderboards);
	}

	/** The options, from the menu. */
	public void showPurchaseScreen() {
		options.reset();
		setScreen(options);
	}

	public OptionsScreen getPurchaseScreen() {
		return options;
	}

	public void setOptionsScreenActive(boolean active) {
		// Only a deactivation does anything: it returns to the menu with false passed to
		// setupLayout.
		if (!active) {
			showSleepScreen(false);
		}
	}

	public void showUnlockScreen() {
		unlocks.restart();
		setScreen(unlocks);
	}

	public void showAchievementsScreen() {
		achievements.reset();
		setScreen(achievements);
	}

	/** The credits. */
	public void showTitleScreen() {
		credits.restart();
		setScreen(credits);
	}

	/** A mode plays its own track while its music is on (TRACK1..3 in the options). */
	private void playModeMusic(String track, boolean on) {
		// With a track switched off, playMusic is skipped and whatever track is current is left as
		// it is.
		if (on) {
			audio.playMusic(track, true, saveHelper.getSettings().C / 100f, 0f);
		}
	}

	public void startSunMode(int powerup, boolean zen) {
		playModeMusic("audio/fuzzy.ogg", saveHelper.getSettings().E);
		board.resetGame(powerup, zen);
		setScreen(board);
	}

	public void startDropMode(int powerup, boolean zen) {
		playModeMusic("audio/race.ogg", saveHelper.getSettings().F);
		hud.resetGame(powerup, zen);
		setScreen(hud);
	}

	public void startRoundMode(int powerup, boolean zen) {
		playModeMusic("audio/western.ogg", saveHelper.getSettings().G);
		gameScreen.resetGame(powerup, zen);
		setScreen(gameScreen);
	}

	/** Starts a game with its help pages open in the pause overlay. */
	public void startModeScreen(int powerup, GameMode mode, boolean zen) {
		// Resets the TUTORIALSHOW setting before the chosen mode starts.
		saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
		if (mode == GameMode.sun) {
			startSunMode(powerup, zen);
			// Each overlay is opened on the screen that the matching start method has just reset
			// and set.
			board.openPauseOverlay();
		} else if (mode == GameMode.drop) {
			startDropMode(powerup, zen);
			hud.openPauseOverlay();
		} else {
			startRoundMode(powerup, zen);
			gameScreen.openPauseOverlay();
		}
	}

	/** The unlock names, in the unlock screen's order, that the mode select's captions show. */
	public Array<String> getLabels() {
		return unlocks.getKeys();
	}

	/** Two texts per unlock, in the unlock screen's order. */
	public Array<String> getUnlockTexts() {
		return unlocks.getNames();
	}

	/** Two title lines per achievement. */
	public Array<String> getAchievementTitles() {
		return achievements.getAchievementTitles();
	}

	/** Per achievement its full title, then its description. */
	public Array<String> getAchievementTexts() {
		return achievements.getAchievementTexts();
	}

	// Screen-change and overlay moments the screens announce; nothing more happens on them here.
	public void transitionIn() {
	}

	public void transitionOut() {
	}

	public void startPanelFade() {
	}

	public void endTransition() {
	}

	public void closeDialog() {
	}

	public void setInGame(boolean inGame) {
	}

	public void setOverlayEnabled(boolean enabled) {
	}

	public void setOverlayActive(boolean active) {
	}

	/** Called after each achievement is unlocked and posted. */
	public void startComboPopup() {
		// The sound plays at the effect volume, D over 100.
		audio.playSound("audio/popup1.ogg", saveHelper.getSettings().D / 100f);
	}

	private void purchased() {
		// Turns the full version on for this run and resets the saved full-version state.
		setInputLocked(true);
		saveHelper.resetFvState();
	}

	public OrthographicCamera getCamera() {
		return camera;
	}

	/** The window size in pixels, which touch positions are measured in. */
	public Vector2 getScreenSize() {
		// The same vector is reused, so a caller that keeps it will see it change on the next
		// call.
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
		// Theme index: y gives 1, otherwise z gives 2, otherwise A gives 3, and anything else
		// gives 0; x is not read, so with y and z both set the index is 1.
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

	/** Bloom on or off: the options save the choice, and the start applies the saved one. */
	public void setPostProcessEnabled(boolean enabled) {
		postProcess.setDisabled(!enabled);
	}

	public void setFrameRate(long fps) {
		// The long is narrowed to int to match the libGDX call.
		Gdx.graphics.setForegroundFPS((int) fps);
	}

	public boolean unlockAchievements(String key) {
		// PlayGameIds turns the key into the game-services id, and the result of the unlock call
		// is returned to the caller.
		return gameServices.unlockAchievement(PlayGameIds.getAchievementId(key));
	}

	public boolean submitLeaderboardScore(String key, int score, String tag) {
		// The key is mapped to a leaderboard id, and the submit result is returned.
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
		// A merged save is written locally first; the cloud timestamp is renewed only for an
		// unmerged save whose snapshot upload returned true.
		if (merged) {
			saveHelper.saveLocalMerge();
		}
		if (gameServices.saveSnapshot(saveHelper.getSaveDataMergedByte()) && !merged) {
			saveHelper.saveWithNewCloudTimestamp(true);
		}
	}

	public void loadSnapshot() {
		// The cloud timestamp is updated before the loaded snapshot is resolved against the save.
		saveHelper.updateCloudTimestamp();
		saveHelper.resolveSnapshot(gameServices.loadSnapshot());
	}

	public void openRatePage() {
		// The page address comes from a system property, with a built-in default used when the
		// property is unset; the next two methods follow the same pattern.
		Gdx.net.openURI(System.getProperty("enso.rateUrl", "https://localhost/rate"));
	}

	public void openContactPage() {
		Gdx.net.openURI(System.getProperty("enso.contactUrl", "https://localhost/contact"));
	}

	public void openLegalWebsite() {
		Gdx.net.openURI(System.getProperty("enso.legalUrl", "https://localhost/legal"));
	}
}
