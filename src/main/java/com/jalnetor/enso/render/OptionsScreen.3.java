package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.GameProgressBar;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.KeyInputHandler;

/**
 * Options screen with video, audio, control and general sections. Every frame it lays out the
 * section controls relative to viewport and draws the menu labels over them.
 */
public class OptionsScreen implements Screen {
	boolean errorActive;
	boolean ready;
	boolean videoShown, audioShown, controlShown, generalShown;
	private String errorTitle, errorMessage;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> antialiasingGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Button gameSettingTab;
	/**
	 * Sets ready again and re-enables the menu buttons. render forwards the back key only while
	 * ready is true, so the key is ignored until this listener has run.
	 */
	aurelienribon.tweenengine.TweenCallback backRequestListener = new aurelienribon.tweenengine.TweenCallback() {
		@Override
		public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
			OptionsScreen.this.ready = true;
			OptionsScreen.this.setMenuButtonsEnabled(true);
		}
	};
	private SaveHelper saveHelper;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	private ThemeColors palette;
	private b.a.a.c prefs;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private com.badlogic.gdx.scenes.scene2d.Stage stage;
	private com.badlogic.gdx.assets.AssetManager assets;
	private KeyInputHandler handler;
	private com.badlogic.gdx.graphics.g2d.GlyphLayout layout;
	Matrix4 projection;
	private aurelienribon.tweenengine.TweenManager actionManager;
	Label bounceState, audioOption, controlOption, controllerPanel, backOption;
	private Label board;
	Label viewport;
	com.badlogic.gdx.scenes.scene2d.ui.Button videoButton, audioButton, controlButton, googlePlayButton, backButton;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> menuButtons;
	Tab currentTab;
	com.badlogic.gdx.scenes.scene2d.ui.Button fourthMenuButton, controlTab, audioTab, videoTab, cancelTab;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
	com.badlogic.gdx.scenes.scene2d.ui.Button colorBox, translucentBox, colorTab, backgroundImage, brightnessBox;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
	com.badlogic.gdx.scenes.scene2d.ui.Button firstMenuButton, accountButton, restoreButton;
	GameProgressBar musicSlider, effectOption, dragSensitivitySlider;
	com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton, lowerPanel, track3Button;
	com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionGroup;

	private void renderLabels() { //makes labels for the settings buttons
		// Depth test and blending are on only for the text pass and are switched off again at the
		// end of this method.
		Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl20.glEnable(GL20.GL_BLEND);
		batch.a(assets.get("shader/distancefont", ShaderProgram.class));
		batch.a(camera.f);
		
		batch.a();
		
		// Nothing is drawn unless both fonts and the bundle are reported by assets. The batch is
		// still begun and ended, and the GL state is still reset.
		if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&  assets.isLoaded("font/bold_con56_s32-3.fnt")  && assets.isLoaded("i18n/MyBundle", I18NBundle.class)  ) {
			// The bold font is set to .6 here and to 1.4 before the title below. Both run every
			// frame, so the title's setting never carries over to the next frame's menu labels.
			assets.get("font/regular_con32_s32-3.fnt", b_2.class).h().a(1.2f, 1.2f);
			assets.get("font/bold_con56_s32-3.fnt", b_2.class).h().a(.6f, .6f);
			
			assets.get("shader/distancefont", ShaderProgram.class).a("u_outlineColor", palette.outlineColor );
			
			
			
			// layout is measured again for each string because each y position adds half of
			// layout.c_3 for that string.
			layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_video") );
	
			// Both branches draw at the same spot and differ only in colour: highlightColor when
			// x() is true, textColor otherwise.
			if (videoButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.highlightColor  );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_video"),
						bounceState.getX() - 129,
						 bounceState.getY() + layout.c_3 / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_video"),
						bounceState.getX() - 129,
						 bounceState.getY() + layout.c_3 / 2);
			}
					
			
			
			layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio") );
	
			if (audioButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio"),
						audioOption.getX() - 129,
						 audioOption.getY() + layout.c_3 / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_audio"),
						audioOption.getX() - 129,
						 audioOption.getY() + layout.c_3 / 2);
			}
				
			layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_control") );
	
			if (controlButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_control"),
						controlOption.getX() - 129,
						 controlOption.getY() + layout.c_3 / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_control"),
						controlOption.getX() - 129,
						 controlOption.getY() + layout.c_3 / 2);
			}
				
			
			layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay") );
			if (googlePlayButton.x())
				{
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"),
						controllerPanel.getX() - 129,
						 controllerPanel.getY() + layout.c_3 / 2);
				}
			else {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.textColor   );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("option_googleplay"),
						controllerPanel.getX() - 129,
						 controllerPanel.getY() + layout.c_3 / 2);
			}
			
			
				
			//backOption
			layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_back") );
	
			if (backButton.x()) {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.highlightColor   );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backOption.getX() - 129 + 114,
						 backOption.getY() + layout.c_3 / 2);
			}
			else {
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.textColor  );
				assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_back"),
						backOption.getX() - 129 + 114,
						 backOption.getY() + layout.c_3 / 2);
			}
				
			
			assets.get("font/bold_con56_s32-3.fnt", b_2.class).h().a(1.4f, 1.4f);
					layout.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_option") );
				
					assets.get("font/bold_con56_s32-3.fnt", b_2.class).a( palette.titleColor  );
					assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
							
							board.getX()  - layout.b /2,
							board.getY() - 65  + layout.c_3 / 2);
		}
			
	
		batch.b();
		
		// The distance-field shader is set on the batch only for this pass and is cleared here,
		// before the stage calls.
		batch.a((ShaderProgram) null);
		stage.a(Gdx.graphics.getDeltaTime());
		stage.a();
		// reset depth test and blending
		Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
		Gdx.gl20.glDisable(GL20.GL_BLEND);
	}

	@Override
	public void show() {
	}

	@Override
	public void render(float delta) {
		
		if (actionManager != null) {
			actionManager.a(Gdx.graphics.getDeltaTime());
			
		}
		// a back key press acts as a touch on the back button
		if (handler.isBackPressed() && ready && audioButton.h() && !actionManager.a(viewport)) {
			// One event object is reused. It is dispatched as touchDown and then as touchUp, so
			// the back button sees a full press.
			f changeEvent = new f();
			changeEvent.a(f.a_2.touchDown);
			changeEvent.b(0);
			backButton.a(changeEvent);
			changeEvent.a(f.a_2.touchUp);
			changeEvent.b(0);
			backButton.a(changeEvent);
		}
		

		// renderLabels runs after all section drawing, and only the sections whose controls report
		// h() are drawn.
		drawMenu();
		if (controlTab.h()) {
			drawRings();
			draw();
		}
		if (musicSlider.h())
		{
			renderRings();
			drawLabels();
		}
		if (colorTab.h())
		{
			drawCircleButtons();
			drawLabels2();
		}
		if (accountButton.h())
		{
			drawOptions();
		}
		
		renderLabels();
		
		
		  // Each position is an offset from viewport.getX() and is recomputed every frame, so the
		  // controls follow viewport while it is tweened. With viewport at 475, controlTab gets
		  // 475 + 187.5 - 85 - 80 = 497.5.
		  controlTab.b( viewport.getX() + 187.5f - 85  - 80 );
		 
		  audioTab.b(  viewport.getX() + 405 - 80 - 30 - 80   );
		  
		  videoTab.b(  viewport.getX() + 810 - 187.5f - 80 - 60 -80  - 80   );
		  
		  cancelTab.b(  viewport.getX() + 810 - 187.5f + 218 - 80 - 90 -80    );
          
          
		  // The three sliders share one x, viewport + 150 (-30 + 405 - 225), so they line up in a
		  // single column.
		  dragSensitivitySlider.b(   viewport.getX() -30 + 405 - 225 ) ;
          musicSlider.b(   viewport.getX() -30 + 405 - 225  ) ;
          effectOption.b(   viewport.getX() -30 + 405 - 225  ) ;
          
          backTabButton.b(  viewport.getX()- 30 + 187.5f  - 80 )  ;
          lowerPanel.b(    viewport.getX() + 405 -30   - 80) ;
          
          track3Button.b(  viewport.getX() + 810 -30   - 187.5f  - 80)  ;
          colorTab.b(  viewport.getX()-30 + 187.5f     - 80) ;
          backgroundImage.b(    viewport.getX() + 810 -30   -  187.5f    - 80) ;
          
          // These five controls share one x, viewport + 295 (405 - 30 - 80).
          brightnessBox.b(   viewport.getX() + 405 - 30 - 80  ) ;
          firstMenuButton.b(   viewport.getX() + 405 - 30  - 80 ) ;
          fourthMenuButton.b(   viewport.getX() + 405 - 30  - 80 ) ;
          colorBox.b(   viewport.getX() + 405 - 80 - 30 - 80  ) ;
          translucentBox.b(   viewport.getX() + 810 - 187.5f - 80 - 60 -80) ;
          accountButton.b(  viewport.getX() + 405 - 30 -80   );
           
          restoreButton.b(   viewport.getX() + 405 - 30 - 80);
	}

	@Override
	public void resize(int width, int height) {
		
			
		
	}

	/**
	 * Shows or hides the general error message.
	 *
	 * @param active whether the error is shown
	 */
	public void showError(boolean active) {
		errorActive = active;
		// When the bundle is not loaded, errorActive still changes but the title and message keep
		// their previous text.
		if (assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {
			errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error1text1");
			errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error1text2");
		}
	}

	/**
	 * Shows or hides the error message for the given code.
	 *
	 * @param active whether the error is shown
	 * @param code the error code
	 */
	public void showErrorCode(boolean active, int code) {
		errorActive = active;
		if (assets.isLoaded("i18n/MyBundle", I18NBundle.class) ) {
			// Code 1 has a title but an empty message. Any code other than 1 to 3 clears both
			// texts.
			switch (code) {
			case 1:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error2text1");
				errorMessage = "";
				break;
			case 2:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error3text1");
				errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error3text2");
				break;
			case 3:
				errorTitle = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error4text1");
				errorMessage = assets.get("i18n/MyBundle", I18NBundle.class).format("option_error4text2");
				break;
			default:
				errorTitle = "";
				errorMessage = "";
			}
		}
	}

	/**
	 * Slides the video panel in or out.
	 *
	 * @param open true to slide in, false to slide out
	 * @param l the callback of the animation
	 */
	public void animateVideo(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		// Opening jumps viewport to 1300,120 and then tweens it to 475,120 over showDuration.
		// Closing tweens it back to 1300 over hideDuration. animateAudio, animateControl and
		// animateGeneral repeat the same numbers, so a change here has to be made in all four.
		if (open) {
			Gdx.app.log("animateVideo:", "AA");
			aurelienribon.tweenengine.Timeline.o().p().a(

					aurelienribon.tweenengine.Tween.c(viewport, 2).a(1300, 120)
					)
					.a(
							aurelienribon.tweenengine.Tween.a(viewport, 2, palette.showDuration)
							.a((float) 475, 120)
							.a(.2f)
							.a(aurelienribon.tweenengine.TweenEquations.l)
							)
							.q().a(l)
							.a(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.o().p()
					.a(aurelienribon.tweenengine.Tween.a(viewport, 2, palette.hideDuration)
							.a((float) 1300, 120)
							.a(.0f)
							.a((aurelienribon.tweenengine.TweenEquations.k_2))
							).q().a(l)
					.a(actionManager);
		}
	}

	@Override
	public void pause() {
	}

	/**
	 * Sets the state of the account button.
	 *
	 * @param enabled the new state
	 */
	public void setAccountButtonState(boolean enabled) {
		accountButton.d(enabled);
	}

	/**
	 * Slides the audio panel in or out.
	 *
	 * @param open true to slide in, false to slide out
	 * @param l the callback of the animation
	 */
	public void animateAudio(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		if (open) {
			Gdx.app.log("animateAudio:", "AA");
			aurelienribon.tweenengine.Timeline.o().p() .a(aurelienribon.tweenengine.Tween.c(viewport, 2).a(1300, 120)).a(aurelienribon.tweenengine.Tween.a(viewport, 2, palette.showDuration).a((float) 475, 120).a(.2f).a(aurelienribon.tweenengine.TweenEquations.l)).q().a(l)
					.a(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.o() .p().a(aurelienribon.tweenengine.Tween.a(viewport, 2,  palette.hideDuration)
							.a( 1300, 120).a(.0f).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(l).a(actionManager);
		}
	 
	}
	

	@Override
	public void resume() {
		
	}

	/**
	 * Besides the four tabs, this also toggles fourthMenuButton, colorBox and translucentBox.
	 */
	public void setTabRowsEnabled(boolean b) {
		 controlTab .a(b);
		 audioTab.a(b); 
		 videoTab.a(b); 
		 cancelTab.a(b); 
		 fourthMenuButton.a(b); 
		 colorBox.a(b); 
		 translucentBox .a(b);   
	}


	public void animateControl(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		if (open) {
			Gdx.app.log("animateControl:", "AA");
			aurelienribon.tweenengine.Timeline.o().p() .a( aurelienribon.tweenengine.Tween.c(viewport, 2).a(1300, 120)).a(aurelienribon.tweenengine.Tween.a(viewport, 2,   palette.showDuration).a((float) 475, 120).a(.2f).a(aurelienribon.tweenengine.TweenEquations.l)).q().a(l).a(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.a(viewport, 2,  palette.hideDuration  ).a((float) 1300, 120).a(.0f).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(l).a(actionManager);
		}
	}

	

	@Override
	public void hide() {
		
		
	}

	
	/**
	 * dragSensitivitySlider is not included here; setMotionEnabled toggles it.
	 */
	public void setGeneralEnabled(boolean b) {
		musicSlider.a(b); 
		effectOption.a ( b); 
		backTabButton.a(b);
		lowerPanel .a (b);
		track3Button.a(b);
	}

	public void animateGeneral(boolean open, aurelienribon.tweenengine.TweenCallback l) {
		if (open) {
			Gdx.app.log("animateGeneral:", "AA");
			aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(viewport, 2).a(1300, 120)).a(aurelienribon.tweenengine.Tween.a(viewport, 2, palette.showDuration).a((float) 475, 120).a(.2f).a(aurelienribon.tweenengine.TweenEquations.l))
					.q().a(l).a(actionManager);
		} else {
			aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.a(viewport, 2, palette.hideDuration).a((float) 1300, 120).a(.0f).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(l).a(actionManager);
		}
	}

	

	/**
	 * <p> Reset. </p>
	 */
	public void reset() {
		actionManager.a();
		// ready is set to false so the back key does nothing until backRequestListener runs; that
		// listener is handed to animateSections below.
		audioShown = videoShown = controlShown = generalShown = ready = false;
		menuButtons.a();
		currentTab = Tab.NONE;
		actors.a();
		buttonGroup.a();
		actionGroup.a();
		errorActive = false;
		updateDisplayTitle();
		errorTitle = "";
		errorMessage = "";
		
		// restoreButton always starts off. accountButton follows prefs.e().
		restoreButton.d( false);
		if(prefs.e())
		{
			accountButton.d(true  ); 
			
		}
		else {
			accountButton.d(false  ); 
			
		}
		animateSections(true, backRequestListener);
		
		refreshToggles();
		
		
		
		
		// Slider values and toggle states are reloaded from the saved settings, so changes not
		// written through saveHelper are dropped on reset.
		dragSensitivitySlider.h( saveHelper.getSettings(). dragSensitivity);
		Gdx.app.log("drag sensitivity:" , "="+dragSensitivitySlider.u());
		musicSlider.h( saveHelper.getSettings(). musicVolume);
		effectOption.h( saveHelper.getSettings(). effectVolume);
		backTabButton.d( saveHelper.getSettings(). backTabSetting);
		lowerPanel.d( saveHelper.getSettings(). lowerPanelSetting);
		 track3Button.d( saveHelper.getSettings(). track3Setting);
		 firstMenuButton.d( saveHelper.getSettings(). firstMenuSetting);
		  fourthMenuButton.d( saveHelper.getSettings(). fourthMenuSetting);
		  colorTab .d( saveHelper.getSettings(). colorTabSetting);
		  backgroundImage.d( saveHelper.getSettings(). backgroundImageSetting);
		 brightnessBox.d( saveHelper.getSettings(). brightnessSetting);
		 colorBox.d( saveHelper.getSettings(). colorBoxSetting);
		  translucentBox .d( saveHelper.getSettings(). translucentSetting);
		
		
	}
	
	/**
	 * Sets the motion options enabled.
	 *
	 * @param enabled true to have the motion options enabled
	 */
	public void setMotionEnabled(boolean enabled ) {
		 colorTab.a(enabled);
		 backgroundImage.a( enabled);
		 brightnessBox .a (enabled) ; 
		 firstMenuButton.a(enabled);
		 dragSensitivitySlider.a(enabled);
	}
	

	/**
	 * <p> The Enum Tab. </p>
	 */
	public enum Tab {
		
		
		/** None */
		NONE, 
		/** Video options */
		VIDEO, 
		/** Audio options */
		AUDIO, 
		/** Control options */
		CONTROL, 
		/** General options */
		GENERAL, 
		/** Back option */
		BACK
	}
}
