package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.AlphaTarget;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.AlphaTweenAccessor;
import com.jalnetor.enso.AssetStore;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ObjectTweenAccessor;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.TweenObject;

/**
 * Holds the localized unlock names and texts, and builds a root actor and a board of toggles, both
 * added to the stage. playScrollSounds turns scroll movement into clicks and vibration.
 */
public class CircleRenderer implements com.badlogic.gdx.Screen {

	double baseWidth = 640; 
	private SaveHelper saveData;
	private com.badlogic.gdx.assets.AssetManager assets;
	private ThemeColors themeColors;
	
	private EnsoGame gameScreen;	
	private GestureTracker settingsStore;
	
	private com.badlogic.gdx.graphics.g2d.GlyphLayout font;
	private AudioManager audio;
	
	/**
	 * Holds the value playScrollSounds read on its previous call, not a time. Because it starts at
	 * 0, the first reading is compared against position 0.
	 */
	float elapsed = 0;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private KeyInputHandler input;
	
	boolean loaded;

	
	com.badlogic.gdx.scenes.scene2d.ui.ScrollPane actionRunner;
	
	Array<String> descriptions;
	Array<String> keys;


	// Scroll positions at which a click is played when passed
	float[] floatBuffer;



	
	com.badlogic.gdx.scenes.scene2d.ui.Button root;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actorList;
	com.badlogic.gdx.scenes.scene2d.ui.Table board;

	
	private com.badlogic.gdx.scenes.scene2d.ui.Button nextBlockToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState0;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState1;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button clone1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode1Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button lightThemeToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState6;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button column2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode2Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button darkThemeToggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState11;
	private com.badlogic.gdx.scenes.scene2d.ui.Button multiplier3Toggle;
	private com.badlogic.gdx.scenes.scene2d.ui.Button slotState13;
	private com.badlogic.gdx.scenes.scene2d.ui.Button explode3Toggle;

	com.badlogic.gdx.math.Rectangle touchPoint;
	com.badlogic.gdx.math.Rectangle position;

	
	Matrix4 matrix; 
	Matrix4 combinedMatrix;
	Matrix4 baseTransform; 
	com.badlogic.gdx.math.Vector2 position2; 
	com.badlogic.gdx.math.Vector2 offset; 
	private com.badlogic.gdx.graphics.OrthographicCamera background;
	
	private aurelienribon.tweenengine.TweenManager actionQueue;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	
	com.jalnetor.enso.Label leftAnchor;
	private com.jalnetor.enso.Label backButton;
	private com.jalnetor.enso.Label centerAnchor;
	com.jalnetor.enso.Label circleAnchor;
	
	public CircleRenderer(EnsoGame screen, com.badlogic.gdx.graphics.OrthographicCamera bgTex, com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch,
						  com.badlogic.gdx.assets.AssetManager assetsManager, GestureTracker store, KeyInputHandler input,
						  com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors colors, SaveHelper settings, AudioManager audio) {
		gameScreen = screen;
		saveData = settings;
		batch = spriteBatch;
		themeColors = colors;
		background = bgTex;
		this.audio = audio;
		this.stage = stage;
		assets = assetsManager;

		settingsStore = store;
		this.input = input;

		descriptions = new Array<String>();

		// Fourteen steps, 500 apart, from 0 down to -6500. The bounds match the range check in
		// playScrollSounds, so a step added beyond -6500 also needs that check widened.
		floatBuffer = new float[]{0,-500,-1000,-1500,-2000,-2500,-3000,-3500,-4000,-4500,-5000,-5500,-6000,-6500};

		// Thirty texts in three blocks of ten, two per entry, so keys[i] goes with
		// descriptions[2*i] and descriptions[2*i+1] for i below 15. The blocks differ only in
		// their first and fourth pair; titles 4, 5 and 6 repeat in each block.
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title1text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title1text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title7text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title7text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title2text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title2text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title8text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title8text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title3text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title3text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title4text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title5text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title9text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title9text2"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text1"));
		descriptions.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_title6text2"));

		keys = new Array<String>();

		// Sixteen names in the same order as the description pairs. The last one, unlock_name10,
		// has no description pair.
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name1"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name7"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		// The theme name is upper-cased before it is passed as the format argument.
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name2",
				assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase()));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name8"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name3",
				assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name4"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name5"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name9"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name6"));
		keys.add(assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_name10"));

		font = new com.badlogic.gdx.graphics.g2d.GlyphLayout();

		touchPoint = new com.badlogic.gdx.math.Rectangle();
		position = new com.badlogic.gdx.math.Rectangle();
		matrix = new Matrix4();
		combinedMatrix = new Matrix4();
		baseTransform = new Matrix4();
		position2 = new com.badlogic.gdx.math.Vector2();
		offset = new com.badlogic.gdx.math.Vector2();
		actionQueue = new aurelienribon.tweenengine.TweenManager();

		aurelienribon.tweenengine.Tween.e(4);
		aurelienribon.tweenengine.Tween.a(BoardState.class, new AssetStore());
		aurelienribon.tweenengine.Tween.a(AlphaTarget.class, new AlphaTweenAccessor());
		aurelienribon.tweenengine.Tween.a(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.a(TweenObject.class, new ObjectTweenAccessor());
		aurelienribon.tweenengine.Tween.a(Label.class, new Anchor());

		leftAnchor = new Label();
		backButton = new Label();
		centerAnchor = new Label();
		circleAnchor = new Label();
		
		root = new com.badlogic.gdx.scenes.scene2d.ui.Button(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
				(new com.badlogic.gdx.graphics.g2d.TextureRegion
						(assets.get("data/mytexture.png",
								com.badlogic.gdx.graphics.Texture.class))));

		root.d(408);
		root.e(60);
		root.b(0.5f, 0.5f, 0.5f, 0);
		root.b(0); 
		root.c(45f);
		root.a(rootClickListener);
		stage.b(root);

		actorList = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button>();
		actorList.a(root);

		board = new com.badlogic.gdx.scenes.scene2d.ui.Table();
		board.c(600,600);
		// 0.5019608 is 128/255.
		board.b(1,0,0,0.5019608f);

		// Covers the 400x100 region at the texture's origin. All sixteen toggles share this one
		// instance, so changing it changes every toggle.
		com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable buttonDrawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable
				(new com.badlogic.gdx.graphics.g2d.TextureRegion
						(assets.get("data/mytexture.png",
								com.badlogic.gdx.graphics.Texture.class), 0 , 0, 400, 100 ));

		nextBlockToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		nextBlockToggle.a(nextBlockClickListener);

		slotState0 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState0.a(slot0ClickListener);

		board.d(slotState0).a(300,50,0,50);

		slotState1 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState1.a(slot1ClickListener);
		board.d(slotState1).a(300,50,0,50);

		multiplier1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier1Toggle.a(multiplier1ClickListener);
		board.d(multiplier1Toggle).a(300, 50, 0,50);
		
		clone1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		clone1Toggle.a(clone1ClickListener);
		board.d(clone1Toggle).a(300, 50, 0, 50);

		explode1Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode1Toggle.a(explode1ClickListener );
		board.d(explode1Toggle).a(300,50,0,50 );

		lightThemeToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		lightThemeToggle.a(lightThemeClickListener );
		board.d(lightThemeToggle).a(300,50,0,50);

		slotState6= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState6.a(slot6ClickListener );
		board.d(slotState6).a(300,50,0,50 );

		multiplier2Toggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier2Toggle.a(multiplier2ClickListener);
		board.d(multiplier2Toggle).a(300,50,0, 50);

		column2Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		column2Toggle.a(column2ClickListener);
		board.d(column2Toggle).a(300,50,0, 50);

		explode2Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode2Toggle.a(explode2ClickListener );
		board.d(explode2Toggle).a(300,50,0,50 );

		darkThemeToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		darkThemeToggle.a(darkThemeClickListener );
		board.d(darkThemeToggle).a(300, 50, 0, 50);
		
		slotState11 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState11.a(slot11ClickListener);
		board.d(slotState11).a(300,50,0, 50);

		multiplier3Toggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		multiplier3Toggle.a(multiplier3ClickListener );
		board.d(multiplier3Toggle).a(300,50,0, 50 );

		slotState13 = new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		slotState13.a(slot13ClickListener );
		board.d(slotState13).a(300,50,0, 50 );

		explode3Toggle= new com.badlogic.gdx.scenes.scene2d.ui.Button(buttonDrawable);
		explode3Toggle.a(explode3ClickListener );
		board.d(explode3Toggle).a(300,50,0,50 );

		actionRunner = new com.badlogic.gdx.scenes.scene2d.ui.ScrollPane(board);
		actionRunner.a(140,150);
		actionRunner.c(1000, 400 );

		actionRunner.c();
		actionRunner.a(scrollListener );

		stage.b(actionRunner);

		// The constructor leaves both the panel and the stage hidden.
		setPanelVisible(false);
		setStageVisible(false);
		e();
	}

	
	aurelienribon.tweenengine.TweenCallback rootListener = new aurelienribon.tweenengine.TweenCallback(){

		@Override
		public void a(int what,
						  aurelienribon.tweenengine.BaseTween<?> obj) {

			actionQueue.a();
			setStageVisible(false);
			gameScreen.setOverlayActive(false);

		}

	};

	// Plays a click and vibration whenever the scroll position lands on or crosses a 500-unit step
	private void playScrollSounds(com.badlogic.gdx.scenes.scene2d.ui.Table pane){


		// This is the current reading. It is compared with elapsed, the reading from the last
		// call, so reading the same value again plays nothing.
		float diff = ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i();

		if(diff != elapsed){
			// This is a float remainder, so only exact multiples count: -1000 % 500 gives -0.0,
			// which equals 0. This branch is not limited to the -6500..0 range, and it is the only
			// one that logs.
			if(diff %500 == 0){
				audio.playSound("audio/clickbuttonoptioninc.ogg",
								saveData.getSettings().volume/100.0f);
				audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().vibrationEnabled);
				Gdx.app.log("Playtableaudio", String.valueOf(diff));
			}
		}

		// Only the new value is range-checked. Coming from 100 down to -600 still clicks at 0 and
		// at -500.
		if(((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i() <= 0 &&
			((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i() >= -6500){

			for(int i =0; i < floatBuffer.length; i++){
				if(elapsed < floatBuffer[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i() > floatBuffer[i]){
					audio.playSound("audio/clickbuttonoptioninc.ogg",
									saveData.getSettings().volume/100.0f);
					audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().vibrationEnabled);
				}

				// Together with the check above, a jump over several steps plays one click per
				// step: going from -400 to -1600 fires at -500, -1000 and -1500. Both comparisons
				// are strict, so a value sitting exactly on a step is left to the landing check at
				// the top, and the same step never clicks twice in one call.
				if(elapsed > floatBuffer[i] && ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i() < floatBuffer[i]){
					audio.playSound("audio/clickbuttonoptioninc.ogg",
									saveData.getSettings().volume/100.0f);
					
					audio.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveData.getSettings().vibrationEnabled);
				}
			}
		}

		// This must stay last, because both checks above compare against the value from the
		// previous call.
		elapsed  = ((com.badlogic.gdx.scenes.scene2d.ui.Cell)pane.I().get(0)).b().i();
	}

		
}
