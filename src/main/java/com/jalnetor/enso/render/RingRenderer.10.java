package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.FadeDirection;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.EnsoGame.GameMode;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Screen that runs one of three layouts by gameMode: sun, drop or round. Each frame it runs the
 * mode's own step, draws that mode's layers, then handles the pending request flags. A gameMode
 * outside the three gets no step and no drawing, but the actionGroup update and the back key check
 * at the top still run.
 */
public class RingRenderer implements Screen {
   /**
    * When pageCount equals this value, drawSpeedMask, drawSpeedRing and renderPowerups are skipped
    * while the run is not completed.
    */
   private static final int PAGE_NONE = 0;
   
   /**
    * Every sound path in render is built on this prefix, not only the tutorial sounds.
    * resumeMusicCallback spells "audio/" out itself, so changing this constant does not move the
    * music path.
    */
   private static final String TUTORIAL_AUDIO_PATH = "audio/";
   
   int pageCount;
   boolean inputEnabled;
   /**
    * Read and cleared only in render, and only while inputEnabled is true. A request made while
    * input is off stays pending and fires on the first frame input is back on. The same holds for
    * backRequested, muteToggled and tutorialToggled.
    */
   boolean exitRequested;
   boolean backRequested;
   boolean muteToggled;
   boolean tutorialToggled;
   int selectedIndex;
   boolean active;
   float elapsed;
   /**
    * 640 is half of the 1280 passed to screenSize below. It is a separate literal, so changing one
    * does not change the other.
    */
   double halfScreenWidth = 640.0;
   /**
    * Built from 1280 and 720. The exit layouts offset from its fields, but the edge button x
    * values 70 and 1210 are literals that do not follow it.
    */
   private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);
   
   // Tween callbacks for UI interactions
   aurelienribon.tweenengine.TweenCallback hideMenuCallback = new aurelienribon.tweenengine.TweenCallback() {
      @Override
      public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
         // Scheduled after every mute toggle with 0.4f. It only calls setLocked(true).
         RingRenderer.this.setLocked(true);
      }
   };
   aurelienribon.tweenengine.TweenCallback closeListener = new aurelienribon.tweenengine.TweenCallback() {
      @Override
      public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
         // exitToggle.x() is read when this runs, not when it was scheduled, so a toggle flipped
         // again in between decides whether setVisible(false) happens.
         RingRenderer.this.setLocked(true);
         if (!RingRenderer.this.exitToggle.x()) {
            RingRenderer.this.setVisible(false);
         }
      }
   };
   /**
    * Restarts sleep.ogg, then writes the manager's current music volume back, so the track just
    * started is set to the level held at that moment.
    */
   aurelienribon.tweenengine.TweenCallback resumeMusicCallback = new aurelienribon.tweenengine.TweenCallback() {
      @Override
      public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
         RingRenderer.this.audioManager.playMusic("audio/sleep.ogg");
         RingRenderer.this.audioManager.setMusicVolume(RingRenderer.this.audioManager.getMusicVolume());
         Gdx.app.log("myresumemusiccallback", "CALLED");
      }
   };
   
   Board anchor;
   
   HudRenderer dropData;
   
   GameScreen controls;
   
   boolean completed;
   private GameMode gameMode;
   private ThemeColors themeColors;
   private SaveHelper saveHelper;
   private KeyInputHandler keyInputHandler;
   private AudioManager audioManager;
   Matrix4 projectionMatrix;
   Matrix4 transformMatrix;
   private aurelienribon.tweenengine.TweenManager actionGroup;
   // UI elements
   Label center;
   Label cursor;
   Label bottomLeftButton;
   Label bottomRightButton;
   Label cellAnchor;
   Label leftOrb;
   Label anchor3;
   Label exitArea;
   Label arrowAnchor;
   Label anchor2;
   Label bottomRightEdgeButton;
   Tile background;
   private Label boardOrigin;
   IntArray indexList;
   com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
   com.badlogic.gdx.scenes.scene2d.ui.Button audioToggle;
   com.badlogic.gdx.scenes.scene2d.ui.Button exitToggle;
   com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
   com.badlogic.gdx.scenes.scene2d.ui.Table overlay;
   com.badlogic.gdx.scenes.scene2d.ui.ScrollPane container;
   
   @Override
   public void render(float delta) {
      
      // Only this use checks actionGroup for null. The back key path and every sequence below use
      // it directly, so it must be set before any of those paths can run.
      if (this.actionGroup != null) {
         // The value passed here comes from Gdx.graphics, not from the delta parameter of render.
         this.actionGroup.a(Gdx.graphics.getDeltaTime());
      }
      
      // The back key is checked every frame before the mode branches. If the guard below fails,
      // the press gets no other handling here.
      if (this.keyInputHandler.consumeBackPressed()) {
         
         // simulate a click on the back button
         if (this.inputEnabled && this.backButton.h() && !this.actionGroup.a(this.backButton)) {
            // One event is retyped and sent twice. touchDown must go before touchUp so the button
            // sees a full tap.
            final InputEvent event = new InputEvent();
            
            event.setType(InputEvent.Type.touchDown);
            event.b(0);
            this.backButton.a(event);
            
            event.setType(InputEvent.Type.touchUp);
            event.b(0);
            this.backButton.a(event);
         }
      }
      
      // The per-mode step runs before any drawing, so the draw calls below see this frame's state.
      if (this.gameMode == GameMode.sun) {
         
         // sun mode
         
         this.runAnimations();
         
      } else if (this.gameMode == GameMode.drop) {
         
         // drop mode
         
         this.animate();
      } else if (this.gameMode == GameMode.round) {
         
         // round mode
         
         this.update();
      }
      
      // All three branches start with drawSpeedMask2, renderSpeedMeter and drawControls, and end
      // with drawPauseMenu. The request handlers run only after drawPauseMenu.
      if (this.gameMode == GameMode.sun) {
         
         // sun mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         this.drawControls();
         
         // A completed run draws only drawLabels here. Distance and page layers are left out.
         if (this.completed) {
            this.drawLabels();
         } else {
            
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         // Read from the settings every frame, so changing showMultipliers takes effect on the
         // next frame.
         if (this.saveHelper.getSettings().showMultipliers) {
            this.renderMultipliers();
            this.drawPowerups2();
         }
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         if (this.exitRequested && this.inputEnabled) {
            
            // Cleared first, so one request starts exactly one sequence.
            this.exitRequested = false;
            
            // anchor2 goes to (1300, 150), the same spot the tutorial-off branch uses, so exiting
            // also closes the tutorial page. The bottom buttons form a mirror pair: they start at
            // screenSize.a - 72 and 72, and leave to screenSize.a + 300 and -300.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg = atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F));
            
            // menu entries start off screen
            atg = atg.q()
                  .a(aurelienribon.tweenengine.Tween.c(this.center, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.leftOrb, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cursor, 2).a(-300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cellAnchor, 2).a(-300.0F, this.screenSize.y - 75.0F - 75.0F)).p();
            // Menu rows sit at screenSize.b - 75 and screenSize.b - 150. Left and right entries
            // mirror each other: cursor lands at 189 and center at screenSize.a - 189, cellAnchor
            // at 9 and leftOrb at screenSize.a - 9. Each pair starts 300 beyond its own side. The
            // top row gets 0.0F and the second row 0.2F.
            atg.a(aurelienribon.tweenengine.Tween.a(this.center, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.leftOrb, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cursor, 2, this.themeColors.DURATION_SHORT).a(189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cellAnchor, 2, this.themeColors.DURATION_SHORT).a(9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .q().a(this.exitFinishedCallback).a(this.actionGroup);
            // Dividing by 100f keeps the volume fractional even when the stored value is an
            // integer, so 80 becomes 0.8.
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            
            // Sun queues four swipe1 sounds at 0.2, 0.2, 1.7 and 1.9. Drop and round add a fifth
            // at 2.1.
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 1.9f);
            
            // sweeppage1 plays only when exitToggle.x() is true at the moment of exit.
            if (exitToggle.x()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
            
            // The music target also divides by 100f, so a stored 50 becomes 0.5.
            audioManager.fade(saveHelper.getSettings().musicVolume / 100f, FadeDirection.BOTH, this.themeColors.FADE_DURATION, this.themeColors.FADE_DELAY);
            
            // resumeMusicCallback gets the same FADE_DURATION that the fade uses. Change both
            // together.
            aurelienribon.tweenengine.Tween.b(this.resumeMusicCallback).a(this.themeColors.FADE_DURATION).a(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.backRequested && this.inputEnabled) {
            
            // Sun clears its center through anchor. Drop uses dropData.hideFinalLabel and round
            // uses controls.hideFinalLabel at this point.
            this.anchor.fadeOutCenter();
            
            this.backRequested = false;
            
            // The back path repeats the exit sequence's opening moves but has no menu-entry stage.
            // It ends with backFinishedCallback instead of exitFinishedCallback.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .q().a(this.backFinishedCallback).a(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            // Only sun plays mainmenuback on back. Drop and round do not.
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "mainmenuback.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.4f);
            if (this.exitToggle.x()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
            
         }
         
         // check if toggled, keep track of sound settings here
         
         if (this.muteToggled && this.inputEnabled) {
            this.muteToggled = false;
            // Scheduled before the branch, so hideMenuCallback runs whichever way the toggle went.
            aurelienribon.tweenengine.Tween.b(this.hideMenuCallback).a(.4f).a(this.actionGroup);
            
            // sound is turned mute
            if (this.audioToggle.x()) {
               // The click is started before mute() is called. Its volume still comes from
               // soundVolume.
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               // MUTE is persisted before mute() runs.
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               
               this.audioManager.mute();
            }
            
            // if mute is off
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               // MUTE is written before applySavedVolumes receives saveHelper, so anything it
               // reads there already sees the new value.
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               this.audioManager.applySavedVolumes(this.saveHelper);
            }
         }
         
         // check if tutorial toggled
         
         if (this.tutorialToggled && this.inputEnabled) {
            
            // The tutorial branch is chosen by exitToggle.x(), not by audioToggle.
            this.tutorialToggled = false;
            
            // if tutorial toggle is on
            
            if (this.exitToggle.x()) {
               
               // anchor2 is first placed at (1300, 150), then moved in to (140, 150) with
               // DURATION_FAST, so it always enters from the same side.
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(this.anchor2, 2).a(1300.0F, 150.0F));
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_FAST).a(140.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.l)).q().a(this.closeListener).a(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
            }
            
            // if tutorial toggle is off
            
            else {
               
               // No starting placement here: anchor2 leaves from wherever it is toward (1300, 150)
               // with DURATION_LONG.
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p();
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(this.closeListener).a(this.actionGroup);
               
               // The page sound here uses 0.3f, against 0.1f when the tutorial is turned on.
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               
               // closeListener may hide this screen once the move ends, because exitToggle.x() is
               // false in this branch unless it changes again first.
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
            }
         }
      } else if (this.gameMode == GameMode.drop) {
         
         // drop mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         this.drawControls();
         
         if (this.completed) {
            this.drawLabels();
         }
         
         else {
            
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         // Drop draws renderSpeed, drawPowerups and drawSegments. It has no showMultipliers block.
         this.renderSpeed();
         
         this.drawPowerups();
         
         this.drawSegments();
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         
         if (this.exitRequested && this.inputEnabled) {
            
            this.exitRequested = false;
            
            // Same opening as sun's exit sequence. Drop differs only in the menu entries below.
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg = atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F));
            
            // menu entries start off screen
            atg = atg.q()
                  .a(aurelienribon.tweenengine.Tween.c(this.center, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.leftOrb, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.anchor3, 2).a(-300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.exitArea, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cursor, 2).a(-300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cellAnchor, 2).a(-300.0F, this.screenSize.y - 75.0F - 75.0F)).p();
            // Drop has three rows, the third at screenSize.b - 225. anchor3 starts at -300 and
            // lands at -51. leftOrb lands at screenSize.a - 9 + 60, which is screenSize.a + 51;
            // the two mirror each other past both edges. exitArea takes the second-row right slot
            // at screenSize.a - 9.
            atg.a(aurelienribon.tweenengine.Tween.a(this.center, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.leftOrb, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 9.0F + 60.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).a(0.4F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor3, 2, this.themeColors.DURATION_SHORT).a(-51.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).a(0.4F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.exitArea, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cursor, 2, this.themeColors.DURATION_SHORT).a(189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cellAnchor, 2, this.themeColors.DURATION_SHORT).a(9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .q().a(this.exitFinishedCallback).a(this.actionGroup);
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 1.9f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", saveHelper.getSettings().soundVolume / 100f, 2.1f);
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
            
            if (this.exitToggle.x()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            
            this.audioManager.fade(this.saveHelper.getSettings().musicVolume / 100f, FadeDirection.BOTH, this.themeColors.FADE_DURATION, this.themeColors.FADE_DELAY);
            
            aurelienribon.tweenengine.Tween.b(this.resumeMusicCallback).a(this.themeColors.FADE_DURATION).a(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.backRequested && this.inputEnabled) {
            
            // Runs before backRequested is cleared and before the slide starts.
            this.dropData.hideFinalLabel();
            
            this.backRequested = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .q().a(this.backFinishedCallback).a(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            if (this.exitToggle.x()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
            
         }
         
         // check if toggled, keep track of sound settings
         
         if (this.muteToggled && this.inputEnabled) {
            
            this.muteToggled = false;
            
            aurelienribon.tweenengine.Tween.b(this.hideMenuCallback).a(.4f).a(this.actionGroup);
            
            // sound is turned mute
            if (this.audioToggle.x()) {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               
               this.audioManager.mute();
            }
            
            // if mute is off
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               this.audioManager.applySavedVolumes(this.saveHelper);
            }
         }
         
         // check if tutorial toggled
         if (this.tutorialToggled && this.inputEnabled) {
            
            this.tutorialToggled = false;
            
            // tutorial toggle is on
            
            if (this.exitToggle.x()) {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(this.anchor2, 2).a(1300.0F, 150.0F));
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_FAST).a(140.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.l)).q().a(this.closeListener).a(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
               
            }
            // tutorial toggle is off
            else {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p();
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(this.closeListener).a(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
               
            }
         }
         
      } else if (this.gameMode == GameMode.round) {
         
         // round mode
         
         this.drawSpeedMask2();
         this.renderSpeedMeter();
         
         this.drawControls();
         
         if (this.completed) {
            
            this.drawLabels();
            
         }
         else {
            this.renderDistance();
            
            if (this.pageCount != PAGE_NONE) {
               
               this.drawSpeedMask();
               this.drawSpeedRing();
               this.renderPowerups();
            }
         }
         
         if (this.saveHelper.getSettings().showMultipliers) {
            this.renderMultipliers();
            this.drawPowerups2();
         }
         
         // Round adds drawBorders and renderPowerup after the multipliers block.
         this.drawBorders();
         
         this.renderPowerup();
         
         this.drawPauseMenu();
         
         // slide the overlay out and the menu entries in
         
         if (this.exitRequested && this.inputEnabled) {
            
            this.exitRequested = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg = atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F));
            
            // menu entries start off screen
            atg = atg.q()
                  .a(aurelienribon.tweenengine.Tween.c(this.center, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.leftOrb, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.anchor3, 2).a(this.screenSize.x + 300.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cursor, 2).a(-300.0F, this.screenSize.y - 75.0F))
                  .a(aurelienribon.tweenengine.Tween.c(this.cellAnchor, 2).a(-300.0F, this.screenSize.y - 75.0F - 75.0F)).p();
            // In round, anchor3 starts on the right at screenSize.a + 300 and lands at
            // screenSize.a - 9 + 120, which is screenSize.a + 111, with 0.4F. Round has no
            // exitArea row.
            atg.a(aurelienribon.tweenengine.Tween.a(this.center, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.leftOrb, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor3, 2, this.themeColors.DURATION_SHORT).a(this.screenSize.x - 9.0F + 120.0F, this.screenSize.y - 75.0F - 75.0F - 75.0F).a(0.4F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cursor, 2, this.themeColors.DURATION_SHORT).a(189.0F, this.screenSize.y - 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.a(this.cellAnchor, 2, this.themeColors.DURATION_SHORT).a(9.0F, this.screenSize.y - 75.0F - 75.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .q().a(this.exitFinishedCallback).a(this.actionGroup);
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 1.7f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 1.9f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 2.1f);
            
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
            
            
            if (this.exitToggle.x()) {
               audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            
            this.audioManager.fade(this.saveHelper.getSettings().musicVolume / 100f, FadeDirection.BOTH, this.themeColors.FADE_DURATION, this.themeColors.FADE_DELAY);
            
            aurelienribon.tweenengine.Tween.b(this.resumeMusicCallback).a(this.themeColors.FADE_DURATION).a(this.actionGroup);
            
         }
         
         // slide the overlay out
         if (this.backRequested && this.inputEnabled) {
            // Round uses controls for the final label where drop uses dropData.
            this.controls.hideFinalLabel();
            this.backRequested = false;
            
            aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p()
                  .a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomLeftButton, 2).a(this.screenSize.x - 72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomLeftButton, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x + 300.0F, 75.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.y))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightButton, 2).a(72.0F, 75.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightButton, 2, this.themeColors.DURATION_MEDIUM).a(-300.0F, 75.0F).a(aurelienribon.tweenengine.TweenEquations.y));
            
            // edge buttons
            atg.a(aurelienribon.tweenengine.Tween.a(this.boardOrigin, 2, this.themeColors.DURATION_MEDIUM).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(aurelienribon.tweenengine.TweenEquations.t))
                  .a(aurelienribon.tweenengine.Tween.c(this.boardOrigin, 2).a(this.screenSize.x / 2.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.arrowAnchor, 2, this.themeColors.DURATION_MEDIUM).a(70.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.arrowAnchor, 2).a(70.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .a(aurelienribon.tweenengine.Tween.a(this.bottomRightEdgeButton, 2, this.themeColors.DURATION_MEDIUM).a(1210.0F, this.screenSize.y + 130.0F).a(0.2F).a(aurelienribon.tweenengine.TweenEquations.w))
                  .a(aurelienribon.tweenengine.Tween.c(this.bottomRightEdgeButton, 2).a(1210.0F, this.screenSize.y + 130.0F).a(1.0F))
                  .q().a(this.backFinishedCallback).a(this.actionGroup);
            
            this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "swipe1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.2f);
            if (this.exitToggle.x()) {
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
            }
            this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
         }
         
         // check if toggled
         if (this.muteToggled && this.inputEnabled) {
            
            this.muteToggled = false;
            
            aurelienribon.tweenengine.Tween.b(this.hideMenuCallback).a(.4f).a(this.actionGroup);
            
            // if sound is being turned off
            if (this.audioToggle.x()) {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, true);
               this.audioManager.mute();
            }
            // if sound is being turned on
            else {
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.MUTE, 0, false);
               
               this.audioManager.applySavedVolumes(this.saveHelper);
               
            }
         }
         
         // tutorial toggled
         if (this.tutorialToggled && this.inputEnabled) {
            
            this.tutorialToggled = false;
            
            // tutorial toggle is on
            if (this.exitToggle.x()) {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(this.anchor2, 2).a(1300.0F, 150.0F));
               
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_FAST).a(140.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.l)).q().a(this.closeListener).a(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.1f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbutton.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               
               this.audioManager.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, true);
               
            }
            // tutorial toggle is off
            else {
               
               aurelienribon.tweenengine.Timeline atg = aurelienribon.tweenengine.Timeline.o().p();
               
               atg.a(aurelienribon.tweenengine.Tween.a(this.anchor2, 2, this.themeColors.DURATION_LONG).a(1300.0F, 150.0F).a(0.0F).a(aurelienribon.tweenengine.TweenEquations.k_2)).q().a(this.closeListener).a(this.actionGroup);
               
               this.audioManager.playSoundDelayed(TUTORIAL_AUDIO_PATH + "sweeppage1.ogg", this.saveHelper.getSettings().soundVolume / 100f, 0.3f);
               
               this.audioManager.playSound(TUTORIAL_AUDIO_PATH + "clickbuttonoptionoff.ogg", this.saveHelper.getSettings().soundVolume / 100f);
               this.audioManager.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
               this.saveHelper.setSetting(SaveHelper.SaveKey.TUTORIALSHOW, 0, false);
               
            }
         }
      }
   }
   
}
