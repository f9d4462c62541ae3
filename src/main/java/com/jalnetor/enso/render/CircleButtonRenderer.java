package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.Screen;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.badlogic.gdx.math.Matrix4;
import com.jalnetor.enso.ActorAccessor;
import com.jalnetor.enso.LabelAccessor;
import com.jalnetor.enso.MarkerAccessor;
import com.jalnetor.enso.BoardStateAccessor;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Marker;
import com.jalnetor.enso.TileAccessor;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.pay.PurchaseSystem;

/**
 * Mode-select menu. Every panel switch disables the start control and the panels, runs an
 * animation, and re-enables them in the callback that runs when that animation ends.
 */
public class CircleButtonRenderer implements Screen {

	/**
	 * Which panel is shown: SURVIVAL uses the left animation, REVERSE the middle and ANTI the
	 * right. NONE means no panel has been shown yet.
	 */
	public enum GameMode{NONE, SURVIVAL, REVERSE, ANTI, BACK};
	/**
	 * Set by the option listeners before the start animation, and reset to SELECT when that
	 * animation ends.
	 */
	public static enum Mode{SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4};
	
	EnsoGame game;
	private SaveHelper saveHelper;
	private AudioManager soundPlayer;
	private aurelienribon.tweenengine.TweenManager actionRunner;
	GameMode currentMode;
	Mode mode;
	
	/**
	 * Passed only to drop mode, by dropCallback.
	 */
	int reverseOption;
	boolean reverseZen;
	/**
	 * Passed only to round mode, by roundCallback.
	 */
	int roundIndex;
	boolean roundFlag;
	
	boolean hasError;
	boolean option2Unlocked, option3Unlocked, option4Unlocked, option5Unlocked, option6Unlocked;

	private String errorText1, errorText2;
	
	/**
	 * Every control is disabled before leaving the menu, so no tap can start a second transition.
	 * The tier and zen flag come from the last powerup or zen choice.
	 */
	aurelienribon.tweenengine.TweenCallback survivalCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			setStartButtonVisible(false);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().aH){
				game.startModeScreen(mainTier, EnsoGame.GameMode.sun, mainExtra);
			}
			else{
				game.startSunMode(mainTier, mainExtra);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback reverseCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			setStartButtonVisible(true);
			setPanelsEnabled(true);
		}
	};
	
	/**
	 * Runs once the left panel has animated out. With input locked, the middle group becomes
	 * active and the footer hides. Otherwise the group stays inactive and the footer shows
	 * instead.
	 */
	aurelienribon.tweenengine.TweenCallback reverseOnCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateReversePanel(true, reverseButtonCallback);
			setSurvivalOptionsVisible(false);
			setAntiOptionsVisible(false);
			if(game.isInputLocked()){
				setReverseOptionsVisible(true);
				setFooterVisible(false);
			}else{
				setReverseOptionsVisible(false);
				setFooterVisible(true);
			}
		}
	};
	
	/**
	 * Same pattern as reverseOnCallback, for the right group.
	 */
	aurelienribon.tweenengine.TweenCallback antiOnCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateAntiPanel(true, antiCallback);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			if(game.isInputLocked()){
				setAntiOptionsVisible(true);
				setFooterVisible(false);
			}else{
				setAntiOptionsVisible(false);
				setFooterVisible(true);
			}
		}
	};
	
	/**
	 * Every control is disabled before leaving, as in survivalCallback. reverseOption and
	 * reverseZen are passed on unchanged.
	 */
	aurelienribon.tweenengine.TweenCallback dropCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			setStartButtonVisible(false);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().aN){
				game.startModeScreen(reverseOption, EnsoGame.GameMode.drop, reverseZen);
			}
			else{
				game.startDropMode(reverseOption, reverseZen);
			}
		}
	};
	
	/**
	 * Panels are always re-enabled, but start only once input is locked.
	 */
	aurelienribon.tweenengine.TweenCallback reverseButtonCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			if(game.isInputLocked()){
				setStartButtonVisible(true);
			}
			setPanelsEnabled(true);
			Gdx.app.log("myreversecallback","Pressed button");
		}
	};
	
	aurelienribon.tweenengine.TweenCallback reverseSelectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateSurvivalPanel(true, reverseCallback);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setSurvivalOptionsVisible(true);
			setFooterVisible(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiSelectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateAntiPanel(true, antiCallback);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			if(game.isInputLocked()){
				setAntiOptionsVisible(true);
				setFooterVisible(false);
			}else{
				setAntiOptionsVisible(false);
				setFooterVisible(true);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback roundCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			setStartButtonVisible(false);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().aT){
				game.startModeScreen(roundIndex, EnsoGame.GameMode.round, roundFlag);
			}
			else{
				game.startRoundMode(roundIndex, roundFlag);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			if(game.isInputLocked()){
				setStartButtonVisible(true);
			}
			setPanelsEnabled(true);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiSelectOtherCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateSurvivalPanel(true, reverseCallback);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setSurvivalOptionsVisible(true);
			setFooterVisible(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiButtonCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateReversePanel(true, reverseButtonCallback);
			setSurvivalOptionsVisible(false);
			setAntiOptionsVisible(false);
			if(game.isInputLocked()){
				setReverseOptionsVisible(true);
				setFooterVisible(false);
			}else{
				setReverseOptionsVisible(false);
				setFooterVisible(true);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback backCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.killAll();
			setStartButtonVisible(false);
			setSurvivalOptionsVisible(false);
			setReverseOptionsVisible(false);
			setAntiOptionsVisible(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			game.showSleepScreen(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback enableCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			option2Unlocked = true;
			setStartButtonVisible(true);
			setPanelsEnabled(true);
		}
	};
	
	/**
	 * Tapping while survival is already shown does nothing: no sound, no animation, and start and
	 * panels are left as they are. With input locked, the sound sequence gains an extra swipe at
	 * 0.5 s.
	 */
	ClickListener survivalClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(currentMode!=GameMode.SURVIVAL){
				if(game.isInputLocked()){
					// Settings hold volume as a percentage, so 80 becomes 0.8f for playback.
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
					
				}
			}
			// The panel currently shown animates out, and its callback brings the left panel in.
			// From NONE nothing is shown, so the left panel animates in directly. Start and panels
			// stay disabled until reverseCallback re-enables them at the end of the left
			// animation.
			if(currentMode != GameMode.SURVIVAL){
				if(currentMode == GameMode.REVERSE){
					animateReversePanel(false, reverseSelectCallback);
				} else if(currentMode == GameMode.ANTI){
					animateAntiPanel(false, antiSelectOtherCallback);
				} else if(currentMode == GameMode.NONE){
					animateSurvivalPanel(true, reverseCallback);
					setSurvivalOptionsVisible(true);
				}
				setStartButtonVisible(false);
				setPanelsEnabled(false);
				// currentMode changes only after the animations are started, because the branch
				// above depends on the old value.
				currentMode = GameMode.SURVIVAL;
			}
		}
	};
	
	/**
	 * All four powerup settings, the zen setting, mainTier and mainExtra are cleared first. As a
	 * result at most one powerup is stored, and picking a powerup always turns zen off. If no
	 * button matches buttonGroup.getChecked(), mainTier stays 0.
	 */
	ClickListener powerupClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			
			mainTier = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, false);
			mainExtra = false;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, false);
			
			// The tier follows the button order: antiLeftButton 1, centerToggle 2, antiLeftButton2
			// 3, antiRightButton 4.
			if(buttonGroup.getChecked()==antiLeftButton){
				mainTier = 1;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, true);
			}
			else if(buttonGroup.getChecked()==centerToggle){
				mainTier = 2;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, true);
			}
			else if(buttonGroup.getChecked()==antiLeftButton2){
				mainTier = 3;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, true);
			}
			else if(buttonGroup.getChecked()==antiRightButton){
				mainTier = 4;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, true);
			}
			
			// Mode and sound follow the button that took the event, while the tier follows
			// buttonGroup.getChecked(). The "on" sound plays only when both are the same button and the
			// "off" sound otherwise. A locked option plays the locked sound instead of either.
			com.badlogic.gdx.scenes.scene2d.Actor hit = event.getListenerActor();
			if(hit==antiLeftButton){
				mode = Mode.POWERUP1;
			}
			else if(hit==centerToggle){
				mode = Mode.POWERUP2;
			}
			else if(hit==antiLeftButton2){
				mode = Mode.POWERUP3;
			}
			else if(hit==antiRightButton){
				mode = Mode.POWERUP4;
			}
			fadeText(false, selectCallback);
			if(hit==antiLeftButton){
				if(powerup1Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
				}else if(buttonGroup.getChecked()==antiLeftButton){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
			}else if(hit==centerToggle){
				if(powerup2Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
				}else if(buttonGroup.getChecked()==centerToggle){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
			}else if(hit==antiLeftButton2){
				if(powerup3Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
				}else if(buttonGroup.getChecked()==antiLeftButton2){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
			}else if(hit==antiRightButton){
				if(bottomCirclePressed){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
				}else if(buttonGroup.getChecked()==antiRightButton){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
				}
			}
			
		}
	};
	
	ClickListener zenClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// Same reset as the powerup listener, so choosing zen clears any powerup tier.
			// mainExtra ends up true only while centerSelector.isChecked() is true.
			mainTier = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, false);
			mainExtra = false;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, false);
			
			if(centerSelector.isChecked()){
				mainExtra = true;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, true);
			}
			
			mode = Mode.ZEN;
			fadeText(false, selectCallback);
			if(zenLocked){
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().I);
			}else if(centerSelector.isChecked()){
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
			}
			else{
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
			}
		}
	};
	
	/**
	 * The stored tutorial setting always mirrors reverseButton.isChecked() at the moment of the tap.
	 */
	ClickListener tutorialClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(reverseButton.isChecked()){
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETUTORIAL, 0, true);
			}
			else{
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETUTORIAL, 0, false);
			}
			mode = Mode.TUTORIAL;
			fadeText(false, selectCallback);
			if(reverseButton.isChecked()){
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
			}
			else{
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().D/100f);
				soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().I);
			}
		}
	};
	
	/**
	 * Chained after each option listener's fadeText(false, ...). The start control animates
	 * back in with no further callback, and mode returns to SELECT.
	 */
	aurelienribon.tweenengine.TweenCallback selectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void onEvent(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			mode = Mode.SELECT;
			fadeText(true, null);
		}
	};
	
	/**
	 * No sound plays from NONE. From SURVIVAL or ANTI the sound sequence is shorter when input is
	 * not locked.
	 */
	ClickListener reverseClickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if(currentMode == GameMode.SURVIVAL){
				if(game.isInputLocked()){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
			}
			else if(currentMode == GameMode.ANTI){
				if(game.isInputLocked()){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.8f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().I);
				}
			}
			if(currentMode == GameMode.SURVIVAL){
				animateSurvivalPanel(false, reverseOnCallback);
			}
			else if(currentMode == GameMode.REVERSE){
				// Reverse is already shown: nothing to change
				return;
			}
			else if(currentMode == GameMode.ANTI){
				animateAntiPanel(false, antiButtonCallback);
			}
			else if(currentMode == GameMode.NONE){
				animateReversePanel(true, reverseButtonCallback);
				setReverseOptionsVisible(true);
			}
			setStartButtonVisible(false);
			setPanelsEnabled(false);
			currentMode = GameMode.REVERSE;	
		}
	};
	
	
	/**
	 * 0 means no powerup and 1 to 4 the powerup buttons. mainExtra is the zen choice.
	 * survivalCallback passes both on.
	 */
	int mainTier;
	boolean mainExtra;
	private ThemeColors palette;

	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;
	private GestureTracker iconSet;
	private KeyInputHandler inputHandler;


	Matrix4 transformMatrix;
	Matrix4 spareMatrix;
	Matrix4 projectionMatrix;


	com.badlogic.gdx.scenes.scene2d.ui.Button survivalButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button reverseButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraLock;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeRightButton;

	com.badlogic.gdx.scenes.scene2d.ui.Button modeLeftAltButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button modeMiddleButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button fourthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button fifthToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> zenGroup;


	com.badlogic.gdx.scenes.scene2d.ui.Button antiHeaderButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button extraButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomFarRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button powerUpTopRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightToggle;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> powerUpGroup;

	com.badlogic.gdx.scenes.scene2d.ui.Button cornerButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button backToMenuButton;


	Label backPanel;
	Label leftButtonAnchor;
	Label antiTile;

	Label backTile;
	Label centerTrack;
	private Label fadeTrack;
	private Label footerPanel;
	Label anchor;

	private Label alphaTrack;

	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> headerGroup;

	private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
	public boolean animated;

	public CircleButtonRenderer(EnsoGame game, com.badlogic.gdx.graphics.OrthographicCamera cam, com.badlogic.gdx.graphics.g2d.SpriteBatch spriteBatch,
                                com.badlogic.gdx.assets.AssetManager assets, GestureTracker iconCam, KeyInputHandler input,
                                com.badlogic.gdx.scenes.scene2d.Stage stage, ThemeColors themeColors, SaveHelper saveHelper,
                                AudioManager audio) {

		this.game = game;
		this.saveHelper = saveHelper;
		this.batch = spriteBatch;
		this.palette = themeColors;
		this.soundPlayer = audio;
		this.camera = cam;
		this.stage = stage;
		this.assets = assets;
		this.iconSet = iconCam;
		this.inputHandler = input;

		layout = new com.badlogic.gdx.graphics.g2d.GlyphLayout();
		animated = false;


		transformMatrix = new Matrix4();
		spareMatrix = new Matrix4();
		projectionMatrix = new Matrix4();
		
		actionRunner = new aurelienribon.tweenengine.TweenManager();
		
		// Register the tween accessors for the animated types
		aurelienribon.tweenengine.Tween.setCombinedAttributesLimit(4);
		aurelienribon.tweenengine.Tween.registerAccessor(BoardState.class, new BoardStateAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Marker.class, new MarkerAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(com.badlogic.gdx.scenes.scene2d.ui.Image.class, new ActorAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Tile.class, new TileAccessor());
		aurelienribon.tweenengine.Tween.registerAccessor(Label.class, new LabelAccessor());


		backPanel = new Label();
		leftButtonAnchor = new Label();
		antiTile = new Label();
		backTile = new Label();
		centerTrack = new Label();
		fadeTrack = new Label();
		footerPanel = new Label();
		anchor = new Label();

		alphaTrack = new Label();

        // One drawable instance is shared by every button, so any change made through it shows on
        // all of them.
        com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable drawable = new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(
                new com.badlogic.gdx.graphics.g2d.TextureRegion(this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class),
                        0, 0, 64, 64));

		survivalButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		survivalButton.setWidth(408.0f);
		survivalButton.setHeight(60.0f);
		survivalButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		survivalButton.setX(0.0f);
		survivalButton.setY(450.0f);
		survivalButton.addListener(survivalClickListener);
		stage.addActor(survivalButton);

		reverseButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		reverseButton.setWidth(204.0f);
		reverseButton.setHeight(120.0f);
		reverseButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		reverseButton.setX(1500.0f);
		reverseButton.setY(330.0f);
		reverseButton.addListener(tutorialClickListener);
		stage.addActor(reverseButton);

		centerSelector = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		centerSelector.setWidth(204.0f);
		centerSelector.setHeight(120.0f);
		centerSelector.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		centerSelector.setX(1750.0f);
		centerSelector.setY(180.0f);
		centerSelector.addListener(zenClickListener);
		stage.addActor(centerSelector);

		antiLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiLeftButton.setWidth(204.0f);
		antiLeftButton.setHeight(120.0f);
		antiLeftButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		antiLeftButton.setX(1500.0f);
		antiLeftButton.setY(330.0f);
		antiLeftButton.addListener(powerupClickListener);
		stage.addActor(antiLeftButton);

		centerToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		centerToggle.setWidth(204.0f);
		centerToggle.setHeight(120.0f);
		centerToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		centerToggle.setX(1750.0f);
		centerToggle.setY(330.0f);
		centerToggle.addListener(powerupClickListener);
		stage.addActor(centerToggle);

		antiLeftButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiLeftButton2.setWidth(204.0f);
		antiLeftButton2.setHeight(120.0f);
		antiLeftButton2.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		antiLeftButton2.setX(1500.0f);
		antiLeftButton2.setY(180.0f);
		antiLeftButton2.addListener(powerupClickListener);
		stage.addActor(antiLeftButton2);

		antiRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiRightButton.setWidth(204.0f);
		antiRightButton.setHeight(120.0f);
		antiRightButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		antiRightButton.setX(1750.0f);
		antiRightButton.setY(180.0f);
		antiRightButton.addListener(powerupClickListener);
		stage.addActor(antiRightButton);

		// centerSelector joins this group, though it has a different listener from the other four
		// members.
		buttonGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		buttonGroup.add(antiLeftButton);
		buttonGroup.add(centerToggle);
		buttonGroup.add(antiLeftButton2);
		buttonGroup.add(antiRightButton);
		buttonGroup.add(centerSelector);
		buttonGroup.setMinCheckCount(0);



		// This block mirrors the one above for the second group. modeRightButton is created first
		// but added to zenGroup last, the same as centerSelector.
		backButton2 = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backButton2.setWidth(408.0f);
		backButton2.setHeight(60.0f);
		backButton2.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		backButton2.setX(0.0f);
		backButton2.setY(330.0f);
		backButton2.addListener(reverseClickListener);
		stage.addActor(backButton2);

		extraLock = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		extraLock.setWidth(204.0f);
		extraLock.setHeight(120.0f);
		extraLock.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		extraLock.setX(500.0f);
		extraLock.setY(330.0f);
		extraLock.addListener(reverseTutorialListener);
		stage.addActor(extraLock);

		modeRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeRightButton.setWidth(204.0f);
		modeRightButton.setHeight(120.0f);
		modeRightButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		modeRightButton.setX(750.0f);
		modeRightButton.setY(180.0f);
		modeRightButton.addListener(reverseZenListener);
		stage.addActor(modeRightButton);

		modeLeftAltButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeLeftAltButton.setWidth(204.0f);
		modeLeftAltButton.setHeight(120.0f);
		modeLeftAltButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		modeLeftAltButton.setX(500.0f);
		modeLeftAltButton.setY(330.0f);
		modeLeftAltButton.addListener(reverseOptionListener);
		stage.addActor(modeLeftAltButton);

		modeMiddleButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		modeMiddleButton.setWidth(204.0f);
		modeMiddleButton.setHeight(120.0f);
		modeMiddleButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		modeMiddleButton.setX(750.0f);
		modeMiddleButton.setY(330.0f);
		modeMiddleButton.addListener(reverseOptionListener);
		stage.addActor(modeMiddleButton);

		fourthToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		fourthToggle.setWidth(204.0f);
		fourthToggle.setHeight(120.0f);
		fourthToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		fourthToggle.setX(500.0f);
		fourthToggle.setY(180.0f);
		fourthToggle.addListener(reverseOptionListener);
		stage.addActor(fourthToggle);

		fifthToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		fifthToggle.setWidth(204.0f);
		fifthToggle.setHeight(120.0f);
		fifthToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		fifthToggle.setX(750.0f);
		fifthToggle.setY(180.0f);
		fifthToggle.addListener(reverseOptionListener);
		stage.addActor(fifthToggle);

		zenGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		zenGroup.add(modeLeftAltButton);
		zenGroup.add(modeMiddleButton);
		zenGroup.add(fourthToggle);
		zenGroup.add(fifthToggle);
		zenGroup.add(modeRightButton);
		zenGroup.setMinCheckCount(0);


		antiHeaderButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiHeaderButton.setWidth(408.0f);
		antiHeaderButton.setHeight(60.0f);
		antiHeaderButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		antiHeaderButton.setX(0.0f);
		antiHeaderButton.setY(210.0f);
		antiHeaderButton.addListener(modeListener);
		stage.addActor(antiHeaderButton);

		extraButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		extraButton.setWidth(204.0f);
		extraButton.setHeight(120.0f);
		extraButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		extraButton.setX(500.0f);
		extraButton.setY(330.0f);
		extraButton.addListener(roundTutorialListener);
		stage.addActor(extraButton);

		bottomFarRightToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomFarRightToggle.setWidth(204.0f);
		bottomFarRightToggle.setHeight(120.0f);
		bottomFarRightToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		bottomFarRightToggle.setX(750.0f);
		bottomFarRightToggle.setY(180.0f);
		bottomFarRightToggle.addListener(roundZenListener);
		stage.addActor(bottomFarRightToggle);


		powerUpTopLeftButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		powerUpTopLeftButton.setWidth(204.0f);
		powerUpTopLeftButton.setHeight(120.0f);
		powerUpTopLeftButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		powerUpTopLeftButton.setX(500.0f);
		powerUpTopLeftButton.setY(330.0f);
		powerUpTopLeftButton.addListener(roundOptionListener);
		stage.addActor(powerUpTopLeftButton);

		powerUpTopRightButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		powerUpTopRightButton.setWidth(204.0f);
		powerUpTopRightButton.setHeight(120.0f);
		powerUpTopRightButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		powerUpTopRightButton.setX(750.0f);
		powerUpTopRightButton.setY(330.0f);
		powerUpTopRightButton.addListener(roundOptionListener);
		stage.addActor(powerUpTopRightButton);


		bottomLeftToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomLeftToggle.setWidth(204.0f);
		bottomLeftToggle.setHeight(120.0f);
		bottomLeftToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		bottomLeftToggle.setX(500.0f);
		bottomLeftToggle.setY(180.0f);
		bottomLeftToggle.addListener(roundOptionListener);
		stage.addActor(bottomLeftToggle);

		bottomRightToggle = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		bottomRightToggle.setWidth(204.0f);
		bottomRightToggle.setHeight(120.0f);
		bottomRightToggle.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		bottomRightToggle.setX(750.0f);
		bottomRightToggle.setY(180.0f);
		bottomRightToggle.addListener(roundOptionListener);
		stage.addActor(bottomRightToggle);

		// bottomFarRightToggle is added last, and its listener differs from the other four
		// members.
		powerUpGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		powerUpGroup.add(powerUpTopLeftButton);
		powerUpGroup.add(powerUpTopRightButton);
		powerUpGroup.add(bottomLeftToggle);
		powerUpGroup.add(bottomRightToggle);
		powerUpGroup.add(bottomFarRightToggle);
		powerUpGroup.setMinCheckCount(0);

		// cornerButton gets no listener, so taps on it do nothing here.
		cornerButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		cornerButton.setWidth(10.0f);
		cornerButton.setHeight(10.0f);
		cornerButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		cornerButton.setX(500.0f);
		cornerButton.setY(500.0f);

		stage.addActor(cornerButton);

		backToMenuButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backToMenuButton.setWidth(160.0f);
		backToMenuButton.setHeight(80.0f);
		backToMenuButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		backToMenuButton.setX(500.0f);
		backToMenuButton.setY(244.0f);
		backToMenuButton.addListener(purchaseListener);
		stage.addActor(backToMenuButton);


		backButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		backButton.setWidth(408.0f);
		backButton.setHeight(60.0f);
		backButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		backButton.setX(0.0f);
		backButton.setY(45.0f);
		backButton.addListener(backListener);
		stage.addActor(backButton);

		antiButton = new com.badlogic.gdx.scenes.scene2d.ui.Button(drawable);
		antiButton.setWidth(408.0f);
		antiButton.setHeight(60.0f);
		antiButton.setColor(0.5f, 0.5f, 0.5f, 0.0f);
		antiButton.setX(872.0f);
		antiButton.setY(45.0f);
		antiButton.addListener(playListener);
		stage.addActor(antiButton);


		// Only the four wide header buttons belong here. antiButton shares their size but stays
		// outside, and unlike the other groups there is no trailing call after the adds.
		headerGroup = new com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<>();
		headerGroup.add(survivalButton);
		headerGroup.add(backButton2);
		headerGroup.add(antiHeaderButton);
		headerGroup.add(backButton);


		// Both modes are set before the visibility calls below, which may read them.
		currentMode = GameMode.NONE;
		mode = Mode.SELECT;
		
		// The screen starts with every group, the footer and the panels inactive. It stays that
		// way until something outside the constructor activates them.
		setStartButtonVisible(false);
		
		setSurvivalOptionsVisible(false);
		setReverseOptionsVisible(false);
		setAntiOptionsVisible(false);
		setFooterVisible(false);
		
		setPanelsEnabled(false);

		reset();
	}

	/**
	 * Field initializers run before the constructor body, so this listener is already non-null
	 * when the constructor attaches it to antiButton. The same holds for purchaseListener and
	 * backListener.
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener playListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// SURVIVAL always leaves the screen. REVERSE always calls transitionOut but animates
			// and disables only while input is locked. ANTI does nothing at all unless input is
			// locked.
			if (currentMode == GameMode.SURVIVAL) {
				animateLayout(false, survivalCallback);
				setPanelsEnabled(false);
				setStartButtonVisible(false);
				game.transitionOut();

				if (animated) {

					animated = false;
				}
				if (saveHelper.getSettings().E) {
					// Stored volumes run 0..100 and are scaled to 0..1, so 50 gives 0.5f. The 100f
					// divisor forces float division; an integer divide by 100 would turn every
					// value below 100 into 0.
					soundPlayer.fade(
							saveHelper.getSettings().C / 100f,
							AudioManager.FadeDirection.BOTH,
							palette.fadeStart,
							palette.fadeEnd);
				}

			} else if (currentMode == GameMode.REVERSE) {

					if (game.isInputLocked()) {
						animateLayout(false, dropCallback);
						setPanelsEnabled(false);
						setStartButtonVisible(false);
					}
				game.transitionOut();

				if (animated) {
					
					animated = false;
				}
				if (saveHelper.getSettings().F) {
					soundPlayer.fade(
							saveHelper.getSettings().C / 100f,
							AudioManager.FadeDirection.BOTH,
							palette.fadeStart,
							palette.fadeEnd);
				}

			} else if (currentMode == GameMode.ANTI) {

					if (game.isInputLocked()) {
						animateLayout(false, roundCallback);
						setPanelsEnabled(false);
						setStartButtonVisible(false);
						game.transitionOut();

						if (animated) {

							animated = false;
						}
						if (saveHelper.getSettings().G) {

							soundPlayer.fade(
									saveHelper.getSettings().C / 100f,
									AudioManager.FadeDirection.BOTH,
									palette.fadeStart,
									palette.fadeEnd);
						}

					}

			} else if (currentMode == GameMode.NONE) {
				
			}
			// These sounds and the vibration run for every mode, including NONE and BACK. The
			// sweep and the first two swipes share the 0.1 delay, and later swipes step by 0.2
			// (0.3, 0.5, 0.7).
			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.3f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.7f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().I);
		}

	};

	com.badlogic.gdx.scenes.scene2d.utils.ClickListener purchaseListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// Both error strings are emptied on every tap, before the request below is made.
			errorText1 = "";
			errorText2 = "";
			backToMenuButton.setVisible(false);
			EnsoGame gameRef = game;
			com.badlogic.gdx.pay.PurchaseSystem.purchase("fullversion");

			// Click feedback plays after the request call has returned.
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().I);
		}

	};
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener backListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent actor, float x, float y) {
			// All four branches queue the same animation. Once currentMode is BACK no branch
			// matches, so a repeated tap plays sounds and disables again but starts no new
			// animation.
			if (currentMode == GameMode.SURVIVAL) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.REVERSE) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.ANTI) {
				animateLayout(false, backCallback);
			} else if (currentMode == GameMode.NONE) {
				animateLayout(false, backCallback);
			}
			setStartButtonVisible(false);
			setPanelsEnabled(false);
			// Set after the branch test above, so this tap still animated from the mode it started
			// in.
			currentMode = GameMode.BACK;

			soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.1f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.3f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.5f);
			soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D/100f, 0.7f);
			soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D/100f);
			soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0f, saveHelper.getSettings().I);
		}

	};

    /**
     * Both title fonts take their size from this value. The regular font gets 1.2 (0.6 × 2) in
     * both axes and the bold font gets 0.6.
     */
    private static final float WM_COPY_STYLE_SCALE = 0.6f;

    /**
     * anchor starts here before each show animation and returns here on every hide, paired with
     * INTRO_STROKE. Show and hide must keep the same pair so a later show begins where a hide
     * ended.
     */
    private static final float INTRO_CIRCLE_START = 1300f;
    /**
     * anchor target at the end of each show animation, paired with INTRO_STROKE and
     * INTRO_FILL_ALPHA.
     */
    private static final float INTRO_CIRCLE_MAIN = 475f;
    private static final float INTRO_STROKE = 180f;
    private static final float INTRO_FILL_ALPHA = 0.2f;
    /**
     * Paired with centerTrack's two positions: 1533 while hidden and 1208 while shown, a 325
     * difference.
     */
    private static final float INTRO_STROKE_WIDTH = 75f;

    private static final String TEXT_SURVIVAL_TITLE = "main_survivaltitle";
    private static final String TEXT_REVERSE_TITLE = "main_reversetitle";
    private static final String TEXT_ANTI_TITLE = "main_antititle";
    private static final String TEXT_MODE_START = "mode_start";
    private static final String TEXT_MAIN_BACK = "main_back";
    private static final String TEXT_MODE_TITLE = "mode_title";

    /**
     * The mode title sits 65 below footerPanel's y, before the half-layout lift.
     */
    private static final float MODE_TITLE_FOOTER_OFFSET_Y = -65f;
    /**
     * Used only in the x position of the start text.
     */
    private static final float ANTI_TITLE_INSET = 15f;

    /**
     * Subtracted from the 580 and 315 column offsets in render, giving anchor + 538 and anchor +
     * 273.
     */
    private static final float MAIN_TITLE_GAP = 42f;
    /**
     * Added to the shared -129 title offset, so the back text lands at backTile x - 15.
     */
    private static final float BACK_BUTTON_PADDING = 114f;

    @Override
    public void resize(int w, int h) {
    }

    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    private void drawTitles() {
        // These three states stay on for the whole method and are switched off at the end. Any
        // early return added in between would leave them on for the next draws.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
        batch.setProjectionMatrix(this.camera.combined);
        batch.begin();
        // If any of the three asset checks fails, no text is drawn this frame. The calls before
        // and after this block still run either way.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(WM_COPY_STYLE_SCALE * 2f, WM_COPY_STYLE_SCALE * 2f);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(WM_COPY_STYLE_SCALE, WM_COPY_STYLE_SCALE);
            // layout is filled with the same string that is drawn next. The y lift of layout.height /
            // 2 therefore belongs to that string, so setText must stay before each draw.
            this.layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase());
            if (survivalButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.highlightColor);
                // All three mode titles use the same -129 x offset from their own tile.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase(), backPanel.getX() - 129f, backPanel.getY() + (this.layout.height/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase(), backPanel.getX() - 129f, backPanel.getY() + (this.layout.height/2));
            }

            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase());
            if (backButton2.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase(), leftButtonAnchor.getX() - 129f, leftButtonAnchor.getY() + (this.layout.height/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase(), leftButtonAnchor.getX() - 129f, leftButtonAnchor.getY() + (this.layout.height/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase());
            if (antiHeaderButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase(), antiTile.getX() - 129f, antiTile.getY() + (this.layout.height/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase(), antiTile.getX() - 129f, antiTile.getY() + (this.layout.height/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START));
            if (antiButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.highlightColor);
                // This subtracts the full layout.width, whereas the mode title subtracts half of it. A
                // highlight here wins over the animated fade colour.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.width, centerTrack.getY() + (this.layout.height/2));
            } else if (animated) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(fadeTrack.getRed(), fadeTrack.getGreen(), fadeTrack.getBlue(), fadeTrack.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.width, centerTrack.getY() + (this.layout.height/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.width, centerTrack.getY() + (this.layout.height/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK));
            if (backButton.isChecked()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK), backTile.getX() - 129f + BACK_BUTTON_PADDING, backTile.getY() + (this.layout.height/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK), backTile.getX() - 129f + BACK_BUTTON_PADDING, backTile.getY() + (this.layout.height/2));
            }
            // The mode title is drawn at 1.4, so it must stay the last text in this block.
            // Anything drawn after it would also come out at 1.4.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.4f, 1.4f);
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_TITLE));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
            // For example, with footerPanel at (640, 200), the title is placed at x = 640 -
            // layout.width / 2 and y = 135 + layout.height / 2.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_TITLE), footerPanel.getX() - this.layout.width/2, (footerPanel.getY() + MODE_TITLE_FOOTER_OFFSET_Y) + (this.layout.height/2));
        }
        this.batch.end();
        this.batch.setShader((ShaderProgram) null);
        this.stage.act(Gdx.graphics.getDeltaTime());
        this.stage.draw();
        // These pair with the enables at 116 to 118, so that the draw calls later in render start
        // with depth test and blending off.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void render(float delta) {
        if (actionRunner != null) {
            actionRunner.update(Gdx.graphics.getDeltaTime());
        }
        // A back-key press is turned into a click on the back button.
        if (this.inputHandler.consumeBackPressed()
                && this.option2Unlocked && this.survivalButton.isVisible()
                && !actionRunner.containsTarget(anchor)) {
            // consumeBackPressed is checked first in the condition above. A press is therefore
            // used up even when the other checks fail and no click is sent. The event object is
            // reused: its type is switched from touchDown to touchUp, and both go to backButton in
            // that order.
            com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
            event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
            event.setButton(0);
            this.backButton.fire(event);
            event.setType(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
            event.setButton(0);
            this.backButton.fire(event);
        }
        drawRings();
        drawTitles();
        if (reverseButton.isVisible()) {
            drawCircleButtons();
            drawOptions();
        }
        // When cornerButton.isVisible() is true and input is not locked, both this block and the next
        // run. drawSettingsRing and drawModeOverlay are then called twice in one frame.
        if (extraLock.isVisible() || cornerButton.isVisible()) {
            if (this.game.isInputLocked()) {
                drawButtons();
                draw();
            } else {
                drawSettingsRing();
                drawModeOverlay();
            }
        }
        if (extraButton.isVisible() || cornerButton.isVisible()) {
            if (this.game.isInputLocked()) {
                drawCircleButtons2();
                drawLabels();
            } else {
                drawSettingsRing();
                drawModeOverlay();
            }
        }
        // Buttons are repositioned from anchor's x every frame, so they follow anchor while it is
        // animated. Each option group uses three columns: anchor + 538, anchor + 8 and anchor +
        // 273, with two buttons per column. The footer button goes at anchor + 295 (405 - 30 -
        // 80).
        this.reverseButton.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.centerSelector.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.antiLeftButton.setX(this.anchor.getX() + 110f - 102f);
        this.centerToggle.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.antiLeftButton2.setX(this.anchor.getX() + 110f - 102f);
        this.antiRightButton.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.extraLock.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.modeRightButton.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.modeLeftAltButton.setX(this.anchor.getX() + 110f - 102f);
        this.modeMiddleButton.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.fourthToggle.setX(this.anchor.getX() + 110f - 102f);
        this.fifthToggle.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.extraButton.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.bottomFarRightToggle.setX(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.powerUpTopLeftButton.setX(this.anchor.getX() + 110f - 102f);
        this.powerUpTopRightButton.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.bottomLeftToggle.setX(this.anchor.getX() + 110f - 102f);
        this.bottomRightToggle.setX(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.backToMenuButton.setX(this.anchor.getX() + 405f - 30f - 80f);
    }

    /** Slides the panel out and then runs onComplete. */
    public void hidePanel(aurelienribon.tweenengine.TweenCallback onComplete) {
        // This moves only anchor, not centerTrack, to the 1300/180 pair that every show sequence
        // starts from. onComplete runs after the tween.
        aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideOutDuration).target(INTRO_CIRCLE_START, INTRO_STROKE).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                .end().setCallback(onComplete).start(actionRunner);
    }

    public void setStartButtonVisible(boolean visible) {
        this.antiButton.setVisible(visible);
    }

    public void setError(boolean state, int type) {
        this.hasError = state;
        // hasError is stored even when this check fails. The two texts then keep whatever they
        // held before.
        if (!this.assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            return;
        }
        // Type 1 has no detail text. Any type outside 1 to 4 clears both texts to "".
        switch (type) {
            case 1:
                this.errorText1 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error1text1");
                this.errorText2 = "";
                break;
            case 2:
                this.errorText1 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error2text1");
                this.errorText2 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error2text2");
                break;
            case 3:
                this.errorText1 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error3text1");
                this.errorText2 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error3text2");
                break;
            case 4:
                this.errorText1 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error4text1");
                this.errorText2 = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error4text2");
                break;
            default:
                this.errorText1 = "";
                this.errorText2 = "";
        }
    }

    /** Fades the text in, or fades it out and then runs onComplete. */
    public void fadeText(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // onComplete is not used when showing; only the fade-out path runs it. The fade goes
            // up to palette.textColor.a.
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                    aurelienribon.tweenengine.Tween.to(alphaTrack, 3, ThemeColors.fadeDuration).target(palette.textColor.a).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .end().start(actionRunner);
        } else {
            // The fade-out first applies palette.textColor.a to alphaTrack and then tweens it to
            // 0, so it always starts from full text alpha.
            actionRunner.killTarget(alphaTrack, 3);
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                    aurelienribon.tweenengine.Tween.set(alphaTrack, 3).target(palette.textColor.a))
                    .push(aurelienribon.tweenengine.Tween.to(alphaTrack, 3, ThemeColors.fadeDuration).target(0f).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .end().setCallback(onComplete).start(actionRunner);
        }
    }

    /** Hide/show the survival option buttons. */
    public void setSurvivalOptionsVisible(boolean visible) {
        this.reverseButton.setVisible(visible);
        this.centerSelector.setVisible(visible);
        this.antiLeftButton.setVisible(visible);
        this.centerToggle.setVisible(visible);
        this.antiLeftButton2.setVisible(visible);
        this.antiRightButton.setVisible(visible);
    }

    public void animateSurvivalPanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // The survival panel always slides centerTrack in, from 1533 to 1208, right after
            // anchor has reached 475.
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(INTRO_CIRCLE_START, INTRO_STROKE))
                    .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideInDuration).target(INTRO_CIRCLE_MAIN, INTRO_STROKE).delay(INTRO_FILL_ALPHA).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                    .push(aurelienribon.tweenengine.Tween.set(centerTrack, 2).target(1533f, INTRO_STROKE_WIDTH))
                    .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideInDuration).target(1208f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                    .end().setCallback(onComplete).start(actionRunner);
        } else {
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                    aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideOutDuration).target(INTRO_CIRCLE_START, INTRO_STROKE).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                    .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideOutDuration).target(1533f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                    .end().setCallback(onComplete).start(actionRunner);
        }
    }

    /** Hide/show the reverse option buttons. */
    public void setReverseOptionsVisible(boolean visible) {
        this.extraLock.setVisible(visible);
        this.modeRightButton.setVisible(visible);
        this.modeLeftAltButton.setVisible(visible);
        this.modeMiddleButton.setVisible(visible);
        this.fourthToggle.setVisible(visible);
        this.fifthToggle.setVisible(visible);
    }

    public void animateReversePanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // Without the input lock, centerTrack is left where it is on show. The hide branch
            // still always sends centerTrack to 1533.
            if (this.game.isInputLocked()) {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(INTRO_CIRCLE_START, INTRO_STROKE))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideInDuration).target(INTRO_CIRCLE_MAIN, INTRO_STROKE).delay(INTRO_FILL_ALPHA).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                        .push(aurelienribon.tweenengine.Tween.set(centerTrack, 2).target(1533f, INTRO_STROKE_WIDTH))
                        .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideInDuration).target(1208f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .end().setCallback(onComplete).start(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(INTRO_CIRCLE_START, INTRO_STROKE))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideInDuration).target(INTRO_CIRCLE_MAIN, INTRO_STROKE).delay(INTRO_FILL_ALPHA).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                        .end().setCallback(onComplete).start(actionRunner);
            }
        } else {
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                    aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideOutDuration).target(INTRO_CIRCLE_START, INTRO_STROKE).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                    .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideOutDuration).target(1533f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                    .end().setCallback(onComplete).start(actionRunner);
        }
    }

    /** Hide/show the anti option buttons. */
    public void setAntiOptionsVisible(boolean visible) {
        this.extraButton.setVisible(visible);
        this.bottomFarRightToggle.setVisible(visible);
        this.powerUpTopLeftButton.setVisible(visible);
        this.powerUpTopRightButton.setVisible(visible);
        this.bottomLeftToggle.setVisible(visible);
        this.bottomRightToggle.setVisible(visible);
    }

    public void animateAntiPanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // This mirrors animateReversePanel. centerTrack only slides in when
            // game.isInputLocked() is true.
            if (this.game.isInputLocked()) {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(INTRO_CIRCLE_START, INTRO_STROKE))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideInDuration).target(INTRO_CIRCLE_MAIN, INTRO_STROKE).delay(INTRO_FILL_ALPHA).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                        .push(aurelienribon.tweenengine.Tween.set(centerTrack, 2).target(1533f, INTRO_STROKE_WIDTH))
                        .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideInDuration).target(1208f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .end().setCallback(onComplete).start(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(aurelienribon.tweenengine.Tween.set(anchor, 2).target(INTRO_CIRCLE_START, INTRO_STROKE))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideInDuration).target(INTRO_CIRCLE_MAIN, INTRO_STROKE).delay(INTRO_FILL_ALPHA).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                        .end().setCallback(onComplete).start(actionRunner);
            }
        } else {
            aurelienribon.tweenengine.Timeline.createSequence().beginParallel().push(
                    aurelienribon.tweenengine.Tween.to(anchor, 2, ThemeColors.slideOutDuration).target(INTRO_CIRCLE_START, INTRO_STROKE).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                    .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, ThemeColors.startSlideOutDuration).target(1533f, INTRO_STROKE_WIDTH).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                    .end().setCallback(onComplete).start(actionRunner);
        }
    }

    /**
     * These hold settings their names do not suggest. powerup1Locked to powerup3Locked take
     * mainSlot1Disabled to mainSlot3Disabled. powerup4Locked takes the inverse of
     * roundExtraUnlocked.
     */
    private boolean powerup1Locked, powerup2Locked, powerup3Locked,
            powerup4Locked;

    /**
     * bottomCirclePressed holds mainSlot4Disabled and zenLocked holds mainExtraDisabled.
     * bottomLeftHighlighted, bottomRightHighlighted and bottomFarRightHighlighted hold
     * roundSlot3Disabled, roundSlot4Disabled and roundExtraDisabled. None of them records a press
     * or a highlight.
     */
    private boolean bottomCirclePressed, zenLocked, mainSlot1Locked, mainSlot2Locked, mainSlot3Locked,
            mainSlot4Locked, mainExtraLocked, reverseSlot1Disabled, reverseSlot2Disabled, reverseSlot3Disabled,
            reverseSlot4Disabled, reverseExtraDisabled, reverseSlot1Locked, reverseSlot2Locked,
            reverseSlot3Locked, reverseSlot4Locked, reverseExtraLocked, roundSlot1Disabled, roundSlot2Disabled,
            bottomLeftHighlighted, bottomRightHighlighted, bottomFarRightHighlighted, roundSlot1Locked,
            roundSlot2Locked, roundSlot3Locked, roundSlot4Locked;

    private com.badlogic.gdx.math.Vector3 screenCenter = new com.badlogic.gdx.math.Vector3(1280f, 720f, 0f);

    public void setFooterVisible(boolean b) {
        // backToMenuButton follows b only when com.badlogic.gdx.pay.PurchaseSystem.hasManager() returns true; otherwise
        // it is always given false. cornerButton always follows b.
        cornerButton.setVisible(b);
        if (com.badlogic.gdx.pay.PurchaseSystem.hasManager())
            backToMenuButton.setVisible(b);
        else
            backToMenuButton.setVisible(false);

    }

    public void setPanelsEnabled(boolean b) {
        survivalButton.setVisible(b);
        backButton2.setVisible(b);
        antiHeaderButton.setVisible(b);
        backButton.setVisible(b);
    }

    public void showPurchaseButton() {
        // This skips the com.badlogic.gdx.pay.PurchaseSystem.hasManager() check made in setFooterVisible.
        backToMenuButton.setVisible(true);
        backToMenuButton.setChecked(false);
    }

    public void animateLayout(boolean b, aurelienribon.tweenengine.TweenCallback callback) {
        if (b) {
            // Each row uses a pair of values: -253 to 189 for backPanel, leftButtonAnchor and
            // antiTile at 480, 360 and 240 (120 apart), and -300 to 72 for backTile at 75. The
            // rows get 0, 0.2, 0.4 and 0.6 in that order. The footer starts at screenCenter.y +
            // 130 and ends at screenCenter.y.
            aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(footerPanel, 2).target(screenCenter.x / 2f, screenCenter.y + 130f))
                    .beginParallel()
                    .push(aurelienribon.tweenengine.Tween.set(backPanel, 2)
                            .target(-253f, 480f))
                    .push(aurelienribon.tweenengine.Tween.to(backPanel, 2, palette.showDuration)
                            .target(189f, 480f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                    .push(aurelienribon.tweenengine.Tween.set(leftButtonAnchor, 2)
                            .target(-253f, 360f))
                    .push(aurelienribon.tweenengine.Tween.to(leftButtonAnchor, 2, palette.showDuration)
                            .target(189f, 360f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                    .push(aurelienribon.tweenengine.Tween.set(antiTile, 2)
                            .target(-253f, 240f))
                    .push(aurelienribon.tweenengine.Tween.to(antiTile, 2, palette.showDuration)
                            .target(189f, 240f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                    .push(aurelienribon.tweenengine.Tween.set(backTile, 2)
                            .target(-300f, 75f))
                    .push(aurelienribon.tweenengine.Tween.to(backTile, 2, palette.showDuration)
                            .target(72f, 75f).delay(0.6f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                    .push(aurelienribon.tweenengine.Tween.to(footerPanel, 2, palette.showDuration)
                            .target(screenCenter.x / 2f, screenCenter.y - 0f).ease(aurelienribon.tweenengine.TweenEquations.easeOutExpo))
                    .end()
                    .setCallback(callback)
                    .start(actionRunner);
        } else {
            // The hide sequences reuse the first value of each show pair and pass 0.6, 0.4, 0.2, 0
            // in reverse row order. Any change here must be made in both branches and in the show
            // sequence.
            if (reverseButton.isChecked()) {
                aurelienribon.tweenengine.Timeline.createSequence()
                        .beginParallel()
                        .push(aurelienribon.tweenengine.Tween.to(backPanel, 2, palette.hideDuration)
                                .target(-253f, 480f).delay(0.6f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(leftButtonAnchor, 2, palette.hideDuration)
                                .target(-253f, 360f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(antiTile, 2, palette.hideDuration)
                                .target(-253f, 240f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, palette.hideDuration)
                                .target(1533f, 75f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                        .push(aurelienribon.tweenengine.Tween.to(backTile, 2, palette.hideDuration)
                                .target(-300f, 75f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, palette.panelHideDuration)
                                .target(1300f, 180f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                        .push(aurelienribon.tweenengine.Tween.to(footerPanel, 2, palette.hideDuration)
                                .target(screenCenter.x / 2f, screenCenter.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                        .push(aurelienribon.tweenengine.Tween.set(footerPanel, 2)
                                .target(screenCenter.x / 2f, screenCenter.y + 130f).delay(1f))
                        .end()
                        .setCallback(callback)
                        .start(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.createSequence()
                        .beginParallel()
                        .push(aurelienribon.tweenengine.Tween.to(backPanel, 2, palette.hideDuration)
                                .target(-253f, 480f).delay(0.6f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(leftButtonAnchor, 2, palette.hideDuration)
                                .target(-253f, 360f).delay(0.4f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(antiTile, 2, palette.hideDuration)
                                .target(-253f, 240f).delay(0.2f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, palette.hideDuration)
                                .target(1533f, 75f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInBack))
                        .push(aurelienribon.tweenengine.Tween.to(backTile, 2, palette.hideDuration)
                                .target(-300f, 75f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                        .push(aurelienribon.tweenengine.Tween.to(anchor, 2, palette.panelHideDuration)
                                .target(1300f, 180f).delay(0.0f).ease(aurelienribon.tweenengine.TweenEquations.easeInQuint))
                        .push(aurelienribon.tweenengine.Tween.to(footerPanel, 2, palette.hideDuration)
                                .target(screenCenter.x / 2f, screenCenter.y + 130f).ease(aurelienribon.tweenengine.TweenEquations.easeInExpo))
                        .push(aurelienribon.tweenengine.Tween.set(footerPanel, 2)
                                .target(screenCenter.x / 2f, screenCenter.y + 130f).delay(1f))
                        .end()
                        .setCallback(callback)
                        .start(actionRunner);
            }
        }
    }

    /**
     * Rebuilds every slot button and selection field from saveHelper.getSettings(). It also puts
     * the screen back to GameMode.NONE and Mode.SELECT, disables the menu and starts the show
     * sequence. Each call re-reads the saved settings, so a selection made since the last save is
     * replaced.
     */
    public void reset() {

        actionRunner.killAll();

        antiButton.setChecked(false);
        backToMenuButton.setChecked(false);

        hasError = false;
        errorText1 = "";
        errorText2 = "";

        buttonGroup.uncheckAll();
        mainTier = 0;
        mainExtra = false;
        powerup1Locked = true;
        powerup2Locked = true;
        powerup3Locked = true;
        bottomCirclePressed = true;
        zenLocked = true;

        mainSlot1Locked = true;
        mainSlot2Locked = true;
        mainSlot3Locked = true;
        mainSlot4Locked = true;
        mainExtraLocked = true;

        // a slot is always disabled while blocked, otherwise only while it is not unlocked
        powerup1Locked = saveHelper.getSettings().P;
        mainSlot1Locked = !saveHelper.getSettings().U;
        if (!powerup1Locked)
            antiLeftButton.setDisabled(mainSlot1Locked);
        else
            antiLeftButton.setDisabled(true);

        powerup2Locked = saveHelper.getSettings().Q;
        mainSlot2Locked = !saveHelper.getSettings().V;
        if (!powerup2Locked)
            centerToggle.setDisabled(mainSlot2Locked);
        else
            centerToggle.setDisabled(true);

        powerup3Locked = saveHelper.getSettings().R;
        mainSlot3Locked = !saveHelper.getSettings().W;
        if (!powerup3Locked)
            antiLeftButton2.setDisabled(mainSlot3Locked);
        else
            antiLeftButton2.setDisabled(true);

        bottomCirclePressed = saveHelper.getSettings().S;
        mainSlot4Locked = !saveHelper.getSettings().X;
        if (!bottomCirclePressed)
            antiRightButton.setDisabled(mainSlot4Locked);
        else
            antiRightButton.setDisabled(true);

        zenLocked = saveHelper.getSettings().T;
        mainExtraLocked = !saveHelper.getSettings().Y;
        if (!zenLocked)
            centerSelector.setDisabled(mainExtraLocked);
        else
            centerSelector.setDisabled(true);

        zenGroup.uncheckAll();
        reverseOption = 0;
        reverseZen = false;
        reverseSlot1Disabled = true;
        reverseSlot2Disabled = true;
        reverseSlot3Disabled = true;
        reverseSlot4Disabled = true;
        reverseExtraDisabled = true;
        reverseSlot1Locked = true;
        reverseSlot2Locked = true;
        reverseSlot3Locked = true;
        reverseSlot4Locked = true;
        reverseExtraLocked = true;

        reverseSlot1Disabled = saveHelper.getSettings().Z;
        reverseSlot1Locked = !saveHelper.getSettings().ae;
        if (!reverseSlot1Disabled)
            modeLeftAltButton.setDisabled(reverseSlot1Locked);
        else
            modeLeftAltButton.setDisabled(true);

        reverseSlot2Disabled = saveHelper.getSettings().aa;
        reverseSlot2Locked = !saveHelper.getSettings().af;
        if (!reverseSlot2Disabled)
            modeMiddleButton.setDisabled(reverseSlot2Locked);
        else
            modeMiddleButton.setDisabled(true);

        reverseSlot3Disabled = saveHelper.getSettings().ab;
        reverseSlot3Locked = !saveHelper.getSettings().ag;
        if (!reverseSlot3Disabled)
            fourthToggle.setDisabled(reverseSlot3Locked);
        else
            fourthToggle.setDisabled(true);

        reverseSlot4Disabled = saveHelper.getSettings().ac;
        reverseSlot4Locked = !saveHelper.getSettings().ah;
        if (!reverseSlot4Disabled)
            fifthToggle.setDisabled(reverseSlot4Locked);
        else
            fifthToggle.setDisabled(true);

        reverseExtraDisabled = saveHelper.getSettings().ad;
        reverseExtraLocked = !saveHelper.getSettings().ai;
        if (!reverseExtraDisabled)
            modeRightButton.setDisabled(reverseExtraLocked);
        else
            modeRightButton.setDisabled(true);

        powerUpGroup.uncheckAll();
        roundIndex = 0;
        roundFlag = false;
        roundSlot1Disabled = true;
        roundSlot2Disabled = true;
        bottomLeftHighlighted = true;
        bottomRightHighlighted = true;
        bottomFarRightHighlighted = true;
        roundSlot1Locked = true;
        roundSlot2Locked = true;
        roundSlot3Locked = true;
        roundSlot4Locked = true;
        powerup4Locked = true;

        roundSlot1Disabled = saveHelper.getSettings().aj;
        roundSlot1Locked = !saveHelper.getSettings().ao;
        if (!roundSlot1Disabled)
            powerUpTopLeftButton.setDisabled(roundSlot1Locked);
        else
            powerUpTopLeftButton.setDisabled(true);

        roundSlot2Disabled = saveHelper.getSettings().ak;
        roundSlot2Locked = !saveHelper.getSettings().ap;
        if (!roundSlot2Disabled)
            powerUpTopRightButton.setDisabled(roundSlot2Locked);
        else
            powerUpTopRightButton.setDisabled(true);

        bottomLeftHighlighted = saveHelper.getSettings().al;
        roundSlot3Locked = !saveHelper.getSettings().aq;
        if (!bottomLeftHighlighted)
            bottomLeftToggle.setDisabled(roundSlot3Locked);
        else
            bottomLeftToggle.setDisabled(true);

        bottomRightHighlighted = saveHelper.getSettings().am;
        roundSlot4Locked = !saveHelper.getSettings().ar;
        if (!bottomRightHighlighted)
            bottomRightToggle.setDisabled(roundSlot4Locked);
        else
            bottomRightToggle.setDisabled(true);

        bottomFarRightHighlighted = saveHelper.getSettings().an;
        powerup4Locked = !saveHelper.getSettings().as;
        if (!bottomFarRightHighlighted)
            bottomFarRightToggle.setDisabled(powerup4Locked);
        else
            bottomFarRightToggle.setDisabled(true);

        // All five option flags are cleared on every reset. enableCallback sets option2Unlocked
        // back to true.
        option4Unlocked = false;
        option3Unlocked = false;
        option5Unlocked = false;
        option6Unlocked = false;
        option2Unlocked = false;

        headerGroup.uncheckAll();
        currentMode = GameMode.NONE;
        mode = Mode.SELECT;

        alphaTrack.setScale(palette.baseColor.a);
        setStartButtonVisible(false);

        // Selection is restored from the first slot through the last, and each selected slot
        // overwrites mainTier. So if several are saved as selected, the highest wins: slots 1 and
        // 3 selected gives mainTier 3. With none selected it stays 0. A slot saved as selected but
        // not unlocked is skipped, and its button is not updated.
        if (saveHelper.getSettings().U) {
            antiLeftButton.setChecked(saveHelper.getSettings().aD);
            if (saveHelper.getSettings().aD)
                mainTier = 1;
        }
        if (saveHelper.getSettings().V) {
            centerToggle.setChecked(saveHelper.getSettings().aE);
            if (saveHelper.getSettings().aE)
                mainTier = 2;
        }
        if (saveHelper.getSettings().W) {
            antiLeftButton2.setChecked(saveHelper.getSettings().aF);
            if (saveHelper.getSettings().aF)
                mainTier = 3;
        }
        if (saveHelper.getSettings().X) {
            antiRightButton.setChecked(saveHelper.getSettings().aG);
            if (saveHelper.getSettings().aG)
                mainTier = 4;
        }
        if (saveHelper.getSettings().Y) {
            centerSelector.setChecked(saveHelper.getSettings().aI);
            if (saveHelper.getSettings().aI)
                mainExtra = true;
        }
        // Unlike the slot buttons, reverseButton, extraLock and extraButton take their saved value
        // even when no slot is unlocked.
        reverseButton.setChecked(saveHelper.getSettings().aH);
        if (saveHelper.getSettings().ae) {
            modeLeftAltButton.setChecked(saveHelper.getSettings().aJ);
            if (saveHelper.getSettings().aJ)
                reverseOption = 1;
        }
        if (saveHelper.getSettings().af) {
            modeMiddleButton.setChecked(saveHelper.getSettings().aK);
            if (saveHelper.getSettings().aK)
                reverseOption = 2;
        }
        if (saveHelper.getSettings().ag) {
            fourthToggle.setChecked(saveHelper.getSettings().aL);
            if (saveHelper.getSettings().aL)
                reverseOption = 3;
        }
        if (saveHelper.getSettings().ah) {
            fifthToggle.setChecked(saveHelper.getSettings().aM);
            if (saveHelper.getSettings().aM)
                reverseOption = 4;

        }
        if (saveHelper.getSettings().ai) {
            modeRightButton.setChecked(saveHelper.getSettings().aO);
            if (saveHelper.getSettings().aO)
                reverseZen = true;
        }
        extraLock.setChecked(saveHelper.getSettings().aN);
        if (saveHelper.getSettings().ao) {
            powerUpTopLeftButton.setChecked(saveHelper.getSettings().aP);
            if (saveHelper.getSettings().aP)
                roundIndex = 1;
        }
        if (saveHelper.getSettings().ap) {
            powerUpTopRightButton.setChecked(saveHelper.getSettings().aQ);
            if (saveHelper.getSettings().aQ)
                roundIndex = 2;
        }
        if (saveHelper.getSettings().aq) {
            bottomLeftToggle.setChecked(saveHelper.getSettings().aR);
            if (saveHelper.getSettings().aR)
                roundIndex = 3;

        }
        if (saveHelper.getSettings().ar) {
            bottomRightToggle.setChecked(saveHelper.getSettings().aS);
            if (saveHelper.getSettings().aS)
                roundIndex = 4;

        }
        if (saveHelper.getSettings().as) {
            bottomFarRightToggle.setChecked(saveHelper.getSettings().aU);
            if (saveHelper.getSettings().aU)
                roundFlag = true;
        }
        extraButton.setChecked(saveHelper.getSettings().aT);

        // endless colour pulse between the two theme colours
        if (animated)
            aurelienribon.tweenengine.Timeline.createSequence()
                    .push(aurelienribon.tweenengine.Tween.set(fadeTrack, 9)
                            .target(palette.baseColor.r,
                                    palette.baseColor.g,
                                    palette.baseColor.b,
                                    palette.baseColor.a))
                    .push(aurelienribon.tweenengine.Tween.to(fadeTrack, 9, 0.5f)
                            .target(palette.highlightColor.r,
                                    palette.highlightColor.g,
                                    palette.highlightColor.b,
                                    palette.highlightColor.a).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeNone))
                    .repeatYoyo(-1, 0f)
                    .start(actionRunner);

        // setStartButtonVisible(false) above is undone only through enableCallback, which also re-enables
        // the four mode panels.
        animateLayout(true, enableCallback);

    }

    public void startSurvival() {
        // reset() must come first because it sets currentMode back to NONE. Setting SURVIVAL
        // before it would be overwritten.
        reset();
        // anchor goes from 1300 to 475 at 180, and centerTrack goes from 1533 to 1208 at 75. The
        // hide sequence in animateLayout reuses 1300 and 1533, so change both places together.
        aurelienribon.tweenengine.Timeline.createSequence()
                .beginParallel()
                .push(aurelienribon.tweenengine.Tween.set(anchor, 2)
                        .target(1300f, 180f))
                .push(aurelienribon.tweenengine.Tween.to(anchor, 2, palette.panelShowDuration)
                        .target(475f, 180f).delay(1f).ease(aurelienribon.tweenengine.TweenEquations.easeOutQuint))
                .push(aurelienribon.tweenengine.Tween.set(centerTrack, 2)
                        .target(1533f, 75f))
                .push(aurelienribon.tweenengine.Tween.to(centerTrack, 2, palette.showDuration)
                        .target(1208f, 75f).delay(0f).ease(aurelienribon.tweenengine.TweenEquations.easeInOutBack))
                .end()

                .start(actionRunner);
        survivalButton.setChecked(true);
        currentMode = GameMode.SURVIVAL;
        setSurvivalOptionsVisible(true);
    }

    public void startQueuedMode() {
        // Only REVERSE and ANTI start anything. NONE, SURVIVAL and BACK leave the screen as it is.
        if (currentMode == GameMode.REVERSE) {
            hidePanel(reverseCallback2);
        } else if (currentMode == GameMode.ANTI) {
            hidePanel(antiCallback2);

        }
    }

    /**
     * Locks input and clears the saved fv state before opening the reverse panel. Afterwards the
     * reverse panel is the only one of the three enabled, and the footer is hidden.
     */
    aurelienribon.tweenengine.TweenCallback reverseCallback2 = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            game.setInputLocked(true);
            saveHelper.resetFvState();
            animateReversePanel(true, reverseButtonCallback);
            // Panels are switched after the panel sequence is started. Exactly one of the three
            // ends up enabled.
            setSurvivalOptionsVisible(false);
            setAntiOptionsVisible(false);
            setReverseOptionsVisible(true);
            setFooterVisible(false);

        }
    };

    public void playSwipeSounds() {
        // The volume setting is on a 0 to 100 scale; soundVolume 75 gives 0.75. The last argument
        // steps 0.5, 0.5, 0.7, 0.9, 1.1, then 0.9 for the closing sweep sound.
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.5f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.7f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 0.9f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100f, 1.1f);
        soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100f, 0.9f);

    }

    /**
     * Same steps as reverseCallback2, but it opens the anti panel and leaves only the anti panel
     * enabled.
     */
    aurelienribon.tweenengine.TweenCallback antiCallback2 = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void onEvent(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            game.setInputLocked(true);
            saveHelper.resetFvState();
            animateAntiPanel(true, antiCallback);
            setSurvivalOptionsVisible(false);
            setAntiOptionsVisible(true);
            setReverseOptionsVisible(false);
            setFooterVisible(false);

        }
    };

	/**
	 * Listener to update reverse options with selects from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseOptionListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Clears every reverse key and the zen flag first, then sets at most one key back to
			// true. This keeps at most one reverse choice saved. If the value zenGroup.getChecked() returns
			// matches none of the four buttons, everything stays false and reverseOption stays 0.
			reverseOption = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSESPEED, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, false);
			reverseZen = false;
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, false);
			if (zenGroup.getChecked() == modeLeftAltButton) {
				reverseOption = 1;
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSESPEED, 0.0F, true);
			} else if (zenGroup.getChecked() == modeMiddleButton) {
				reverseOption = 2;
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, true);
			} else if (zenGroup.getChecked() == fourthToggle) {
				reverseOption = 3;
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, true);
			} else if (zenGroup.getChecked() == fifthToggle) {
				reverseOption = 4;
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, true);
			}

			// The mode comes from the clicked actor, not from the group comparison above. Clicking
			// an option therefore sets POWERUPn even when that option did not end up as
			// zenGroup.getChecked().
			com.badlogic.gdx.scenes.scene2d.Actor target = event.getListenerActor();
			if (target == modeLeftAltButton) {
				mode = Mode.POWERUP1;
			} else if (target == modeMiddleButton) {
				mode = Mode.POWERUP2;
			} else if (target == fourthToggle) {
				mode = Mode.POWERUP3;
			} else if (target == fifthToggle) {
				mode = Mode.POWERUP4;
			}

			fadeText(false, selectCallback);

			// Feedback has three levels. A locked option gets the locked sound with LOW vibration.
			// An option that matches zenGroup.getChecked() gets the click with MED. Otherwise it gets the
			// off sound with HIGH.
			if (target == modeLeftAltButton) {
				if (reverseSlot1Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (zenGroup.getChecked() == modeLeftAltButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == modeMiddleButton) {
				if (reverseSlot2Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (zenGroup.getChecked() == modeMiddleButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == fourthToggle) {
				if (reverseSlot3Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (zenGroup.getChecked() == fourthToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == fifthToggle) {
				if (reverseSlot4Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (zenGroup.getChecked() == fifthToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			}
		}
	};

	/**
	 * Listener to update reverse zen with changes occurring in the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseZenListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Picking zen wipes all four reverse option keys, the same reset as
			// reverseOptionListener, so zen and an option are never saved together.
			reverseOption = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSESPEED, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEMULTIPLIER, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSECOLUMN, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEEXPLODE, 0.0F, false);
			reverseZen = false;
			saveHelper.setSetting(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, false);
			if (modeRightButton.isChecked()) {
				reverseZen = true;
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSEZENMODE, 0.0F, true);
			}
			mode = Mode.ZEN;
			fadeText(false, selectCallback);

			// reverseExtraDisabled only changes the feedback; REVERSEZENMODE has already been written
			// above.
			if (reverseExtraDisabled) {
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
						saveHelper.getSettings().I);
			} else {
				if (modeRightButton.isChecked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				} else {
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
							saveHelper.getSettings().I);
				}
			}
		}
	};

	/**
	 * Listener to update reverse tutorial state with changes occurring in the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener reverseTutorialListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// The tutorial toggle only writes REVERSETUTORIAL. It leaves the option and zen keys
			// alone and has no locked state.
			if (extraLock.isChecked()) {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSETUTORIAL, 0.0F, true);
			} else {
				saveHelper.setSetting(SaveHelper.SaveKey.REVERSETUTORIAL, 0.0F, false);
			}
			mode = Mode.TUTORIAL;
			fadeText(false, selectCallback);

			if (extraLock.isChecked()) {
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
						saveHelper.getSettings().I);
			} else {
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
						saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
						saveHelper.getSettings().I);
			}
		}
	};

	/**
	 * Listener that closes the open mode panel and switches to anti mode
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener modeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Sound timelines in seconds. Survival always plays click, sweeps at 0.2 and 0.8, and
			// a swipe at 0.5, plus another swipe at 1.2 when input is locked. Reverse plays click
			// and sweeps at 0.2 and 0.8, adding swipes at 0.5 and 1.2 only when input is locked.
			if (currentMode == GameMode.SURVIVAL) {
				if (game.isInputLocked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.5F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 1.2F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				} else {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.5F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				}
			} else if (currentMode == GameMode.REVERSE) {
				if (game.isInputLocked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.8F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 0.5F);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().D / 100.0F, 1.2F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				} else {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.2F);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().D / 100.0F, 0.8F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				}
			} else if (currentMode == GameMode.ANTI) {
			}

			// close whichever panel is open
			if (currentMode == GameMode.SURVIVAL) {
				animateSurvivalPanel(false, antiOnCallback);
			} else if (currentMode == GameMode.REVERSE) {
				animateReversePanel(false, antiSelectCallback);
			} else {
				// Pressing again while already in ANTI returns here. Nothing else happens: no
				// sound, no animation, and start and panels keep their state.
				if (currentMode == GameMode.ANTI) {
					return;
				}
				if (currentMode == GameMode.NONE) {
					// From NONE the mode panel is opened. antiCallback later re-enables the panels
					// and, when input is locked, the start control.
					animateAntiPanel(true, antiCallback);
					setAntiOptionsVisible(true);
				}
			}

			// These are disabled for the whole animation. The callbacks passed above are what
			// re-enable them, so a path that skips the animation also skips the re-enable.
			setStartButtonVisible(false);
			setPanelsEnabled(false);

			// Written last so that the checks above still see the mode that was open.
			currentMode = GameMode.ANTI;
		}
	};

	/**
	 * Listener to update round mode with select changes from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundOptionListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Same reset-then-set rule as the reverse options: all four ROUND keys and
			// ROUNDZENMODE go false, then at most one comes back true. With no match, roundIndex
			// stays 0.
			roundIndex = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, false);
			roundFlag = false;
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, false);
			if (powerUpGroup.getChecked() == powerUpTopLeftButton) {
				roundIndex = 1;
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, true);
			} else if (powerUpGroup.getChecked() == powerUpTopRightButton) {
				roundIndex = 2;
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, true);
			} else if (powerUpGroup.getChecked() == bottomLeftToggle) {
				roundIndex = 3;
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, true);
			} else if (powerUpGroup.getChecked() == bottomRightToggle) {
				roundIndex = 4;
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, true);
			}

			// As with the reverse panel, the mode follows the clicked actor while roundIndex
			// follows powerUpGroup.getChecked().
			com.badlogic.gdx.scenes.scene2d.Actor target = event.getListenerActor();
			if (target == powerUpTopLeftButton) {
				mode = Mode.POWERUP1;
			} else if (target == powerUpTopRightButton) {
				mode = Mode.POWERUP2;
			} else if (target == bottomLeftToggle) {
				mode = Mode.POWERUP3;
			} else if (target == bottomRightToggle) {
				mode = Mode.POWERUP4;
			}

			fadeText(false, selectCallback);

			if (target == powerUpTopLeftButton) {
				if (roundSlot1Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (powerUpGroup.getChecked() == powerUpTopLeftButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == powerUpTopRightButton) {
				if (roundSlot2Disabled) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (powerUpGroup.getChecked() == powerUpTopRightButton) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == bottomLeftToggle) {
				// bottomLeftHighlighted plays the role here that reverseSlot3Disabled plays for the
				// reverse panel. When set, this option gets the locked feedback.
				if (bottomLeftHighlighted) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (powerUpGroup.getChecked() == bottomLeftToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			} else if (target == bottomRightToggle) {
				// bottomRightHighlighted likewise plays the role of reverseSlot4Disabled for the
				// fourth round option.
				if (bottomRightHighlighted) {
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
							saveHelper.getSettings().I);
				} else {
					if (powerUpGroup.getChecked() == bottomRightToggle) {
						soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
								saveHelper.getSettings().I);
					} else {
						soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
								saveHelper.getSettings().D / 100.0F);
						soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
								saveHelper.getSettings().I);
					}
				}
			}
		}
	};

	/**
	 * Listener to update state with round zen changes from the menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundZenListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Turning round zen on or off also clears every round option key, keeping zen and an
			// option exclusive in the saved state.
			roundIndex = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDSPEED, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDMULTIPLIER, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDWHITEOUT, 0.0F, false);
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDEXPLODE, 0.0F, false);
			roundFlag = false;
			saveHelper.setSetting(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, false);
			if (bottomFarRightToggle.isChecked()) {
				roundFlag = true;
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDZENMODE, 0.0F, true);
			}
			mode = Mode.ZEN;
			fadeText(false, selectCallback);

			// bottomFarRightHighlighted gates the locked feedback for round zen, as
			// reverseExtraDisabled does for reverse zen.
			if (bottomFarRightHighlighted) {
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
						saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F,
						saveHelper.getSettings().I);
			} else {
				if (bottomFarRightToggle.isChecked()) {
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
							saveHelper.getSettings().I);
				} else {
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
							saveHelper.getSettings().D / 100.0F);
					soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
							saveHelper.getSettings().I);
				}
			}
		}
	};

	/**
	 * Listener to update state with round tutorial changes occurring in menu
	 */
	com.badlogic.gdx.scenes.scene2d.utils.ClickListener roundTutorialListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

		@Override
		public void clicked(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
			// Only ROUNDTUTORIAL is written. The round option and zen keys are untouched, and
			// there is no locked branch.
			if (extraButton.isChecked()) {
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDTUTORIAL, 0.0F, true);
			} else {
				saveHelper.setSetting(SaveHelper.SaveKey.ROUNDTUTORIAL, 0.0F, false);
			}
			mode = Mode.TUTORIAL;
			fadeText(false, selectCallback);

			if (extraButton.isChecked()) {
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.MED, 0.0F,
						saveHelper.getSettings().I);
			} else {
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg",
						saveHelper.getSettings().D / 100.0F);
				soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0.0F,
						saveHelper.getSettings().I);
			}
		}
	};
	
	
	/**
	 * Sets GL state, draws one line of text for the current mode, then resets that state. Depth
	 * test and blending are always left disabled on exit, whatever they were before the call.
	 */
	public void drawOptions(){
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST); // Enable depth testing.
	    // Standard alpha blending. It is set before blending is enabled so the alpha taken from
	    // alphaTrack actually fades the text.
	    Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
	    Gdx.gl20.glEnable(GL20.GL_BLEND); // Enable alpha blending.
		
        // The shader is set before drawing starts and cleared after it ends, so only this method's
        // text uses it.
        batch.setShader(assets.get( "shader/distancefont", ShaderProgram.class )); // Set the font shader.
        batch.setProjectionMatrix(camera.combined); // Set the camera.
        batch.begin(); // Begin the sprite drawing operation.
        
        // Indices 0 to 4 and 15 are read below. In TUTORIAL mode the array must hold at least 16
        // entries, or libGDX Array.get throws IndexOutOfBoundsException.
        final Array<String> stuff = game.getLabels(); //text
        
        // Text is drawn only when this check passes for both font paths. Otherwise the batch still
        // begins and ends, with nothing drawn.
        if (assets.isLoaded( "font/regular_con32_s32-3.fnt")
                && assets.isLoaded( "font/bold_con56_s32-3.fnt")) {

            // These calls run before any layout.setText below, so anything they change on the
            // shared font is already in effect when the text is measured.
            assets.get( "font/bold_con56_s32-3.fnt", BitmapFont.class )
                    .getData()
                    .setScale(0.5f, 0.5f);

            assets.get( "font/regular_con32_s32-3.fnt", BitmapFont.class )
                    .getData()
                    .setScale(0.8f, 0.8f);
        		
        	// SELECT shows only the localized title, with no on/off state.
        	if(mode == Mode.SELECT){
        			 // Compute the title string so we can center it at the
                    // top of the anchor.
                    layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"));
                    // AssetManager hands back the same font instance for a path, so this color
                    // stays on the font for later users. That is why it is set again before every
                    // draw.
                    assets.get("font/bold_con56_s32-3.fnt", 
                                                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    // x centers the text on anchor.getX() + 375, and 90 * 3.5 = 315 is the
                    // vertical offset. For example, a layout 200 wide and 40 high draws at anchorX
                    // + 275, anchorY + 335. draw takes the top edge, so adding half the height
                    // centers the text on anchorY + 315.
                    assets.get( "font/bold_con56_s32-3.fnt", 
                                   BitmapFont.class).draw(
                            batch,
                            assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        	}else if(mode == Mode.TUTORIAL){
        		// TUTORIAL has no locked state. Only this button decides between ON and OFF.
        		if(reverseButton.isChecked()){
        			// The measured string must match the drawn string exactly, or the centering is
        			// off. toUpperCase() uses the device's default locale, while the locked text
        			// below is left as the bundle gives it.
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(15) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(15) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(15) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(15) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}
        	}else if(mode == Mode.ZEN){
        		// The locked check comes first, so a locked mode never shows ON or OFF even if its
        		// button would report on.
        		if(zenLocked){
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(0) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(0) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		// Reached only when ZEN is unlocked. The button state picks between the ON and
	        		// OFF text.
	        		if(centerSelector.isChecked()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(0) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(0) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}else{
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(0) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(0) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}
        		}
        	}else if(mode == Mode.POWERUP1){
        		// Same pattern as ZEN, but with label 1 and antiLeftButton.
        		if(powerup1Locked){
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(1) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(1) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiLeftButton.isChecked()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(1) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(1) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}else{
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(1) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(1) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}
        		}
        	}else if(mode == Mode.POWERUP2){
        		// Same pattern, with label 2 and centerToggle.
        		if(powerup2Locked){
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(2) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(2) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(centerToggle.isChecked()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(2) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(2) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}else{
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(2) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(2) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}
        		}
        	}else if(mode == Mode.POWERUP3){
        		// Same pattern, with label 3 and antiLeftButton2.
        		if(powerup3Locked){
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(3) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(3) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiLeftButton2.isChecked()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(3) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(3) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}else{
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(3) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(3) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}
        		}
        	}else if(mode == Mode.POWERUP4){
        		// Same pattern, with label 4 and antiRightButton, except that bottomCirclePressed
        		// chooses the locked text.
        		if(bottomCirclePressed){
        			layout.setText(
                    		assets.get( "font/bold_con56_s32-3.fnt", 
                            BitmapFont.class), 
                            stuff.get(4) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
        			assets.get("font/bold_con56_s32-3.fnt", 
                    BitmapFont.class).setColor(
                            palette.fontColor.r,
                            palette.fontColor.g,
                            palette.fontColor.b,
                            alphaTrack.getScale());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(4) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiRightButton.isChecked()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(4) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(4) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}else{
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(4) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getScale());
	                    assets.get( "font/bold_con56_s32-3.fnt", 
	                       BitmapFont.class).draw(
	                            batch,
	                            stuff.get(4) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
	                            anchor.getX() + 375f
	                                    - layout.width / 2.f,
	                            anchor.getY() + 90f* 3.5f
	                                    + layout.height / 2.f);
	        		}
					
        		}
        	}
        	
        }
        // The batch calls end before the shader is cleared and GL state is reset. All drawing
        // above therefore runs with depth test, blending and the font shader in place.
        batch.end();
        batch.setShader(null); // Kill shader reference after we're done.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST); // Disable depth test.
        Gdx.gl20.glDisable(GL20.GL_BLEND); // Disable alpha blending.
    	
	}
   
    // circle buttons
    public void drawCircleButtons(){
        // Depth test and blending are switched on before the asset check and off after it, so they
        // change on every call, even when nothing is drawn. The end disables both outright instead
        // of restoring what was set before. A caller that had either one enabled will find it off
        // afterward.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // This is standard alpha blending: a color with alpha a lands as a × itself + (1 - a) ×
        // what is already there. The lock overlays rely on this with a = 0.8.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // Both matrices are reused for every piece. Each piece's chain opens with idt() on
        // scaledRotatedMatrix before its own numbers. newCombinedMatrix is taken again from
        // camera.combined.cpy() before every combine. Keep both steps when adding a piece.
        Matrix4 scaledRotatedMatrix=new Matrix4();
        Matrix4 newCombinedMatrix=new Matrix4();

        // settings bar
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class)
                && assets.isLoaded("data/mytexture.png", Texture.class)) {
            // Everything up to the batch calls at the end runs only when both the circleseg shader
            // and mytexture.png pass assets.isLoaded. Each mesh draw below also has its own assets.isLoaded
            // check, so a missing mesh skips only that piece while the rest still draw.
            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
   
            batch.begin();

            // This is the outer bar body: x factor 290/2 = 145, y factor 25. It sits at anchor x
            // +375 and anchor y +315 (375 - 60).
            scaledRotatedMatrix.idt().scale(290f/2f, 25f, 1f)
                        .trn(anchor.getX()+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            // The combine must come after the placement chain above it, so the value passed as
            // u_projTrans carries this piece's placement. Every draw uses whatever u_projTrans was
            // last given, which is why each piece repeats the combine and pass before drawing.
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);
        
           // set texture
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            // Unit 0 is passed as u_texture right before bind() on mytexture.png. This happens once
            // for the whole block, not per piece.
            assets.get("data/mytexture.png", Texture.class).bind();

            // set color
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.barOuterColor.r, palette.barOuterColor.g, palette.barOuterColor.b, palette.barOuterColor.a);
           // The outer bar and its end caps are in barOuterColor. The inner set drawn later uses y
           // factor 20 instead of 25, and caps at 0.8 instead of 1.
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        
            // The end caps sit at anchor x +375 ± 145, that is at +230 and +520. This uses the
            // same 290/2 as the bar's x factor, so change 290 everywhere together or the caps will
            // part from the bar.
            scaledRotatedMatrix.idt().scale(1f, 1f, 1f)
                .rotate(0, 0, 1, 90)
            .trn(anchor.getX()-290f/2+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            // The right cap uses the same mesh and y as the left one, with -90 instead of 90 and
            // +145 instead of -145.
            scaledRotatedMatrix.idt().scale(1f, 1f, 1f)
                .rotate(0, 0, 1, -90)
            .trn(anchor.getX()+290f/2+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            // The inner bar is placed like the outer one, in barInnerColor, with y factor 20
            // instead of 25.
            scaledRotatedMatrix.idt().scale(290f/2f, 20f, 1f)
                        .trn(anchor.getX()+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);

            // set color
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.barInnerColor.r, palette.barInnerColor.g, palette.barInnerColor.b, palette.barInnerColor.a);
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
        
            // The inner caps sit at the same two spots as the outer caps, with factor 0.8 instead
            // of 1.
            scaledRotatedMatrix.idt().scale(.8f, .8f, 1f)
                .rotate(0, 0, 1, 90)
            .trn(anchor.getX()-290f/2+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(.8f, .8f, 1f)
                .rotate(0, 0, 1, -90)
            .trn(anchor.getX()+290f/2+375, anchor.getY()+375-60f, 0f);

            // set projection
            newCombinedMatrix = camera.combined.cpy();
            newCombinedMatrix.mul(scaledRotatedMatrix);
            assets.get("shader/circleseg", ShaderProgram.class)
                .setUniformMatrix("u_projTrans", newCombinedMatrix);   
                if(assets.isLoaded("buttonsettingcircle"))
                    assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // top right button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           // The top-right button's center is anchor x +640 (60 + 580) and y +210 (50 + 160).
           // Every piece of this button repeats these two offsets, so move them together.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           // Each round element is drawn as two halves with the same center and factor, differing
           // only in the angle argument (90, then -90). The border ring comes first, then the body
           // in the same two halves. Dropping either draw leaves half a circle.
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           if(reverseButton.isChecked())
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
            else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           
            // Both body halves take the color picked just above: buttonPressedColor while
            // reverseButton.isChecked() is true, buttonBodyColor otherwise. This button has no lock flag
            // and no overlay.
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // No u_color is passed for this second body half, so it keeps the color chosen before
           // the first half. Because of that, the pressed or plain choice covers the whole body. A
           // draw with another color placed between the two halves would recolor this one.
           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // The icon pieces multiply both their factors and their offsets by 0.9, so the icon
            // keeps its shape and spacing. The bar is 5.4 by 14.4, 10.8 below center. The small
            // circle halves are 0.27 each, 16.2 above center.
            scaledRotatedMatrix.idt().scale(6f*.9f, 16f*.9f, 1f)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160-12*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           // The icon bar reuses the settings bar's buttonsettingbody mesh, drawn in iconColor.
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(.3f*.9f, .3f*.9f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160+18f*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(.3f*.9f, .3f*.9f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+160+18f*.9f, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

           // top left button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           // The top-left button's center is anchor x +110 (60 + 50) and y +210.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           
           // set projection
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                   .rotate(0, 0, 1, -90)
                   .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

                   newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);
               
           // A locked button always gets plain buttonBodyColor, even while antiLeftButton.isChecked() is
           // true, so it never shows buttonPressedColor. The locked branch and the final else give
           // the same color; only the overlay further down tells them apart.
           if(powerup1Locked)
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           else if(antiLeftButton.isChecked())
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
            else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Two playlogo pieces, each 9 by 18 (10 and 20 times 0.9). They sit at x offsets -13.5
            // (15 × 0.9) and +18 (20 × 0.9) from center, and the two offsets differ.
            scaledRotatedMatrix.idt().scale(10f*.9f, 20f*.9f, 1f)
           .trn(anchor.getX()+60f+50-15f*.9f, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.9f, 20f*.9f, 1f)
           .trn(anchor.getX()+60f+50+20f*.9f, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
           // The overlay is drawn after the icons, in buttonBodyColor with alpha fixed at 0.8
           // instead of the palette alpha. With the blend set at the top, each covered pixel
           // becomes 0.8 × buttonBodyColor + 0.2 × what was there. Over the body that changes
           // little, and it dims the icon beneath. Moving this block before the icons would leave
           // them at full strength.
           if(powerup1Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // The unlock icon comes after the overlay, so the overlay does not dim it. It is 10 by
            // 10 at the button center.
            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           }

            // top middle button
            
            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           // The top-middle button's center is anchor x +375, the same x as the settings bar's
           // center, and y +210.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);
               
           // powerup2Locked wins over centerToggle.isChecked(). A locked button gets plain buttonBodyColor
           // and the overlay below.
           if(powerup2Locked)
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           else if(centerToggle.isChecked())
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
            else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

           // Three small circles, each drawn as two halves at factor 0.48 (0.6 × 0.8). They sit at
           // (-16, -12), (+16, -12) and (0, +16) from center, that is 20, 15 and 20 scaled by 0.8.
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315-20f*.8f, anchor.getY()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315-20f*.8f, anchor.getY()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315+20f*.8f, anchor.getY()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315+20f*.8f, anchor.getY()+50f+160-15f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160+20f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            
           scaledRotatedMatrix.idt().scale(.6f*.8f, .6f*.8f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160+20f*.8f, 0f);
           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            
           // This lock overlay matches the top-left one, at this button's center.
           if(powerup2Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.getX()+60f+315, anchor.getY()+50f+160, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           }

           // bottom right button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           // The bottom-right button's center is anchor x +640 and y +60 (50 + 10).
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);
               
           // zenLocked wins over centerSelector.isChecked(), the same way the powerup flags do on the
           // other buttons.
           if(zenLocked)
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           else if(centerSelector.isChecked())
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
            else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           
            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // The center circle has factor 0.63 (0.7 × 0.9). This is its -90 half; the other half
            // follows.
            scaledRotatedMatrix.idt().scale(.7f*.9f, .7f*.9f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // The angle 180 comes first, then -90, with equal x and y factors between them. A
                // uniform factor does not change the turn, so the net angle is 90. This half is
                // therefore the partner of the -90 half just drawn, and together they close the
                // small center circle.
                scaledRotatedMatrix.idt()
                .rotate(0, 0, 1, 180)
               .scale(.7f*.9f, .7f*.9f, 1f)
               .rotate(0, 0, 1, -90)
              .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);
   
              // set projection
              newCombinedMatrix = camera.combined.cpy();
              newCombinedMatrix.mul(scaledRotatedMatrix);
              assets.get("shader/circleseg", ShaderProgram.class)
                  .setUniformMatrix("u_projTrans", newCombinedMatrix);

            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // Four playlogo pieces, each 15.3 by 7.2 (17 and 8 times 0.9), and each 16.2 (18 ×
            // 0.9) from center. They go right, left, up and down, with angles 0, 180, 90 and -90
            // respectively. No u_color is passed for them, so they keep the iconColor set for the
            // center circle.
            scaledRotatedMatrix.idt().scale(17f*.9f, 8f*.9f, 1f)
           .trn(anchor.getX()+60f+18f*.9f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("playlogo"))
            assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // A 180 turn gives the same result before or after the factors, so placing it first is
            // harmless here. The x offset is -16.2, mirroring the unturned copy at +16.2.
            scaledRotatedMatrix.idt()
            .rotate(0, 0, 1, 180)
           .scale(17f*.9f, 8f*.9f, 1f)
           .trn(anchor.getX()+60f-18f*.9f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("playlogo"))
            assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

               // Here the 90 angle comes before the unequal 15.3 and 7.2 factors. Moving it after
               // them would change which axis gets the 15.3, so keep this order. The offset is
               // +16.2 in y.
               scaledRotatedMatrix.idt()
               .rotate(0, 0, 1, 90)
              .scale(17f*.9f, 8f*.9f, 1f)
              .trn(anchor.getX()+60f+580, anchor.getY()+50f+10+18f*.9f, 0f);
   
              // set projection
              newCombinedMatrix = camera.combined.cpy();
              newCombinedMatrix.mul(scaledRotatedMatrix);
              assets.get("shader/circleseg", ShaderProgram.class)
                  .setUniformMatrix("u_projTrans", newCombinedMatrix);

              if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
   
                
                  // This is the fourth copy, at -90 and offset -16.2 in y. As with the 90 copy
                  // above, the angle must stay before the unequal factors.
                  scaledRotatedMatrix.idt()
                  .rotate(0, 0, 1, -90)
                 .scale(17f*.9f, 8f*.9f, 1f)
                 .trn(anchor.getX()+60f+580, anchor.getY()+50f+10-18f*.9f, 0f);
      
                 // set projection
                 newCombinedMatrix = camera.combined.cpy();
                 newCombinedMatrix.mul(scaledRotatedMatrix);
                 assets.get("shader/circleseg", ShaderProgram.class)
                     .setUniformMatrix("u_projTrans", newCombinedMatrix);

                     if(assets.isLoaded("playlogo"))
                        assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

           // This lock overlay matches the others, at the bottom-right center.
           if(zenLocked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
          
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.getX()+60f+580, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           }

           // bottom left button

            // button base ring
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           // The bottom-left button's center is anchor x +110 and y +60.
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
           if(assets.isLoaded("buttoncircleborder"))
               assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // powerup3Locked wins over antiLeftButton2.isChecked().
           if(powerup3Locked)
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           else if(antiLeftButton2.isChecked())
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
            else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
            palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
               assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            // The icon has a buttonsettingbody bar, 12 by 8 (15 and 10 times 0.8), at center.
            // Beside it are two playlogo pieces, 8 by 20, at x -20 and +20 (25 × 0.8); the left
            // one has angle -180.
            scaledRotatedMatrix.idt().scale(15f*.8f, 10f*.8f, 1f)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("buttonsettingbody"))
                assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.8f, 25f*.8f, 1f)
            .rotate(0, 0, 1, -180)
           .trn(anchor.getX()+60f+50-25f*.8f, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f*.8f, 25f*.8f, 1f)
           .trn(anchor.getX()+60f+50+25f*.8f, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

           // This lock overlay matches the others, at the bottom-left center.
           if(powerup3Locked){
               // lock overlay
            scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, 90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, .8f);
           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
            .rotate(0, 0, 1, -90)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           if(assets.isLoaded("buttoncirclebody"))
                assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
           .trn(anchor.getX()+60f+50, anchor.getY()+50f+10, 0f);

           // set projection
           newCombinedMatrix = camera.combined.cpy();
           newCombinedMatrix.mul(scaledRotatedMatrix);
           assets.get("shader/circleseg", ShaderProgram.class)
               .setUniformMatrix("u_projTrans", newCombinedMatrix);

           // set color
           assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
           if(assets.isLoaded("unlocklogo"))
                assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
           }

          // bottom middle button

          // button base ring
          scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, 90)
          .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);
               
         // set projection
         newCombinedMatrix = camera.combined.cpy();
         // The bottom-middle button's center is anchor x +375 and y +60, directly below the
         // top-middle button.
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", ShaderProgram.class)
             .setUniformMatrix("u_projTrans", newCombinedMatrix);

         // set color
         assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
         palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
         if(assets.isLoaded("buttoncircleborder"))
             assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, -90)
         .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.combined.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", ShaderProgram.class)
             .setUniformMatrix("u_projTrans", newCombinedMatrix);

         // set color
         assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
         palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
         if(assets.isLoaded("buttoncircleborder"))
             assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, 90)
         .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.combined.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", ShaderProgram.class)
             .setUniformMatrix("u_projTrans", newCombinedMatrix);

         // bottomCirclePressed takes the place the lock flags have on the other buttons. While it
         // is true, antiRightButton.isChecked() is not checked, the body stays plain buttonBodyColor, and
         // the overlay below is drawn.
         if(bottomCirclePressed)
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
           else if(antiRightButton.isChecked())
               assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonPressedColor.r, palette.buttonPressedColor.g, palette.buttonPressedColor.b, palette.buttonPressedColor.a);
           else
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
           palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

         if(assets.isLoaded("buttoncirclebody"))
            assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
         scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
          .rotate(0, 0, 1, -90)
         .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);

         // set projection
         newCombinedMatrix = camera.combined.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", ShaderProgram.class)
             .setUniformMatrix("u_projTrans", newCombinedMatrix);
         if(assets.isLoaded("buttoncirclebody"))
            assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

         // A playlogo piece 16 by 10.4 (20 and 13 times 0.8) at angle -90, 16 above center. A
         // small circle of factor 0.6 (0.75 × 0.8) follows in two halves, 16 below center.
         scaledRotatedMatrix.idt().scale(20f*.8f, 13f*.8f, 1f)
         .rotate(0, 0, 1, -90)
        .trn(anchor.getX()+60f+315, anchor.getY()+50f+10+20f*.8f, 0f);

         // set projection
         newCombinedMatrix = camera.combined.cpy();
         newCombinedMatrix.mul(scaledRotatedMatrix);
         assets.get("shader/circleseg", ShaderProgram.class)
             .setUniformMatrix("u_projTrans", newCombinedMatrix);

        // set color
        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
        palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
        if(assets.isLoaded("playlogo"))
                assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                scaledRotatedMatrix.idt().scale(.75f*.8f, .75f*.8f, 1f)
                .rotate(0, 0, 1, 90)
               .trn(anchor.getX()+60f+315, anchor.getY()+50f+10-20f*.8f, 0f);
      
               // set projection
               newCombinedMatrix = camera.combined.cpy();
               newCombinedMatrix.mul(scaledRotatedMatrix);
               assets.get("shader/circleseg", ShaderProgram.class)
                   .setUniformMatrix("u_projTrans", newCombinedMatrix);
      
              // set color
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
              palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
              if(assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


              scaledRotatedMatrix.idt().scale(.75f*.8f, .75f*.8f, 1f)
                .rotate(0, 0, 1, -90)
               .trn(anchor.getX()+60f+315, anchor.getY()+50f+10-20f*.8f, 0f);
      
               // set projection
               newCombinedMatrix = camera.combined.cpy();
               newCombinedMatrix.mul(scaledRotatedMatrix);
               assets.get("shader/circleseg", ShaderProgram.class)
                   .setUniformMatrix("u_projTrans", newCombinedMatrix);
      
              // set color
              assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
              palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
              if(assets.isLoaded("buttoncirclebody"))
                    assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                    // This overlay is drawn when bottomCirclePressed is true, with the same layout
                    // as the other buttons' lock overlays: two 0.8-alpha body halves at factor 2,
                    // then the unlock icon at 10.
                    if(bottomCirclePressed){
                        // lock overlay
                     scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                     .rotate(0, 0, 1, 90)
                    .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.combined.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class)
                        .setUniformMatrix("u_projTrans", newCombinedMatrix);
         
                    // set color
                   
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, .8f);
                    if(assets.isLoaded("buttoncirclebody"))
                         assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    scaledRotatedMatrix.idt().scale(2f, 2f, 1f)
                     .rotate(0, 0, 1, -90)
                    .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.combined.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class)
                        .setUniformMatrix("u_projTrans", newCombinedMatrix);
         
                    if(assets.isLoaded("buttoncirclebody"))
                         assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
         
                     scaledRotatedMatrix.idt().scale(10f, 10f, 1f)
                    .trn(anchor.getX()+60f+315, anchor.getY()+50f+10, 0f);
         
                    // set projection
                    newCombinedMatrix = camera.combined.cpy();
                    newCombinedMatrix.mul(scaledRotatedMatrix);
                    assets.get("shader/circleseg", ShaderProgram.class)
                        .setUniformMatrix("u_projTrans", newCombinedMatrix);
         
                    // set color
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if(assets.isLoaded("unlocklogo"))
                         assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    }
            
            
        // These run only inside the asset guard, after the last draw, and close out the batch.setShader and batch.begin
        // calls made at the top. The null passed last replaces the circleseg object given there.
        batch.flush();
        batch.end();
        batch.setShader((ShaderProgram)null);

    }
        // restore gl state
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        // This runs on every call, including frames where the asset guard skipped all drawing.
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Each block below follows one pattern: build mat, combine it with the camera matrix, upload
     * it as u_projTrans, set u_color, then draw a mesh. A shader uniform keeps its last value, so
     * a mesh drawn without a fresh upload takes the previous block's placement or color.
     */
    public void drawRings() {

        // Depth test and blending are switched on before the asset check. drawCornerMasks
        // therefore always runs with both enabled, even on calls where nothing else is drawn.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the alpha component of each palette color passed to u_color
        // affects the result.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, (GL20.GL_ONE_MINUS_SRC_ALPHA));
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        Matrix4 mat = new Matrix4();
        Matrix4 mat2 = new Matrix4();

        // Only draw once the shader and texture are loaded
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) &&
            assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();

            // The offsets 375 and 170 are half of 750 and 340, the span of the title area. The
            // corner blocks below use the same 750 and 340, so all of these numbers must change
            // together.
            mat.idt().scale(1f, 1f, 1f)  // scale
                .trn(anchor.getX()+ 750 * 0.5f, anchor.getY() + 340 * 0.5f, 0); // translate

            // Every block rebuilds projTrans from the camera before combining it with mat. Without
            // that rebuild, one block's mat would stack onto the last one's.
            Matrix4 projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            // A sampler uniform holds a texture unit index, so the texture must sit on unit 0 for
            // the shader to read it.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);

            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).bind();

            // Border color for the outline and the four corner borders that follow.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Backpane outline
            {
                // Each mesh is drawn only when its own name check passes. A mesh that fails the
                // check is skipped alone while the rest still draw. This mesh is drawn again at
                // 163 with scale 0.985 x 0.97 in the body color; on a 750 x 340 span that is 11.25
                // and 10.2 units smaller.
                if (assets.isLoaded("backpanebodygamemode")) {
                    assets.get("backpanebodygamemode", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // First corner, at the anchor origin (0, 0) with angle -180. The other three use (0,
            // 340) with 90, (750, 0) with -90 and (750, 340) with 0. Each corner needs its own
            // angle along with its position.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -180f)
                .trn(anchor.getX(), anchor.getY(), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);


            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Top-left corner: offset (0, 340), angle 90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(anchor.getX(), anchor.getY() + 340, 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Bottom-right corner: offset (750, 0), angle -90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(anchor.getX() + 750, anchor.getY(), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Top-right corner: offset (750, 340), angle 0. Its transform is set like the others
            // to keep the pattern uniform.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 0f)
                .trn(anchor.getX() + 750, anchor.getY() + 340, 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Backpane corner border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // BACKGROUND TITLE BODY-------------------------------------

            mat.idt()
                .scale(0.985f, 0.97f,  1f)  // scale

                .trn(anchor.getX() + (750 * 0.5f), anchor.getY() + (340 * 0.5f), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            // Body color for the scaled body and the four inset corner bodies below.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Backpane body
            {
                if (assets.isLoaded("backpanebodygamemode")) {
                    assets.get("backpanebodygamemode", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Corner bodies are scaled like the body and inset by half its shrink. 0.0075 is (1 -
            // 0.985) / 2 and 0.015 is (1 - 0.97) / 2, giving 750 * 0.0075 = 5.625 and 340 * 0.015
            // = 5.1. Changing the body scale at 148 without these factors moves the corners off
            // the body edge.
            mat.idt()
                .scale(0.985f, 0.97f,  1f)  // scale

                .rotate(0f, 0f, 1f, -180f)

                .trn(anchor.getX() + (750 * 0.0075f), anchor.getY() + (340 * 0.015f), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the left and top edges: x = 5.625, y = 340 - 5.1 = 334.9.
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, 90f)
                .trn(anchor.getX() + (750 * 0.0075f), anchor.getY() + 340 - (340 * 0.015f), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the right and bottom edges: x = 750 - 5.625 = 744.375, y = 5.1.
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, -90f)
                .trn(anchor.getX() + 750 - (750 * 0.0075f), anchor.getY() + (340 * 0.015f), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Inset from the right and top edges: (744.375, 334.9).
            mat.idt().scale(0.985f, 0.97f,  1f)  // scale
                .rotate(0f, 0f, 1f, 0f)
                .trn(anchor.getX() + 750 - (750 * 0.0075f), anchor.getY() + 340 - (340 * 0.015f), 0); // translate

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Backpane corner body
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }




            // BACK PANEL --------------------------------------------

            mat.idt().scale(1f, 1f, 1f)            // no scale
                .trn(backPanel.getX(), backPanel.getY(), 0);

            // The back panel uses no scale and no angle, so the meshes sit exactly at backPanel's
            // position.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // The body reuses the border's u_projTrans, so only the color changes between the two
            // draws. The border is always drawn first in each pair.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // BUTTON CIRCLE -------------------------
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(backPanel.getX() + 189, backPanel.getY(), 0);

            // The circle end sits 189 units right of the tile origin with angle -90. The left
            // button, anti tile and back tile use the same 189 / -90 pair; the center track
            // mirrors it at -189 / 90.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // POWER-UP CIRCLE -------------------------

            mat.idt().scale(0.65f, 0.65f, 1f)           // shrink
                .trn(backPanel.getX() - 155, backPanel.getY() - 1, 0);

            // The power-up icon is scaled to 0.65 and placed at x - 155, y - 1. That matches the
            // left button's play logo offset of -165 + 10 = -155.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);

            // Power-up circle icon
            {
                if (assets.isLoaded("powerupcirclemesh")) {
                    assets.get("powerupcirclemesh", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // LEFT BUTTON SECTION

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(leftButtonAnchor.getX(),
                    leftButtonAnchor.getY(),
                    0);

            // Same border, body and circle layout as the back panel, placed at leftButtonAnchor.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(leftButtonAnchor.getX() + 189, leftButtonAnchor.getY(), 0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(leftButtonAnchor.getX() - 165 + 10, leftButtonAnchor.getY() - 1, 0);

            // Play logo at 11x scale with angle 90. The offset is -165 + 10 = -155 on x and -1 on
            // y.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // ANTI TILE SECTION

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(antiTile.getX(),
                    antiTile.getY(),
                    0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            // The anti tile repeats the left button layout at antiTile's position with the same
            // left-side meshes.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(antiTile.getX() + 189, antiTile.getY(), 0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

// Render the icon bar using the squashed button border mesh
            mat.idt()
                .scale(0.045f, 0.35f, 1f)
                .trn(antiTile.getX() - 145 - 9, antiTile.getY() - 1, 0);

            // The icon bar reuses the button border mesh squashed to 0.045 x 0.35. It is placed at
            // x - 145 - 9 = x - 154, y - 1.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            // Icon color is shared by the power-up circle, the icon bar and all three play logos.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);

            // Icon bar
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }
// CENTER TRACK

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(centerTrack.getX(),
                    centerTrack.getY(),
                    0);

            // The center track is the only group drawn with the right-side border and body meshes.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button border
            {
                if (assets.isLoaded("buttonrightmainborder")) {
                    assets.get("buttonrightmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button body
            {
                if (assets.isLoaded("buttonrightmainbody")) {
                    assets.get("buttonrightmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // Mirror of the left-side circle end: -189 on x with angle 90.
            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, 90f)
                .trn(centerTrack.getX() - 189, centerTrack.getY(), 0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)

                .trn(centerTrack.getX() + 165 - 114 - 10, centerTrack.getY() - 1, 0);

            // This play logo uses offset 165 - 114 - 10 = +41 and no angle, unlike the left
            // button's logo at 90.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // BACK TILE

            // Render the outer shell
            mat.idt().scale(1f, 1f, 1f)
                .trn(backTile.getX(),
                    backTile.getY(),
                    0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button border
            {
                if (assets.isLoaded("buttonleftmainborder")) {
                    assets.get("buttonleftmainborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button body
            {
                if (assets.isLoaded("buttonleftmainbody")) {
                    assets.get("buttonleftmainbody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            mat.idt().scale(1f, 1f, 1f)
                .rotate(0f, 0f, 1f, -90f)
                .trn(backTile.getX() + 189, backTile.getY(), 0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            // Button circle border
            {
                if (assets.isLoaded("buttoncircleborder")) {
                    assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);

            // Button circle body
            {
                if (assets.isLoaded("buttoncirclebody")) {
                    assets.get("buttoncirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

// Render the triangle
            mat.idt()
                .scale(11f, 11f, 1f)
                .rotate(0f, 0f, 1f, 180f)
                .trn(backTile.getX() - 165 + 114 + 10, backTile.getY() - 1, 0);

            // Angle 180 with offset -165 + 114 + 10 = -41, the mirror of the center track's +41.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);

            // Play logo
            {
                if (assets.isLoaded("playlogo")) {
                    assets.get("playlogo", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // FOOTER -----------------------------


            // BORDER TOP
            mat.idt().scale(1, 1f, 1f)            // no scale

                .trn(footerPanel.getX(), footerPanel.getY(), 0);

            // The footer top border and body sit at footerPanel's origin with no scale or angle.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            // Footer meshes take the title palette colors, not the button colors.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Titlebar border top
            {
                if (assets.isLoaded("titlebordertop")) {
                    assets.get("titlebordertop", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Titlebar body top
            {
                if (assets.isLoaded("titlebodytop")) {
                    assets.get("titlebodytop", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // BORDER BOTTOM
            mat.idt().scale(1, 1f, 1f)            // no scale

                .trn(footerPanel.getX(), footerPanel.getY() - 115, 0);

            // The bottom half sits 115 units below the top half.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Titlebar border bottom
            {
                if (assets.isLoaded("titleborderbottom")) {
                    assets.get("titleborderbottom", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Titlebar body bottom
            {
                if (assets.isLoaded("titlebodybottom")) {
                    assets.get("titlebodybottom", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // LEFT FOOTER BORDER CIRCLE
            mat.idt().scale(1, 1f, 1f)            // no scale

                .rotate(0f, 0f, 1f, 180f)

                .trn(footerPanel.getX() - 270, footerPanel.getY() - 100, 0);

            // The left footer circle is at (-270, -100) with angle 180. The right one is at (+270,
            // -100) with angle -90, so the two differ in angle as well as side.
            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Title circle border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Title circle body
            {
                if (assets.isLoaded("titlecirclebody")) {
                    assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }


            // RIGHT FOOTER BORDER CIRCLE
            mat.idt().scale(1, 1f, 1f)            // no scale

                .rotate(0f, 0f, 1f, -90f)

                .trn(footerPanel.getX() + 270, footerPanel.getY() - 100, 0);

            projTrans = camera.combined.cpy();

            projTrans.mul(mat);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", projTrans);

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBorderColor.r, palette.titleBorderColor.g, palette.titleBorderColor.b, palette.titleBorderColor.a);

            // Title circle border
            {
                if (assets.isLoaded("titlecircleborder")) {
                    assets.get("titlecircleborder", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.titleBodyColor.r, palette.titleBodyColor.g, palette.titleBodyColor.b, palette.titleBodyColor.a);

            // Title circle body
            {
                if (assets.isLoaded("titlecirclebody")) {
                    assets.get("titlecirclebody", com.badlogic.gdx.graphics.Mesh.class)
                        .render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
                }
            }

            // End drawing
            batch.flush();
            batch.end();
            // Passes null to the same setter that received the circleseg shader before drawing
            // began.
            batch.setShader((ShaderProgram) null);
        }

        // Called outside the asset check, so it runs on every call, including before the shader
        // and texture are loaded.
        drawCornerMasks();

        // Both states are turned off on every path, including when the asset check failed, so
        // later rendering starts with them disabled.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);

        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }



    /**
     * Draws the footer's four corner pieces, outer then inner on the left and then on the right,
     * all through the circlemask shader. If that shader is not loaded, only the GL state is
     * toggled and nothing is drawn.
     */
    public void drawCornerMasks () {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending, so the corner colour's alpha channel controls how much shows
        // through.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 buttonTransMatrix = new Matrix4();
        Matrix4 newMat = new Matrix4();

        if (assets.isLoaded("shader/circlemask", ShaderProgram.class)) {
            batch.setShader(assets.get("shader/circlemask", ShaderProgram.class));
            batch.begin();
            buttonTransMatrix.set(projectionMatrix);
            newMat.set(projectionMatrix);

            // Left outer corner, centred 326 units left of and 21 below the footer, scaled by 20.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() - 326, footerPanel.getY() - 21, 0);
            Matrix4 combinedCopy = camera.combined.cpy();
            combinedCopy.mul(buttonTransMatrix);
            Vector3 newPos = new Vector3();
            Vector3 oldPos = new Vector3();

            // Project the corner centre and a point 30 units left of it to get the
            // circle's screen position and radius for the mask shader.
            newPos = camera.project(new Vector3(
                    (footerPanel.getX() - 326) - 20, (footerPanel.getY() - 21) - 20,
                    1));
            oldPos = camera.project(
                    new Vector3(
                            (footerPanel.getX() - 326) - 20 - 30, (footerPanel.getY() - 21) - 20,
                            1));

            // The third component is the radius in projected units: the x distance between the two
            // projected points. For the left outer corner these are footerX-346 and footerX-376.
            Vector3 circlePosRad = new
                    Vector3(newPos.x, newPos.y, newPos.x - oldPos.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.outerCornerColor.r,
                    palette.outerCornerColor.g,
                    palette.outerCornerColor.b,
                    palette.outerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlePosRad);
            // The uniforms are set even when the mesh is missing, so a missing mesh just skips
            // this corner.
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }
            // The inner corner sits 5 units nearer the footer's centre than the outer one and is
            // drawn after it.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() - 321, footerPanel.getY() - 21, 0);
            combinedCopy = camera.combined.cpy();
            combinedCopy.mul(buttonTransMatrix);

            newPos = camera.project(
                    new Vector3((footerPanel.getX() - 321) - 20,
                            (footerPanel.getY() - 21) - 20, 1));
            oldPos = camera.project(
                    new Vector3(
                            (footerPanel.getX() - 321) - 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new Vector3(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.innerCornerColor.r,
                    palette.innerCornerColor.g,
                    palette.innerCornerColor.b,
                    palette.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }

            // The right side mirrors the left, so the projected point is offset by +20 instead of
            // -20.
            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() + 326, footerPanel.getY() - 21, 0);
            combinedCopy = camera.combined.cpy();
            combinedCopy.mul(buttonTransMatrix);
            newPos = new Vector3();
            oldPos = new Vector3();

            newPos = camera.project(new Vector3(
                    (footerPanel.getX() + 326) + 20,
                    (footerPanel.getY() - 21) - 20, 1));
            // The reference point is still 30 units to the left. This keeps newPos.x - oldPos.x
            // positive, matching the left side's radius.
            oldPos = camera.project(
                    new Vector3(
                            (footerPanel.getX() + 326) + 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new Vector3(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.outerCornerColor.r,
                    palette.outerCornerColor.g,
                    palette.outerCornerColor.b,
                    palette.outerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }

            buttonTransMatrix.idt().scale(20, 20, 1).trn(footerPanel.getX() + 321, footerPanel.getY() - 21, 0);
            combinedCopy = camera.combined.cpy();
            combinedCopy.mul(buttonTransMatrix);
            newPos = camera.project(
                    new Vector3((footerPanel.getX() + 321) + 20,
                            (footerPanel.getY() - 21) - 20, 1));
            oldPos = camera.project(
                    new Vector3(
                            (footerPanel.getX() + 321) + 20 - 30,
                            (footerPanel.getY() - 21) - 20, 1));

            circlePosRad = new Vector3(newPos.x, newPos.y,
                    newPos.x - oldPos.x);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformMatrix("u_projTrans", combinedCopy);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_color",
                    palette.innerCornerColor.r,
                    palette.innerCornerColor.g,
                    palette.innerCornerColor.b,
                    palette.innerCornerColor.a);
            assets.get("shader/circlemask", ShaderProgram.class).setUniformf("u_circleposrad", circlePosRad);
            if (assets.isLoaded("cornermesh")) {
                assets.get("cornermesh", Mesh.class).render(assets.get("shader/circlemask", ShaderProgram.class), 4);
            }

            batch.flush();
            batch.end();
            batch.setShader((ShaderProgram) null);
        }

        // Depth test and blending are turned off on every path, even if they were on before this
        // method ran.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

    }

    // Draws the pill-shaped bar, the round buttons with their icons and the dimmed overlay of locked buttons.
    public void drawButtons() {


        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        // Standard alpha blending: result = src * srcAlpha + dst * (1 - srcAlpha). The dim
        // overlays depend on this. An overlay with alpha 0.8 keeps 20% of the icon beneath it
        // visible.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // A new Matrix4 starts as the identity. Each piece reassigns tempM4 from b5.idt() and
        // tmpMatrix4 from camera.combined.cpy() before its own calls, so no placement carries over between
        // pieces.
        Matrix4 b5 = new Matrix4();

        Matrix4 tempM4 = new Matrix4();

        // Nothing is drawn unless both checks pass. The depth and blend toggles around this block
        // run either way, so a frame that skips drawing still leaves both switched off on exit.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {
            {
                // Paired with the null passed at the end of this block. Both sit inside the same
                // guard, so neither runs without the other.
                batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
                batch.begin();

                // render border, circle-segment-ish
                tempM4 = b5.idt();
                // 290 / 2f is 145.0, the same half-width used to place the end caps at center ±
                // 145.
                tempM4.scale(290 / 2f, 25, 1);
                // The bar's center is (x + 375, y + 375 - 60) = (x + 375, y + 315). x + 375
                // matches the middle button column.
                tempM4.trn(anchor.getX() + 375, anchor.getY() + 375 + -60, 0);
                Matrix4 tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                // The shader keeps only the last uploaded matrix. Each piece must upload its own
                // u_projTrans before its render call, or it is drawn where the previous piece was.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // The sampler is pointed at unit 0 only once. No later piece binds another
                // texture, so every mesh in this method samples the same texture.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
                assets.get("data/mytexture.png", Texture.class).bind(); // bind tex to 0
                // u_color keeps its value until it is set again. The two bar end caps below do not
                // set it, so they are drawn in barBorderColor. Any new piece inserted between here
                // and the body pass would change their color.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.barBorderColor.r, palette.barBorderColor.g, palette.barBorderColor.b, palette.barBorderColor.a);
                // Each mesh draw has its own check on the same key. A key that fails its check
                // skips only that piece, and the rest of the layout is still drawn.
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render border, left 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(1, 1, 1);
                tempM4.rotate(0, 0, 1, 90);
                // 375 - 145 puts the left cap at x + 230, the left end of the 290-wide span
                // centered at x + 375.
                tempM4.trn(anchor.getX() - 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render border, right 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(1, 1, 1);
                tempM4.rotate(0, 0, 1, -90);
                // 375 + 145 puts the right cap at x + 520.
                tempM4.trn(anchor.getX() + 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, circle-segment-ish
                tempM4 = b5.idt();
                // The body pass reuses the border positions, with 20 in place of 25 and later 0.8
                // in place of 1. It comes after the border pass.
                tempM4.scale(290 / 2f, 20, 1);
                tempM4.trn(anchor.getX() + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // From here until the button borders, u_color stays barColor. The two body end
                // caps rely on it without setting it again.
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.barColor.r, palette.barColor.g, palette.barColor.b, palette.barColor.a);
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, left 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(0.8f, 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() - 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render body, right 1/2 circle
                tempM4 = b5.idt();
                tempM4.scale(0.8f, 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 290 / 2f + 375, anchor.getY() + 375 + -60, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render right upper button, border first half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                // Button centers: columns at x + 60 + {50, 315, 580} = x + {110, 375, 640}; rows
                // at y + 50 + {160, 10} = y + {210, 60}. That gives steps of 265 across and 150
                // down, and the upper row sits 105 below the bar center.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render right upper button, border second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // fill right upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // This button has no lock flag. Its fill depends only on extraLock.isChecked(): active
                // color when true, plain button color otherwise.
                if (extraLock.isChecked()) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                } else {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill right upper button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // The second half sets no color, so it reuses the state color chosen for the first
                // half. The two halves must stay next to each other in this order.
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // render icon stem
                tempM4 = b5.idt();
                // The icon sizes and offsets are multiplied by the same 0.9f, so the spacing
                // shrinks with the shapes. Example: 6 * 0.9 = 5.4, 16 * 0.9 = 14.4, and the stem
                // sits 12 * 0.9 = 10.8 below the center.
                tempM4.scale(6 * 0.9f, 16 * 0.9f, 1);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 - 12 * 0.9f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttonsettingbody")) assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render round icon top, first half
                tempM4 = b5.idt();
                tempM4.scale(0.3f * 0.9f, 0.3f * 0.9f, 1);
                tempM4.rotate(0, 0, 1, -90);
                // The round top sits 18 * 0.9 = 16.2 above the button center, so it is 27 above
                // the stem's center.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 + 18 * 0.9f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render round icon top, second half
                tempM4 = b5.idt();
                tempM4.scale(0.3f * 0.9f, 0.3f * 0.9f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + 160 + 18 * 0.9f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render left upper button, border first half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render left upper button, border second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill left upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // A locked button is always filled with the plain button color, whatever
                // modeLeftAltButton.isChecked() returns. Its active state only shows once the lock is
                // cleared.
                if (reverseSlot1Disabled) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeLeftAltButton.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                {
                    // fill left upper button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // The second half reuses the fill color picked above and sets none of its own.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render two play icons
                    tempM4 = b5.idt();
                    tempM4.scale(10 * 0.9f, 20 * 0.9f, 1);
                    // The two play shapes sit at 110 - 13.5 = 96.5 and 110 + 18 = 128. The pair is
                    // off-center to the right by 2.25.
                    tempM4.trn(anchor.getX() + 60 + 50 - 15 * 0.9f, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(10 * 0.9f, 20 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 50 + 20 * 0.9f, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The dim overlay is drawn after the icons so that it covers them. Example:
                    // with alpha 0.8 the icons show through at 20% strength.
                    if (reverseSlot1Disabled) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        // The palette alpha is replaced with a fixed 0.8. Only this value, not
                        // buttonColor.a, controls how strongly a locked button is dimmed.
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            // The second overlay half reuses the 0.8-alpha color set just above.
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            // The padlock uses a fixed 10 with no 0.9 or 0.8 factor, unlike the
                            // other icons. It is the same size on every button.
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + 160, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            // The padlock comes after the overlay, so it stays at full iconColor
                            // strength on top of the dimmed button.
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render middle upper button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


                // fill middle upper button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // Same lock rule as the other buttons: when locked, the fill ignores
                // modeMiddleButton.isChecked().
                if (reverseSlot2Disabled) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeMiddleButton.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // fill middle upper button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                // render icon of three small circles
                tempM4 = b5.idt();
                // All sizes and offsets share the factor 0.8. 0.6 * 0.8 = 0.48, and the circles
                // sit at (-16, -12), (+16, -12) and (0, +16) from the button center.
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315 - 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315 - 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315 + 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315 + 20 * 0.8f, anchor.getY() + 50 + 160 - 15 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160 + 20 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(0.6f * 0.8f, 0.6f * 0.8f, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160 + 20 * 0.8f, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // The overlay must come after all three circles so that all of them are dimmed.
                // The padlock must come after the overlay.
                if (reverseSlot2Disabled) {
                    // dim the locked button
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, 90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    {
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, -90);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        // render open padlock
                        tempM4 = b5.idt();
                        tempM4.scale(10, 10, 1);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + 160, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                        if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    }
                }

                // render right lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                // 50 + +10 is a unary plus, so the result is 60, the lower row's y offset.
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill right lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When reverseExtraDisabled is set, the fill ignores modeRightButton.isChecked().
                if (reverseExtraDisabled) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (modeRightButton.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                {// fill right lower button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render logo (and flip copies around z axis)
                    tempM4 = b5.idt();
                    // 0.7 * 0.9 = 0.63. Both halves use the same value and center.
                    tempM4.scale(0.7f * 0.9f, 0.7f * 0.9f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    // This half and the copy below with the extra 180 argument both reuse
                    // iconColor from above. The 180 call is chained onto b5.idt() before the other
                    // calls for that piece, so its place in the chain matters.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 180);
                    tempM4.scale(0.7f * 0.9f, 0.7f * 0.9f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // This piece sets no color of its own. It and the four playlogo pieces below
                    // take iconColor from the call before the first logo half.
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The four playlogo copies pair an offset of ±18 * 0.9f = ±16.2 with an angle
                    // argument. Examples: +x has no extra call; -x uses 180; +y uses 90; -y uses
                    // -90. Changing one offset without its angle breaks the symmetry.
                    tempM4 = b5.idt();
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 18 * 0.9f + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 180);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 - 18 * 0.9f + 580, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, 90);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10 + 18 * 0.9f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt().rotate(0, 0, 1, -90);
                    tempM4.scale(17 * 0.9f, 8 * 0.9f, 1);
                    tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10 - 18 * 0.9f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // Drawn after the logo so that the logo is dimmed as well. The padlock is
                    // drawn after the overlay.
                    if (reverseExtraDisabled) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 580, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render left lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill left lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When reverseSlot3Disabled is set, the fill ignores fourthToggle.isChecked().
                if (reverseSlot3Disabled) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (fourthToggle.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                {
                    // fill left lower button, second half
                    tempM4 = b5.idt();
                    tempM4.scale(2, 2, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    // render icon: an arrow below a ring
                    tempM4 = b5.idt();
                    // The arrow sits 20 * 0.8 = 16 below the center. The ring pieces sit 10 * 0.8
                    // = 8 above it.
                    tempM4.scale(20 * 0.8f, 15 * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                    tempM4 = b5.idt();
                    // The ring's outer piece (0.64) is drawn before the inner disc (0.4) at the
                    // same center, so the disc follows it in the draw order.
                    tempM4.scale(0.8f * 0.8f, 0.8f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 0);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 + 10 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.5f * 0.8f, 0.5f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 0);
                    tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10 + 10 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    // This inner disc follows fourthToggle.isChecked() alone, not reverseSlot3Disabled. When
                    // the button is locked, the overlay below is drawn over it at alpha 0.8 either
                    // way.
                    if (fourthToggle.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                    }
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The overlay must come after the ring and the inner disc, so that the disc's
                    // active color is dimmed too.
                    if (reverseSlot3Disabled) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 50, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }

                }

                // render middle lower button, border
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);
                if (assets.isLoaded("buttoncircleborder")) assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill middle lower button, first half, colored by its state
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, 90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                // When reverseSlot4Disabled is set, the fill ignores fifthToggle.isChecked().
                if (reverseSlot4Disabled) {
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);
                } else {
                    if (fifthToggle.isChecked()) {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);
                    } else {
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, palette.buttonColor.a);

                    }
                }
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                // fill middle lower button, second half
                tempM4 = b5.idt();
                tempM4.scale(2, 2, 1);
                tempM4.rotate(0, 0, 1, -90);
                tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                tmpMatrix4 = camera.combined.cpy();
                tmpMatrix4.mul(tempM4);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                {

                    // render icon: an arrow above a dot
                    tempM4 = b5.idt();
                    // The arrow sits 16 above the center. The dot below it sits 16 beneath the
                    // center, with size 0.75 * 0.8 = 0.6.
                    tempM4.scale(20 * 0.8f, 13 * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 + 20 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("playlogo")) assets.get("playlogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.75f * 0.8f, 0.75f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, 90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    tempM4 = b5.idt();
                    tempM4.scale(0.75f * 0.8f, 0.75f * 0.8f, 1);
                    tempM4.rotate(0, 0, 1, -90);
                    tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10 - 20 * 0.8f, 0);
                    tmpMatrix4 = camera.combined.cpy();
                    tmpMatrix4.mul(tempM4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                    if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                    // The overlay must come after the arrow and the dot. The padlock must come
                    // after the overlay.
                    if (reverseSlot4Disabled) {
                        // dim the locked button
                        tempM4 = b5.idt();
                        tempM4.scale(2, 2, 1);
                        tempM4.rotate(0, 0, 1, 90);
                        tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                        tmpMatrix4 = camera.combined.cpy();
                        tmpMatrix4.mul(tempM4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                        assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonColor.r, palette.buttonColor.g, palette.buttonColor.b, 0.8f);
                        if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
                        {
                            tempM4 = b5.idt();
                            tempM4.scale(2, 2, 1);
                            tempM4.rotate(0, 0, 1, -90);
                            tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            if (assets.isLoaded("buttoncirclebody")) assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                            // render open padlock
                            tempM4 = b5.idt();
                            tempM4.scale(10, 10, 1);
                            tempM4.trn(anchor.getX() + 60 + 315, anchor.getY() + 50 + +10, 0);
                            tmpMatrix4 = camera.combined.cpy();
                            tmpMatrix4.mul(tempM4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", tmpMatrix4);
                            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
                            if (assets.isLoaded("unlocklogo")) assets.get("unlocklogo", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                        }
                    }
                }

                batch.flush();
                batch.end();
                // The cast picks the overload that takes a ShaderProgram; a bare null would not
                // say which overload is meant. This undoes the shader passed in at the start of
                // the block.
                batch.setShader((ShaderProgram) null);
            }
        }

        // Depth test and blending are switched off here whatever their state was before the call.
        // A caller that needs either one afterwards has to enable it again itself.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


    }

    // Draws the caption of the current mode together with its on, off or locked state.
    public void draw() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);				//*****Alpha from texture to batch****/
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class)); //*****enable (standard)distancefield shader
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // Indexes 0, 6, 7, 8, 9 and 15 are read from this array, so it must hold at least 16
        // entries; a shorter one makes Array.get throw IndexOutOfBoundsException.
        Array<String> Col = game.getLabels();

        // A caption is drawn only when both font paths pass this check; otherwise the GL and batch
        // calls around it still run and the frame shows no caption.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);
            (assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)).getData().setScale(0.8f, 0.8f);

            // Every branch computes the same position. For example, with the anchor at (0, 0),
            // layout.width at 200 and layout.height at 40, the text goes to x = 375 - 100 = 275 and y =
            // 315 + 20 = 335. The layout call must take the same font and string as the draw call
            // after it, because the position reads layout.width and layout.height.
            if (mode==Mode.SELECT){
                (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"));
                (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + (layout.height)/2f);
            }
            else if (mode==Mode.TUTORIAL) {
                // Tutorial has no lock flag, so extraLock alone picks between on and off, and
                // label 15 is the prefix.
                if (extraLock.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                } else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(15)+ " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),  anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }
            else if (mode==Mode.ZEN) {
                // The lock flag is checked before the button, so a locked mode always shows the
                // locked caption whatever the button's state. The locked text is not upper-cased,
                // while on and off are.
                if (reverseExtraDisabled) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else if (modeRightButton.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }

            else if (mode==Mode.POWERUP1) {
                // POWERUP1 pairs label 6 with reverseSlot1Disabled and modeLeftAltButton.
                if(reverseSlot1Disabled){
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else if (modeLeftAltButton.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(6) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }

            else if (mode==Mode.POWERUP2) {
                // POWERUP2 pairs label 7 with reverseSlot2Disabled and modeMiddleButton.
                if(reverseSlot2Disabled){
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else if (modeMiddleButton.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(7) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }

            else if (mode==Mode.POWERUP3) {
                // POWERUP3 pairs label 8 with reverseSlot3Disabled and fourthToggle.
                if(reverseSlot3Disabled){
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else if (fourthToggle.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(8) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }

            else if (mode==Mode.POWERUP4) {
                // POWERUP4 pairs label 9 with reverseSlot4Disabled and fifthToggle.
                if(reverseSlot4Disabled){
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(
                            batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else if (fifthToggle.isChecked()) {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
                else {
                    (layout).setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),  Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).setColor(palette.textColor.r, palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
                    (assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)).draw(batch, Col.get(9) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(), anchor.getX() + 375 - (layout.width) / 2f, anchor.getY() + 315 + layout.height / 2f);
                }
            }


        }
        // These batch calls run before the GL disables below, so the state set at the top of draw
        // is still in effect while they execute.
        batch.end();
        // The cast picks the overload of a that takes a ShaderProgram, so null reaches that
        // overload rather than another one.
        batch.setShader((ShaderProgram) null);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draws the title of the current mode together with its on, off or locked state.
     */
    public void drawLabels() {

        //2D text
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        // Index rules: ZEN uses entry 0, POWERUP1 to POWERUP4 use 11 to 14, and TUTORIAL uses 15.
        // For TUTORIAL the array needs at least 16 entries, or Array.get throws
        // IndexOutOfBoundsException.
        final Array<String> strings = game.getLabels();

        // Both fonts must be loaded or no text is drawn at all. The batch calls and GL state
        // changes around this block still run either way.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt")) {

            // setScale changes the shared font data held by the AssetManager, so every other user
            // of these fonts sees 0.5 and 0.8 after this call. The scale is set before
            // layout.setText because the layout measures with the current scale.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);

            // If mode is null, no branch matches and nothing is drawn. The batch is still closed
            // below.
            if (mode == Mode.SELECT) {

                layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"));
                // setColor also persists on the shared font. Because it runs on every draw, the
                // current alpha from alphaTrack applies each frame.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                // x is centred on anchor.x + 375, and adding half the height centres y around
                // anchor.y + 315. For example, with the anchor at (0, 0) and a layout of 200 by
                // 28, text is drawn at (275, 329). The string given to layout.setText must match
                // the drawn string, or the centring is off.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_optiontitle"),
                        anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
            } else if (mode == Mode.TUTORIAL) {

                // TUTORIAL has no locked state and only chooses between on and off using
                // extraButton.isChecked().
                if (extraButton.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(15) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.ZEN) {

                // The locked flag is checked before the toggle, so while it is set the toggle
                // state is ignored. ZEN reads bottomFarRightHighlighted for this.
                if (bottomFarRightHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomFarRightToggle.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(0) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP1) {

                if (roundSlot1Disabled) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (powerUpTopLeftButton.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(11) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP2) {

                // The POWERUP2 lock is checked before powerUpTopRightButton, in the same order as
                // POWERUP1.
                if (roundSlot2Disabled) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (powerUpTopRightButton.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(12) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP3) {

                // POWERUP3 takes its locked state from bottomLeftHighlighted, which is checked
                // before bottomLeftToggle.
                if (bottomLeftHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomLeftToggle.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(13) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            } else if (mode == Mode.POWERUP4) {

                // POWERUP4 takes its locked state from bottomRightHighlighted, which is checked
                // before bottomRightToggle.
                if (bottomRightHighlighted) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else if (bottomRightToggle.isChecked()) {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                } else {
                    layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.fontColor.r, palette.fontColor.g, palette.fontColor.b, this.alphaTrack.getScale());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch,
                            strings.get(14) + " : " + assets.get("i18n/MyBundle", I18NBundle.class).format("main_off").toUpperCase(),
                            anchor.getX() + 375 - (layout.width / 2), anchor.getY() + 315 + (layout.height / 2));
                }

            }
        }


        // This runs whether or not any text was drawn, so the begin and end calls on the batch
        // stay paired.
        batch.end();
        batch.setShader((ShaderProgram) null);

        // Callers after this method always see depth test and blending disabled.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Draw order decides what ends up on top. Each bar's border goes down before its fill. Each
     * button draws border, then body, then icon, then the cover and unlock logo if highlighted.
     * Depth test and blending are switched off at the end whether or not anything was drawn.
     */
    public void drawCircleButtons2()
    {
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // src alpha, one minus src alpha
        // Blending has to be on for the 0.8 alpha covers to let the icons beneath show through.
        Gdx.gl20.glEnable(3042); // blending

        // Two matrices serve every draw: body for the bars and circle for the buttons. Each draw
        // sets its matrix again through one full chain before multiplying it in.
        Matrix4 buttonsetting_body = new Matrix4();
        Matrix4 buttonsetting_circle = new Matrix4();

        // Nothing is drawn unless both keys pass this check. Each mesh draw below has its own
        // guard, so a missing mesh is skipped and the rest still draws.
        if(assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", Texture.class)) {

            batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
            batch.begin();


//------FIRST BAR
//body
            buttonsetting_body.idt().scale((float) 290/2, 25, 1).trn(anchor.getX() + (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // First bar: the body mesh is scaled 290/2 = 145 by 25 and centered at anchor + (375,
            // 315), since 375 - 60 = 315. The cast applies to 290 before dividing, so this is
            // float division, which gives 145 here either way.
            Matrix4 mvpM = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM);
            // Bind the texture
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", Texture.class).bind();
            // The first bar and both of its caps use settingBorderColor. u_color is a shader
            // uniform, so it keeps this value for the caps until the second bar sets
            // settingFillColor.
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingBorderColor.r, palette.settingBorderColor.g, palette.settingBorderColor.b, palette.settingBorderColor.a);

            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

//bodyleft
            buttonsetting_body.idt().scale(1, 1, 1).rotate(0, 0, 1, 90f).trn(anchor.getX() -(float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // Left cap: circle mesh at scale 1, at x = anchor + 375 - 145 = anchor + 230, on the
            // bar's y. Apart from x, it differs from the right cap only by the angle argument, 90
            // here and -90 there.
            Matrix4 mvpM2 = camera.combined.cpy();
            mvpM2.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM2);

            if(assets.isLoaded("buttonsettingcircle")) assets.get("buttonsettingcircle",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

//bodyright
            buttonsetting_body.idt().scale(1, 1, 1).rotate(0, 0, 1, -90f).trn(anchor.getX() + (float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // Right cap at x = anchor + 375 + 145 = anchor + 520.
            Matrix4 mvpM3 = camera.combined.cpy();
            mvpM3.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM3);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);







//--SECOND BAR
//body
            buttonsetting_body.idt().scale((float) 290/2, 20, 1).trn(anchor.getX() + (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // The second bar has the first bar's center and width but a height of 20 instead of
            // 25. Because it is drawn afterwards in settingFillColor, the border bar shows around
            // it.
            Matrix4 mvpM4 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM4.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM4);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.settingFillColor.r, palette.settingFillColor.g, palette.settingFillColor.b, palette.settingFillColor.a);

            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

//bodyleft
            buttonsetting_body.idt().scale((float) 0.8, (float) 0.8, 1).rotate(0, 0, 1, 90f).trn(anchor.getX() -(float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            // These caps sit on the same centers as the first caps but at scale 0.8, so the
            // border-colored caps stay visible as a rim.
            Matrix4 mvpM25 = camera.combined.cpy();
            mvpM25.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM25);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

//bodyright
            buttonsetting_body.idt().scale((float) 0.8, (float) 0.8, 1).rotate(0, 0, 1, -90f).trn(anchor.getX() + (float) 290/2+ (float) 375, anchor.getY() + (float) 375 + (float) -60, 0);
            Matrix4 mvpM555 = camera.combined.cpy();
            mvpM555.mul(buttonsetting_body);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM555);

            if(assets.isLoaded("buttonsettingcircle"))assets.get("buttonsettingcircle",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);












//FIRST BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM10 = camera.combined.cpy();
            mvpM10.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM10);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM11 = camera.combined.cpy();
            mvpM11.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM11);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


//body


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM15 = camera.combined.cpy();
            mvpM15.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM15);

            //if pencet, ubah warna

            if(extraButton.isChecked()){ assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);}

            else{assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);}

            // extraButton has no highlighted flag, so this body's color depends only on
            // extraButton.isChecked().
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);








            // This half sets no u_color and reuses the body color chosen above. Any colored draw
            // inserted between the two halves would change this half's color.
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMes3 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMes3.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMes3);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



//screen
            buttonsetting_circle.idt().scale((float) 6 * 0.9f, (float) 16 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+160- 12 * 0.9f, 0);
            Matrix4 mvpMe1 = camera.combined.cpy();
            mvpMe1.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",mvpMe1);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttonsettingbody"))assets.get("buttonsettingbody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // Small disc pair at scale 0.3*0.9 = 0.27, raised 18*0.9 = 16.2 above the button
            // center.
            buttonsetting_circle.idt().scale((0.3f) * 0.9f, (0.3f)* 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160+(18 * 0.9f), 0);
            Matrix4 mvpMe = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMe.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMe);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((0.3f) * 0.9f, (0.3f)* 0.9f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+160+(18 * 0.9f), 0);
            Matrix4 mvpMes = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMes.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMes);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.iconColor.r, palette.iconColor.g, palette.iconColor.b, palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);














            //SECOND BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM16 = camera.combined.cpy();
            mvpM16.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM16);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM17 = camera.combined.cpy();
            mvpM17.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans",mvpM17);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM18 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM18.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM18);




            //if pencet, ubah warna
            if(roundSlot1Disabled)
            {
                // While roundSlot1Disabled is set the toggle is never consulted, so the
                // body under the cover is always buttonBodyColor.
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);
            }
            else
            {
                if(powerUpTopLeftButton.isChecked()){ assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);}
                else{assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);}
            }

            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMl = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMl.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpMl);
            // No u_color here: this half keeps whichever body color the branch above picked.
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);




//play logos
            buttonsetting_circle.idt().scale((float) 10 * 0.9f, (float) 20 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+50 - 15 * 0.9f, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMe3 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMe3.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMe3);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r, palette.iconColor.g,palette.iconColor.b, palette.iconColor.a);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            buttonsetting_circle.idt().scale((float) 10 * 0.9f, (float) 20 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+50 + 20 * 0.9f, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpMesq = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpMesq.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpMesq);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // The cover is drawn after the icons so it lands over them. The unlock logo comes
            // after the cover, so it stays at full icon color.
            if(roundSlot1Disabled)
            {
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM40 = camera.combined.cpy();
                mvpM40.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM40);
                // RGB comes from buttonBodyColor, but alpha is fixed at 0.8 instead of the
                // palette's own alpha.
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



                // The second half of the cover sets no u_color and keeps the 0.8 alpha color.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM41 = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpM41.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM41);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpm2 = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpm2.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpm2);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                        palette.iconColor.r,
                        palette.iconColor.g,
                        palette.iconColor.b,
                        palette.iconColor.a);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
            }




//---------------------------THIRD BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM12 = camera.combined.cpy();
            mvpM12.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM12);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);


            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM13 = camera.combined.cpy();
            mvpM13.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM13);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM1 = camera.combined.cpy();
            mvpM1.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM1);









            //if pencet, ubah warna
            if(roundSlot2Disabled) {assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            else{
                // This body pairs roundSlot2Disabled with powerUpTopRightButton. The cover
                // further down checks the same flag.
                if(powerUpTopRightButton.isChecked()){ assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);}

                else{assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);}
            }

            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
            Matrix4 mvpM14 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM14.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM14);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



//dots
            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 -20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpMe2 = camera.combined.cpy();
            mvpMe2.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpMe2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 -20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpMes2 = camera.combined.cpy();
            mvpMes2.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpMes2);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 +20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpM33 = camera.combined.cpy();
            mvpM33.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpM33);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 +20*0.8f , (float) anchor.getY() + (float) 50+160-15*0.8f, 0);
            Matrix4 mvpM39 = camera.combined.cpy();
            mvpM39.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpM39);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);



            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+160+ 20*0.8f, 0);
            Matrix4 mvpM30 = camera.combined.cpy();
            mvpM30.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpM30);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f)* 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160+ 20*0.8f, 0);
            Matrix4 mvpM25a = camera.combined.cpy();
            mvpM25a.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans",mvpM25a);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            if(roundSlot2Disabled)
            {
                // Cover at alpha 0.8 for the third button, drawn over the dots, with the unlock
                // logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM42 = camera.combined.cpy();
                mvpM42.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM42);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM43 = camera.combined.cpy();
                mvpM43.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM43);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+160, 0);
                Matrix4 mvpM44 = camera.combined.cpy();
                mvpM44.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM44);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                        palette.iconColor.r,
                        palette.iconColor.g,
                        palette.iconColor.b,
                        palette.iconColor.a);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
            }




//-------------FOURTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM21 = camera.combined.cpy();
            mvpM21.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM21);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM7 = camera.combined.cpy();
            mvpM7.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM7);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM8 = camera.combined.cpy();
            mvpM8.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM8);

            //if pencet, ubah warna
            if(bottomFarRightHighlighted) {assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            else {

                // Reached only when bottomFarRightHighlighted is false, so the active color never
                // shows under the cover.
                if (bottomFarRightToggle.isChecked())
                {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);


                }

                else {assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM9 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM9.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM9);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            // Inner disc pair at 0.7*0.9 = 0.63 in icon color.
            buttonsetting_circle.idt().scale((float) 0.7 * 0.9f, (float) 0.7 * 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580 , (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM22 = camera.combined.cpy();
            mvpM22.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM22);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // This half puts a 180 angle call before the scale, on top of the -90. u_color is
            // still the icon color set just above.
            buttonsetting_circle.idt().rotate(0, 0, 1,180).scale((float) 0.7 * 0.9f, (float) 0.7 * 0.9f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM23 = camera.combined.cpy();
            mvpM23.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM23);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);




//arrows
            buttonsetting_circle.idt().scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60 + (18 * 0.9f) + 580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM24 = camera.combined.cpy();
            mvpM24.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM24);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,180).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60 -(18 * 0.9f)+580, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM25b = camera.combined.cpy();
            mvpM25b.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM25b);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,90).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10+(18 * 0.9f), 0);
            Matrix4 mvpM25c = camera.combined.cpy();
            mvpM25c.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM25c);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().rotate(0, 0, 1,-90).scale(17 * 0.9f, 8 * 0.9f, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10-(18 * 0.9f), 0);
            Matrix4 mvpM25d = camera.combined.cpy();
            mvpM25d.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM25d);

            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            if(bottomFarRightHighlighted)
            {
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM40s = camera.combined.cpy();
                mvpM40s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM40s);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM41s = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpM41s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM41s);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+580, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpm2s = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpm2s.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpm2s);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                        palette.iconColor.r,
                        palette.iconColor.g,
                        palette.iconColor.b,
                        palette.iconColor.a);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
            }





            //-------------FIFTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM50 = camera.combined.cpy();
            mvpM50.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM50);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM51 = camera.combined.cpy();
            mvpM51.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM51);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM52 = camera.combined.cpy();
            mvpM52.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM52);

            //if pencet, ubah warna
            if(bottomLeftHighlighted) {assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            else {

                // Reached only when bottomLeftHighlighted is false.
                if (bottomLeftToggle.isChecked()) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);


                } else { assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);}
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM53 = camera.combined.cpy();
            mvpM53.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM53);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


//rings
            buttonsetting_circle.idt().scale((float) 1.2 * 0.8f, (float) 1.2 * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM54 = camera.combined.cpy();
            mvpM54.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM54);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((float) 1.2 * 0.8f, (float) 1.2 * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM55 = camera.combined.cpy();
            mvpM55.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM55);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // A body pair at 1.17*0.8 = 0.936 goes over the rings. The scale gap of 0.024 leaves a
            // thin icon-colored ring. This disc checks bottomLeftToggle alone and ignores
            // bottomLeftHighlighted, so under the cover it can still show the active color.
            buttonsetting_circle.idt().scale((float) 1.17 * 0.8f, (float) 1.17 * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM56 = camera.combined.cpy();
            mvpM56.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM56);
            if(bottomLeftToggle.isChecked()) { assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a); }
            else { assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((float) 1.17 * 0.8f, (float) 1.17 * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM57 = camera.combined.cpy();
            mvpM57.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM57);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // Center dot pair at 0.6*0.8 = 0.48 in icon color, drawn over the inner disc.
            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f) * 0.8f, 1).rotate(0, 0, 1, 0).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM58 = camera.combined.cpy();
            mvpM58.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM58);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((0.6f) * 0.8f, (0.6f) * 0.8f, 1).rotate(0, 0, 1, 180).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM59 = camera.combined.cpy();
            mvpM59.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM59);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            if(bottomLeftHighlighted)
            {
                // Cover at alpha 0.8 over the rings and dot, with the unlock logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM60 = camera.combined.cpy();
                mvpM60.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM60);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM61 = camera.combined.cpy();
                mvpM61.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM61);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+50, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM62 = camera.combined.cpy();
                mvpM62.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM62);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                        palette.iconColor.r,
                        palette.iconColor.g,
                        palette.iconColor.b,
                        palette.iconColor.a);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);
            }





            //-------------SIXTH BUTTON
//border
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM221 = camera.combined.cpy();
            mvpM221.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM221);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM222 = camera.combined.cpy();
            mvpM222.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM222);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBorderColor.r, palette.buttonBorderColor.g, palette.buttonBorderColor.b, palette.buttonBorderColor.a);

            if(assets.isLoaded("buttoncircleborder"))assets.get("buttoncircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);

//body
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM223 = camera.combined.cpy();
            mvpM223.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM223);

            //if pencet, ubah warna
            if(bottomRightHighlighted) {assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a); }
            else {

                // Reached only when bottomRightHighlighted is false.
                if (bottomRightToggle.isChecked()) {

                    assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonActiveColor.r, palette.buttonActiveColor.g, palette.buttonActiveColor.b, palette.buttonActiveColor.a);


                } else { assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, palette.buttonBodyColor.a);}
            }
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);
            buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
            Matrix4 mvpM2221 = camera.combined.cpy();
            // Multiply the created MVP Matrix here
            mvpM2221.mul(buttonsetting_circle);
            assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM2221);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);




//logo
            buttonsetting_circle.idt().scale((float)20 * 0.8f, (float)13 * 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10+ (float)20 * 0.8f, 0);
            Matrix4 mvpM225eyeru = camera.combined.cpy();
            mvpM225eyeru.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM225eyeru);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("playlogo"))assets.get("playlogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            // Disc pair at 0.75*0.8 = 0.6, lowered 16 below the center.
            buttonsetting_circle.idt().scale((float)0.75 * 0.8f, (float)0.75 * 0.8f, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+10-20*0.8f, 0);
            Matrix4 mvpM2222 = camera.combined.cpy();
            mvpM2222.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM2222);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);

            buttonsetting_circle.idt().scale((float)0.75 * 0.8f, (float)0.75 * 0.8f, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315 , (float) anchor.getY() + (float) 50+10-20*0.8f, 0);
            Matrix4 mvpM22faf = camera.combined.cpy();
            mvpM22faf.mul(buttonsetting_circle);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM22faf);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                    palette.iconColor.r,
                    palette.iconColor.g,
                    palette.iconColor.b,
                    palette.iconColor.a);
            if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            if(bottomRightHighlighted)
            {
                // Cover at alpha 0.8 over the logo and disc, with the unlock logo after it.
                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, 90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM40ss = camera.combined.cpy();
                mvpM40ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM40ss);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformf("u_color",palette.buttonBodyColor.r, palette.buttonBodyColor.g, palette.buttonBodyColor.b, 0.8f);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), 4);



                buttonsetting_circle.idt().scale(2, 2, 1).rotate(0, 0, 1, -90f).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpM41ss = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpM41ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpM41ss);
                if(assets.isLoaded("buttoncirclebody"))assets.get("buttoncirclebody",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


////unlock logo
                buttonsetting_circle.idt().scale(10, 10, 1).trn((float) anchor.getX() + (float) 60+315, (float) anchor.getY() + (float) 50+10, 0);
                Matrix4 mvpm2ss = camera.combined.cpy();
                // Multiply the created MVP Matrix here
                mvpm2ss.mul(buttonsetting_circle);
                assets.get("shader/circleseg",ShaderProgram.class).setUniformMatrix("u_projTrans", mvpm2ss);
                assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color",
                        palette.iconColor.r,
                        palette.iconColor.g,
                        palette.iconColor.b,
                        palette.iconColor.a);
                if(assets.isLoaded("unlocklogo"))assets.get("unlocklogo",Mesh.class).render(assets.get("shader/circleseg",ShaderProgram.class),4);


            }

            batch.flush();
            batch.end();
            // The (ShaderProgram) cast on null selects the overload whose parameter is ShaderProgram, which the plain
            // literal null would not pin down.
            batch.setShader((ShaderProgram) null);
        }
        // These lines run even when the asset check failed, so every call leaves depth test and
        // blending off. The blend function set at the top is left as it is.
        Gdx.gl20.glDisable(2929); // depth test
        Gdx.gl20.glDisable(3042); // blending

    }

	// Draws the settings button: a body with a circle at each end, then a smaller inner layer on top.
	public void drawSettingsRing() {
		// Depth test and blending are switched on here and off again at the end whether or not
		// anything was drawn. Callers always leave this method with both disabled, even if they
		// had them on before.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 mat = new Matrix4();
		Matrix4 proj = new Matrix4();
		// The whole ring is skipped unless both the shader and the texture pass this check. Each
		// mesh is checked on its own below, so a missing mesh leaves out only its piece.
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			//// center body
			float ch = 200;
			// The body comes to anchor + 375 in x and anchor + 315 (375 - 60) in y, and every
			// piece of the ring uses that same y.
			mat.idt().scale(ch/2.0f,25,1).trn(anchor.getX()+375,anchor.getY()+375+-60,0);
			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
			assets.get("data/mytexture.png", Texture.class).bind();
			// The two flanking circles also use this u_color, because it is not set again until
			// the inner body. Setting a color between the body and the circles would recolor them.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.accentColor.r,palette.accentColor.g,palette.accentColor.b, palette.accentColor.a);
			if(assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// flanking circles
			float fh = 200;

			// The circle x values are the body's x minus and plus fh/2.0f, 100 units either side.
			// With anchor x 0 they come to 275 and 475.
			mat.idt().scale(1,1,1).rotate(0,0,1,90).trn(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.idt().scale(1,1,1).rotate(0,0,1,-90).trn(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}
			//// inner center body
			mat.idt().scale(ch/2.0f,20,1).trn(anchor.getX()+375,anchor.getY()+375+-60,0);

			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			// The inner pieces pass 0.8 of the outer values (20 of 25 here, 0.8 of 1 for the
			// circles) and are drawn after the outer ones, in outlineColor.
			assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r,palette.outlineColor.g,palette.outlineColor.b, palette.outlineColor.a);
			if(assets.isLoaded("buttonsettingbody")) {
				assets.get("buttonsettingbody", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			//// inner flanking circles
			mat.idt().scale(0.8f,0.8f,1).rotate(0,0,1,90).trn(anchor.getX()-(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			mat.idt().scale(0.8f,0.8f,1).rotate(0,0,1,-90).trn(anchor.getX()+(fh/2.0f)+375,anchor.getY()+375+-60,0);
			proj = camera.combined.cpy();
			proj.mul(mat);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
			if(assets.isLoaded("buttonsettingcircle")) {
				assets.get("buttonsettingcircle", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
			}

			batch.flush();
			batch.end();
		 	batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}
	// Draws the version page: purchase button, titles and texts, and the mark on the purchase button.
	public void drawModeOverlay() {
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);

		Matrix4 mat = new Matrix4();
		Matrix4 proj = new Matrix4();
		if(assets.isLoaded("shader/circleseg", ShaderProgram.class)
				&& assets.isLoaded("shader/distancefont", ShaderProgram.class)
				&& assets.isLoaded("font/regular_con32_s32-3.fnt")
				&& assets.isLoaded("font/bold_con56_s32-3.fnt")
				&& assets.isLoaded("i18n/MyBundle", I18NBundle.class)
				&& assets.isLoaded("data/mytexture.png", Texture.class)) {
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			// A texture whose a() is 450 is drawn with 400 (450 × 0.8888889).
			float backScale = 0.8888889f;
			if(PurchaseSystem.hasManager()) {
				// flagOffsetY is repeated as the literal 244 in the buy text position below, so
				// change both together.
				int flagOffsetY = 244;
				// purchase button sprite
				if (backToMenuButton.isChecked()) {
					batch.setColor(palette.flagColorOn);
					batch.draw(assets.get("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale, assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale);
					batch.setColor(palette.textColor);
					// The front image takes its position and size from button_google_back.png, not
					// from its own texture, so both layers share one rectangle. The two branches
					// differ only in flagColorOn versus flagColorOff for the back layer.
					batch.draw(assets.get("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale, assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale);
					batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
				} else {
					batch.setColor(palette.flagColorOff);
					batch.draw(assets.get("data/button_google_back.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale, assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale);
					batch.setColor(palette.textColor);
					batch.draw(assets.get("data/button_google_front_2_buy.png", Texture.class), anchor.getX() - 30 + 405 - (assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale) / 2.0f, flagOffsetY, assets.get("data/button_google_back.png", Texture.class).getWidth() * backScale, assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale);
					batch.setColor(com.badlogic.gdx.graphics.Color.WHITE);
				}
			}
			batch.end();
			batch.setShader((ShaderProgram)null);

			//// text
		 	batch.setShader(assets.get("shader/distancefont", ShaderProgram.class));
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			float titleOffsetY = 315;
			float creditsMargin = 20f;
			if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.5f, 0.5f);
				assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);

				// layout is shared. Every x and y below uses the values left by the setText just
				// before its draw, so each setText must stay ahead of its draw and be given the
				// same text.
				layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"));
				// Titles take their alpha from alphaTrack.getScale(). The buy, price and restore
				// texts use palette.textColor as it is and so do not follow that fade.
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
				assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_versiontitle"),
						anchor.getX() + 375 - (layout.width / 2), anchor.getY() + titleOffsetY + (layout.height/2));

				if(hasError) {
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText1);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
					// errorText1 goes at anchor y + 1.5 × its layout.height + creditsMargin, and
					// errorText2 at anchor y + creditsMargin.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText1,
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + (layout.height/2) + layout.height + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), errorText2);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, errorText2,
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + creditsMargin);
				}

				if(PurchaseSystem.hasManager()) {
					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// The x here is anchor x + 405, which is 30 right of the button's 375 line
					// (-30 + 405 + 30).
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_buytext1").toUpperCase(),
							anchor.getX() - 30 + 405 + 30 - (layout.width / 2), (assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale) / 2 + 244 + (layout.height/2) + (layout.height/1.3f));

					// The regular font's getData() value drops to 0.6 for the price line and returns to
					// 0.8 at the end of this branch. Anything drawn in between inherits 0.6, and
					// an early exit would leave it at 0.6.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);
					// When getLocalPricing() gives null, mode_buytext2 is shown in place of the price.
					if(PurchaseSystem.getInformation("fullversion").getLocalPricing() != null) {
						// Only digits, '.', ',' and '-' survive, so "$0.99" becomes "0.99" before
						// a space and getPriceCurrencyCode() are appended.
						String priceText = PurchaseSystem.getInformation("fullversion").getLocalPricing().replaceAll("[^\\d.,-]", "");
						priceText += " " + PurchaseSystem.getInformation("fullversion").getPriceCurrencyCode();
						layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), priceText);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, priceText,
								anchor.getX() - 30 + 405 + 30 - (layout.width / 2), (assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale) / 2 + 224 + (layout.height / 1.3f));
					}
					else {
						layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"));
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
						assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get ("i18n/MyBundle", I18NBundle.class).format("mode_buytext2"),
									anchor.getX() - 30 + 405 + 30 - (layout.width / 2), (assets.get("data/button_google_back.png", Texture.class).getHeight() * backScale) / 2 + 224 + (layout.height / 1.3f));
					}

					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text1"),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + titleOffsetY - 56  + (layout.height/2));

					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
							assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle") ));
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text2",
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"),
								assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle")),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + titleOffsetY - 56  + (layout.height/2) - layout.height - layout.height);

					layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
							 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
							 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()) );
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.textColor.r,palette.textColor.g, palette.textColor.b, alphaTrack.getScale());
					assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("mode_page1text3",
								 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme2text1").toUpperCase(),
								 assets.get("i18n/MyBundle", I18NBundle.class).format("option_theme3text1").toUpperCase()),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + titleOffsetY - 56  + (layout.height/2) - layout.height - layout.height - layout.height - layout.height);
				}
				else {
					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					// Restore texts stack upward from anchor y + creditsMargin (20): text5 at 1.5
					// × height, text4 at 3 × height and text3 at 4.5 × height, each using its own
					// layout.height.
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext3"),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + (layout.height / 2) + layout.height + (layout.height / 2)  + layout.height + (layout.height / 2) + layout.height + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext4"),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + (layout.height / 2) + layout.height + (layout.height / 2) + layout.height + creditsMargin);

					layout.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5") );
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(palette.textColor);
					assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_restoretext5"),
							anchor.getX() + 375 - (layout.width / 2), anchor.getY() + (layout.height / 2) + layout.height + creditsMargin);
				}
			}
			batch.end();
		 	batch.setShader((ShaderProgram)null);


		 	//// mark on the purchase button
		 	batch.setShader(assets.get("shader/circleseg", ShaderProgram.class));
			batch.begin();
			// The mark is drawn only when PurchaseSystem.hasManager() is true, the same condition as the
			// button sprite.
			if(PurchaseSystem.hasManager()) {
				//// two bars rotated by 45 degrees
				mat.idt().rotate(0, 0, 1, 45).scale(0.088f,0.08f,1).trn(anchor.getX() - 30 + 405 - 48,289,0);
				proj = camera.combined.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
				assets.get("data/mytexture.png", Texture.class).bind();
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);

				if (assets.isLoaded("buttonleftmainborder")) {
					assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				// The second bar uses x anchor + 335 and y 292, that is 8 right of and 3 above the
				// first bar at anchor + 327 and 289.
				mat.idt().rotate(0, 0, 1, 45).scale(0.028f,0.1f,1).trn(anchor.getX() - 30 + 405 - 40,289+3,0);
				proj = camera.combined.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
				if (assets.isLoaded("buttonleftmainborder")) {
					assets.get("buttonleftmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
				//// circle around the mark
				mat.idt().scale(0.45f,0.45f,1).trn(anchor.getX() - 30 + 405 - 65,272,0);
				// The circle uses x anchor + 310 and y 272, left of and below both bars.
				proj = camera.combined.cpy();
				proj.mul(mat);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", proj);
				assets.get("shader/circleseg", ShaderProgram.class).setUniformf("u_color", palette.outlineColor.r, palette.outlineColor.g, palette.outlineColor.b, palette.outlineColor.a);
				if (assets.isLoaded("powerupcirclemesh")) {
					assets.get("powerupcirclemesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
				}
			}
			batch.flush();
			batch.end();
		 	batch.setShader((ShaderProgram)null);
		}
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void dispose() {
	}
}
