package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

/**
 * Draws the single status line of the options screen for the current mode. The line is either the
 * title or "<label> : ON/OFF/locked text", centered on a fixed point relative to anchor.
 */
public class CircleButtonRenderer implements com.badlogic.gdx.Screen {

	/**
	 * When the lock flag for the current mode is true, the locked text is shown and that mode's
	 * button is not consulted at all.
	 */
	private boolean powerup1Locked;
	private boolean powerup2Locked;
	private boolean powerup3Locked;
	/**
	 * In POWERUP4 this flag, not a lock flag, selects the locked text over the on/off text.
	 */
	private boolean bottomCirclePressed;
	private boolean zenLocked;

	EnsoGame game;
	private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
	
	private ThemeColors palette;
	private com.badlogic.gdx.graphics.OrthographicCamera camera;
	private AssetManager assets;
	
	private GlyphLayout layout;

	/**
	 * Every line of text is positioned from this label's x and y, so moving it moves the whole
	 * status line.
	 */
	Label anchor;
	/**
	 * Its alpha goes into the font color on every draw, so the text fades together with this
	 * label.
	 */
	private Label alphaTrack;

	com.badlogic.gdx.scenes.scene2d.ui.Button reverseButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button centerToggle;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2;
	com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;
	com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
	
	/**
	 * Picks which line drawOptions shows. TUTORIAL uses option label 15, ZEN uses 0, and POWERUP1
	 * to POWERUP4 use 1 to 4.
	 */
	public enum Mode {
		SELECT, TUTORIAL, ZEN, POWERUP1, POWERUP2, POWERUP3, POWERUP4, 
	}
	
	/**
	 * No branch matches a null mode, so in that case the batch is begun and ended with nothing
	 * drawn.
	 */
	Mode mode;
	
	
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
        batch.a(camera.f); // Set the camera.
        batch.a(); // Begin the sprite drawing operation.
        
        // Indices 0 to 4 and 15 are read below. In TUTORIAL mode the array must hold at least 16
        // entries, or libGDX Array.get throws IndexOutOfBoundsException.
        final Array<String> stuff = game.getOptionLabels(); //text
        
        // Text is drawn only when this check passes for both font paths. Otherwise the batch still
        // begins and ends, with nothing drawn.
        if (assets.isLoaded( "font/regular_con32_s32-3.fnt")
                && assets.isLoaded( "font/bold_con56_s32-3.fnt")) {

            // These calls run before any layout.setText below, so anything they change on the
            // shared font is already in effect when the text is measured.
            assets.get( "font/bold_con56_s32-3.fnt", BitmapFont.class )
                    .h()
                    .a(0.5f, 0.5f);

            assets.get( "font/regular_con32_s32-3.fnt", BitmapFont.class )
                    .h()
                    .a(0.8f, 0.8f);
        		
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
                            alphaTrack.getAlpha());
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
        		if(reverseButton.x()){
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
                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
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
	        		if(centerSelector.x()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(0) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getAlpha());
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
	                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(1) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiLeftButton.x()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(1) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getAlpha());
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
	                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(2) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(centerToggle.x()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(2) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getAlpha());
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
	                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(3) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiLeftButton2.x()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(3) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getAlpha());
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
	                            alphaTrack.getAlpha());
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
                            alphaTrack.getAlpha());
                    assets.get( "font/bold_con56_s32-3.fnt", 
                       BitmapFont.class).draw(
                            batch,
                            stuff.get(4) + " : " +assets.get("i18n/MyBundle", I18NBundle.class).format("main_locked"),
                            anchor.getX() + 375f
                                    - layout.width / 2.f,
                            anchor.getY() + 90f* 3.5f
                                    + layout.height / 2.f);
        		}else{
	        		if(antiRightButton.x()){
	        			layout.setText(
	                    		assets.get( "font/bold_con56_s32-3.fnt", 
	                            BitmapFont.class), 
	                            stuff.get(4) + " : "+assets.get("i18n/MyBundle", I18NBundle.class).format("main_on").toUpperCase());
	        			assets.get("font/bold_con56_s32-3.fnt", 
	                    BitmapFont.class).setColor(
	                            palette.fontColor.r,
	                            palette.fontColor.g,
	                            palette.fontColor.b,
	                            alphaTrack.getAlpha());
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
	                            alphaTrack.getAlpha());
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
        batch.b();
        batch.setShader(null); // Kill shader reference after we're done.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST); // Disable depth test.
        Gdx.gl20.glDisable(GL20.GL_BLEND); // Disable alpha blending.
    	
	}
	
}
