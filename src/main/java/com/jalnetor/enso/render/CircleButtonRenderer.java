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

/**
 * Mode-select menu. Every panel switch disables the start control and the panels, runs an
 * animation, and re-enables them in the callback that runs when that animation ends.
 */
public class CircleButtonRenderer implements n{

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

	Label backPanel, antiTile;
	a_2 backButton2, centerSelector, reverseButton, centerToggle, antiLeftButton, antiLeftButton2;
	b_2<a_2> buttonGroup;
	a_2 bottomRightToggle, antiRightButton, antiButton;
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
	private boolean powerup1Locked, powerup2Locked, powerup3Locked, powerup4Locked;

	private String errorText1, errorText2;

	private boolean bottomCirclePressed;

	private boolean zenLocked;

	private boolean flagBc;

	private boolean flagBd;

	private boolean flagBe;

	private boolean flagBf;

	private boolean flagBg;

	private boolean flagBh;

	private boolean flagBi;

	private boolean flagBj;

	private boolean flagBk;

	private boolean flagBl;

	private boolean flagBm;

	private boolean flagBn;

	private boolean flagBo;

	private boolean flagBp;

	private boolean flagBq;

	private boolean flagBr;

	private boolean flagBs;

	private boolean bottomLeftHighlighted;

	private boolean bottomRightHighlighted;

	private boolean bottomFarRightHighlighted;

	private boolean flagBw;

	private boolean flagBx;

	private boolean flagBy;

	private boolean flagBz;
	
	private m screenCenter = new m(1280, 720, 0);
	
	/**
	 * Every control is disabled before leaving the menu, so no tap can start a second transition.
	 * The tier and zen flag come from the last powerup or zen choice.
	 */
	aurelienribon.tweenengine.TweenCallback survivalCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			setStartActive(false);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().showSunModeScreen){
				game.startModeScreen(mainTier, EnsoGame.ModeType.sun, mainExtra);
			}
			else{
				game.startSunMode(mainTier, mainExtra);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback reverseCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			setStartActive(true);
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
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateMiddle(true, reverseButtonCallback);
			setLeftGroupActive(false);
			setRightGroupActive(false);
			if(game.isInputLocked()){
				setMiddleGroupActive(true);
				setFooterVisible(false);
			}else{
				setMiddleGroupActive(false);
				setFooterVisible(true);
			}
		}
	};
	
	/**
	 * Same pattern as reverseOnCallback, for the right group.
	 */
	aurelienribon.tweenengine.TweenCallback antiOnCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateRight(true, antiCallback);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			if(game.isInputLocked()){
				setRightGroupActive(true);
				setFooterVisible(false);
			}else{
				setRightGroupActive(false);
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
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			setStartActive(false);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().showDropModeScreen){
				game.startModeScreen(reverseOption, EnsoGame.ModeType.drop, reverseZen);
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
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			if(game.isInputLocked()){
				setStartActive(true);
			}
			setPanelsEnabled(true);
			Gdx.app.log("myreversecallback","Pressed button");
		}
	};
	
	aurelienribon.tweenengine.TweenCallback reverseSelectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateLeft(true, reverseCallback);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setLeftGroupActive(true);
			setFooterVisible(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiSelectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateRight(true, antiCallback);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			if(game.isInputLocked()){
				setRightGroupActive(true);
				setFooterVisible(false);
			}else{
				setRightGroupActive(false);
				setFooterVisible(true);
			}
		}
	};
	
	/**
	 * Input is locked and saved before the middle animation starts, because reverseButtonCallback
	 * reads isInputLocked when the animation ends and re-enables start only if the lock is already
	 * set. Moving the lock after animateMiddle would leave start disabled.
	 */
	aurelienribon.tweenengine.TweenCallback reverseCallback2 = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			game.setInputLocked(true);
			saveHelper.save();
			animateMiddle(true, reverseButtonCallback);
			setLeftGroupActive(false);
			setRightGroupActive(false);
			setMiddleGroupActive(true);
			setFooterVisible(false);	
		}
	};
	
	aurelienribon.tweenengine.TweenCallback roundCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			setStartActive(false);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			if(saveHelper.getSettings().showRoundModeScreen){
				game.startModeScreen(roundIndex, EnsoGame.ModeType.round, roundFlag);
			}
			else{
				game.startRoundMode(roundIndex, roundFlag);
			}
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			if(game.isInputLocked()){
				setStartActive(true);
			}
			setPanelsEnabled(true);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiSelectOtherCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateLeft(true, reverseCallback);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setLeftGroupActive(true);
			setFooterVisible(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback antiButtonCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			animateMiddle(true, reverseButtonCallback);
			setLeftGroupActive(false);
			setRightGroupActive(false);
			if(game.isInputLocked()){
				setMiddleGroupActive(true);
				setFooterVisible(false);
			}else{
				setMiddleGroupActive(false);
				setFooterVisible(true);
			}
		}
	};
	
	/**
	 * Same ordering as reverseCallback2: the lock must be set before animateRight so antiCallback
	 * sees it and re-enables start.
	 */
	aurelienribon.tweenengine.TweenCallback antiCallback2 = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			game.setInputLocked(true);
			saveHelper.save();
			animateRight(true, antiCallback);
			setLeftGroupActive(false);
			setRightGroupActive(true);
			setMiddleGroupActive(false);
			setFooterVisible(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback backCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			actionRunner.a();
			setStartActive(false);
			setLeftGroupActive(false);
			setMiddleGroupActive(false);
			setRightGroupActive(false);
			setFooterVisible(false);
			setPanelsEnabled(false);
			game.showSleepScreen(false);
		}
	};
	
	aurelienribon.tweenengine.TweenCallback enableCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			option2Unlocked = true;
			setStartActive(true);
			setPanelsEnabled(true);
		}
	};
	
	/**
	 * Tapping while survival is already shown does nothing: no sound, no animation, and start and
	 * panels are left as they are. With input locked, the sound sequence gains an extra swipe at
	 * 0.5 s.
	 */
	d survivalClickListener = new d() {
		@Override
		public void b(f event, float x, float y) {
			if(currentMode!=GameMode.SURVIVAL){
				if(game.isInputLocked()){
					// Settings hold volume as a percentage, so 80 becomes 0.8f for playback.
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
					
				}
			}
			// The panel currently shown animates out, and its callback brings the left panel in.
			// From NONE nothing is shown, so the left panel animates in directly. Start and panels
			// stay disabled until reverseCallback re-enables them at the end of the left
			// animation.
			if(currentMode != GameMode.SURVIVAL){
				if(currentMode == GameMode.REVERSE){
					animateMiddle(false, reverseSelectCallback);
				} else if(currentMode == GameMode.ANTI){
					animateRight(false, antiSelectOtherCallback);
				} else if(currentMode == GameMode.NONE){
					animateLeft(true, reverseCallback);
					setLeftGroupActive(true);
				}
				setStartActive(false);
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
	 * button matches buttonGroup.b(), mainTier stays 0.
	 */
	d powerupClickListener = new d() {
		@Override
		public void b(f event, float x, float y) {
			
			mainTier = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, false);
			mainExtra = false;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, false);
			
			// The tier follows the button order: reverseButton 1, centerToggle 2, antiLeftButton
			// 3, antiLeftButton2 4.
			if(buttonGroup.b()==reverseButton){
				mainTier = 1;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, true);
			}
			else if(buttonGroup.b()==centerToggle){
				mainTier = 2;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, true);
			}
			else if(buttonGroup.b()==antiLeftButton){
				mainTier = 3;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, true);
			}
			else if(buttonGroup.b()==antiLeftButton2){
				mainTier = 4;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, true);
			}
			
			// Mode and sound follow the button that took the event, while the tier follows
			// buttonGroup.b(). The "on" sound plays only when both are the same button and the
			// "off" sound otherwise. A locked option plays the locked sound instead of either.
			com.badlogic.gdx.scenes.scene2d.Actor hit = event.d();
			if(hit==reverseButton){
				mode = Mode.POWERUP1;
			}
			else if(hit==centerToggle){
				mode = Mode.POWERUP2;
			}
			else if(hit==antiLeftButton){
				mode = Mode.POWERUP3;
			}
			else if(hit==antiLeftButton2){
				mode = Mode.POWERUP4;
			}
			animateStart(false, selectCallback);
			if(hit==reverseButton){
				if(powerup1Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibration);
				}else if(buttonGroup.b()==reverseButton){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
				}
			}else if(hit==centerToggle){
				if(powerup2Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibration);
				}else if(buttonGroup.b()==centerToggle){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
				}
			}else if(hit==antiLeftButton){
				if(powerup3Locked){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibration);
				}else if(buttonGroup.b()==antiLeftButton){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
				}
			}else if(hit==antiLeftButton2){
				if(bottomCirclePressed){
					soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibration);
				}else if(buttonGroup.b()==antiLeftButton2){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
				}
			}
			
		}
	};
	
	d zenClickListener = new d() {
		@Override
		public void b(f event, float x, float y) {
			// Same reset as the powerup listener, so choosing zen clears any powerup tier.
			// mainExtra ends up true only while centerSelector.x() is true.
			mainTier = 0;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVESPEED, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMULTIPLIER, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVECLONE, 0, false);
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEEXPLODE, 0, false);
			mainExtra = false;
			saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, false);
			
			if(centerSelector.x()){
				mainExtra = true;
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEZENMODE, 0, true);
			}
			
			mode = Mode.ZEN;
			animateStart(false, selectCallback);
			if(zenLocked){
				soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibration);
			}else if(centerSelector.x()){
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
			}
			else{
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
			}
		}
	};
	
	/**
	 * The stored tutorial setting always mirrors backButton2.x() at the moment of the tap.
	 */
	d tutorialClickListener = new d() {
		@Override
		public void b(f event, float x, float y) {
			if(backButton2.x()){
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETUTORIAL, 0, true);
			}
			else{
				saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETUTORIAL, 0, false);
			}
			mode = Mode.TUTORIAL;
			animateStart(false, selectCallback);
			if(backButton2.x()){
				soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
			}
			else{
				soundPlayer.playSound("audio/clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume/100f);
				soundPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibration);
			}
		}
	};
	
	/**
	 * Chained after each option listener's animateStart(false, ...). The start control animates
	 * back in with no further callback, and mode returns to SELECT.
	 */
	aurelienribon.tweenengine.TweenCallback selectCallback = new aurelienribon.tweenengine.TweenCallback(){
		@Override
		public void a(int actionCode, aurelienribon.tweenengine.BaseTween<?> event) {
			mode = Mode.SELECT;
			animateStart(true, null);
		}
	};
	
	/**
	 * No sound plays from NONE. From SURVIVAL or ANTI the sound sequence is shorter when input is
	 * not locked.
	 */
	d reverseClickListener = new d() {
		@Override
		public void b(f event, float x, float y) {
			if(currentMode == GameMode.SURVIVAL){
				if(game.isInputLocked()){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
			}
			else if(currentMode == GameMode.ANTI){
				if(game.isInputLocked()){
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 0.5f);
					soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume/100f, 1.2f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
				else{
					soundPlayer.playSound("audio/clickbutton.ogg", saveHelper.getSettings().soundVolume/100f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.2f);
					soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", saveHelper.getSettings().soundVolume/100f, 0.8f);
					soundPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibration);
				}
			}
			if(currentMode == GameMode.SURVIVAL){
				animateLeft(false, reverseOnCallback);
			}
			else if(currentMode == GameMode.REVERSE){
				// Reverse is already shown: nothing to change
				return;
			}
			else if(currentMode == GameMode.ANTI){
				animateRight(false, antiButtonCallback);
			}
			else if(currentMode == GameMode.NONE){
				animateMiddle(true, reverseButtonCallback);
				setMiddleGroupActive(true);
			}
			setStartActive(false);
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
	
	
}
