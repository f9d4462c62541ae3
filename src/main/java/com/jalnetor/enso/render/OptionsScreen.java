package com.jalnetor.enso.render;

import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.AudioManager.VibrationPattern;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.SaveHelper.SaveKey;
import com.jalnetor.enso.ThemeColors;

/**
 * Options Screen
 * Provides access to SaveHelper methods and data
 * Provides access to AudioManager methods
 * Contains listeners for the options elements
 */

public class OptionsScreen implements com.badlogic.gdx.Screen {

    /**
     * NONE means no section has been opened yet; BACK is set once the exit animation has started.
     */
    public enum Tab {
        NONE, VIDEO, AUDIO, CONTROL, GENERAL, BACK
    }
    
    /**
     * Set by the tab listeners as soon as a click is handled, before any animation ends, so a
     * later click is compared against the section being brought in.
     */
    Tab currentTab;

    boolean inputLocked;
    boolean errorActive;
    boolean backRequested;
    boolean optionsActorsDrawn;
    boolean promptShown;
    boolean promptAnswered;
    
    private String errorTitle;
    private String errorMessage;
    
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280,720,0);
    
    EnsoGame game;
    private SaveHelper saveHelper;
    private ThemeColors palette;
    private AudioManager audioPlayer;
    private aurelienribon.tweenengine.TweenManager actionManager;

    
    Label viewport;
    Label controllerPanel;
    Label bounceState;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button backTabButton;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button closeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fourthButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button bloomToggle;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button backgroundImage;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme1Button;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlScheme3Button;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonOne;
    com.badlogic.gdx.scenes.scene2d.ui.Button audioRow;
    com.badlogic.gdx.scenes.scene2d.ui.Button actor;
    com.badlogic.gdx.scenes.scene2d.ui.Button controlButtonFour;
    
    com.badlogic.gdx.scenes.scene2d.ui.Button lowAntialiasingButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button highAntialiasingButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button noAntialiasingButton;
    
    //Button groups for the theme, antialiasing and control scheme buttons
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actors;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> antialiasingGroup;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;

    
    //animation listeners
    aurelienribon.tweenengine.TweenCallback dismissListener = new aurelienribon.tweenengine.TweenCallback() {
        // Runs when the video section has finished coming in and turns the tabs back on.
        // hideListener, closeVideoListener and closeGeneralListener do the same for the audio,
        // control and general sections.
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabsEnabled(true);
        }
    };
    
    /**
     * Runs once the video section has finished hiding on the way to AUDIO, and brings the audio
     * section in. Each incoming section enables only its own group: video the tab rows, audio
     * setGeneralEnabled, control setMotionEnabled, general setPurchaseEnabled. The other three
     * groups are switched off.
     */
    aurelienribon.tweenengine.TweenCallback toVideoListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after video hides on the way to CONTROL, with the same steps as controlPanelListener
     * and toVideoPanelListener.
     */
    aurelienribon.tweenengine.TweenCallback toControlListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after video hides on the way to GENERAL.
     */
    aurelienribon.tweenengine.TweenCallback cancelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    /**
     * Finish callback for the audio section coming in.
     */
    aurelienribon.tweenengine.TweenCallback hideListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabsEnabled(true);
        }
    };
    
    /**
     * Runs after audio hides on the way to VIDEO.
     */
    aurelienribon.tweenengine.TweenCallback confirmListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after audio hides on the way to CONTROL.
     */
    aurelienribon.tweenengine.TweenCallback controlPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after audio hides on the way to GENERAL.
     */
    aurelienribon.tweenengine.TweenCallback generalPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    /**
     * Finish callback for the control section coming in.
     */
    aurelienribon.tweenengine.TweenCallback closeVideoListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabsEnabled(true);
        }
    };
    
    /**
     * Runs after control hides on the way to VIDEO.
     */
    aurelienribon.tweenengine.TweenCallback showControlListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after control hides on the way to AUDIO.
     */
    aurelienribon.tweenengine.TweenCallback toControlPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after control hides on the way to GENERAL.
     */
    aurelienribon.tweenengine.TweenCallback toGeneralPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateGeneral(true, closeGeneralListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(true);
        }
    };
    
    /**
     * Finish callback for the general section coming in.
     */
    aurelienribon.tweenengine.TweenCallback closeGeneralListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabsEnabled(true);
        }
    };
    
    /**
     * Runs after general hides on the way to VIDEO.
     */
    aurelienribon.tweenengine.TweenCallback showGeneralListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateVideo(true, dismissListener);
            setTabRowsEnabled(true);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after general hides on the way to AUDIO.
     */
    aurelienribon.tweenengine.TweenCallback toAudioPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateAudio(true, hideListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(true);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs after general hides on the way to CONTROL.
     */
    aurelienribon.tweenengine.TweenCallback toVideoPanelListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            animateControl(true, closeVideoListener);
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(true);
            setPurchaseEnabled(false);
        }
    };
    
    /**
     * Runs when the exit animation ends. Every group and the tabs are left disabled, so nothing on
     * this screen responds after game.setOptionsScreenActive(false).
     */
    aurelienribon.tweenengine.TweenCallback backTabListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            actionManager.a();
            setTabRowsEnabled(false);
            setGeneralEnabled(false);
            setMotionEnabled(false);
            setPurchaseEnabled(false);
            setTabsEnabled(false);
            game.setOptionsScreenActive(false);
        }
    };
    
    /**
     * Records the back request and turns the tabs back on.
     */
    aurelienribon.tweenengine.TweenCallback backRequestListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            backRequested = true;
            setTabsEnabled(true);
        }
    };
    
    

    /**
     * Switching sections takes two steps. The open section animates out, then its finish callback
     * animates the target in and enables the target's group. The tabs stay disabled from the click
     * until the incoming section's finish callback, so a second switch cannot start mid-animation.
     */
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener videoTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // Feedback plays only on a real change; clicking the open tab is silent.
            if (currentTab != Tab.VIDEO) {
                // The saved volume is divided by 100 before playback, so a setting of 80 plays at
                // 0.8.
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                // These calls are not in play order. With delays of 0.2, 0.8 and 0.5, the swipe
                // lands between the two page sweeps.
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            }

            if (currentTab != Tab.VIDEO) {
                
                // From NONE there is nothing to hide, so the video section comes in directly and
                // the tab rows are enabled here rather than in a callback.
                if (currentTab == Tab.AUDIO)
                    animateAudio(false, confirmListener);
                else if (currentTab == Tab.CONTROL)
                    animateControl(false, showControlListener);
                else if (currentTab == Tab.GENERAL)
                    animateGeneral(false, showGeneralListener);
                else if (currentTab == Tab.NONE) {
                    animateVideo(true, dismissListener);
                    setTabRowsEnabled(true);
                }
                
                setTabsEnabled(false);
                
                currentTab = Tab.VIDEO;
                
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener audioTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            if (currentTab != Tab.AUDIO) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            }

            // Clicking the open tab returns before the tabs are disabled, so they stay usable and
            // currentTab is unchanged.
            if (currentTab == Tab.VIDEO)
                animateVideo(false, toVideoListener);
            else if (currentTab == Tab.AUDIO)
                return;
            else if (currentTab == Tab.CONTROL)
                animateControl(false, toControlPanelListener);
            else if (currentTab == Tab.GENERAL)
                animateGeneral(false, toAudioPanelListener);
            else if (currentTab == Tab.NONE) {
                // From NONE the audio section comes in directly and its group is enabled here.
                animateAudio(true, hideListener);
                setGeneralEnabled(true);
            }
            
            setTabsEnabled(false);
            
            currentTab = Tab.AUDIO;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener controlTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            if (currentTab != Tab.CONTROL) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            }

            if (currentTab == Tab.VIDEO)
                animateVideo(false, toControlListener);
            else if (currentTab == Tab.AUDIO)
                animateAudio(false, controlPanelListener);
            else if (currentTab == Tab.CONTROL)
                return;
            else if (currentTab == Tab.GENERAL)
                animateGeneral(false, toVideoPanelListener);
            else if (currentTab == Tab.NONE) {
                // From NONE the control section comes in directly and its group is enabled here.
                animateControl(true, closeVideoListener);
                setMotionEnabled(true);
            }
            
            setTabsEnabled(false);
            
            currentTab = Tab.CONTROL;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener generalTabListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            if (currentTab != Tab.GENERAL) {
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .2f);
                audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .8f);
                audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                    saveHelper.getSettings().soundVolume / 100f, .5f);
                audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            }

            if (currentTab == Tab.VIDEO)
                animateVideo(false, cancelListener);
            else if (currentTab == Tab.AUDIO)
                animateAudio(false, generalPanelListener);
            else if (currentTab == Tab.CONTROL)
                animateControl(false, toGeneralPanelListener);
            else if (currentTab == Tab.GENERAL)
                return;
            else if (currentTab == Tab.NONE) {
                // From NONE the general section comes in directly and its group is enabled here.
                animateGeneral(true, closeGeneralListener);
                setPurchaseEnabled(true);
            }
            
            setTabsEnabled(false);
            
            currentTab = Tab.GENERAL;
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener backTabClickListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            
            // Every starting tab leads to the same exit animation. If currentTab is already BACK,
            // no branch matches and no animation starts, but the tabs are still disabled and the
            // sounds below still play.
            if (currentTab == Tab.VIDEO)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.AUDIO)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.CONTROL)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.GENERAL)
                animateSections(false, backTabListener);
            else if (currentTab == Tab.NONE)
                animateSections(false, backTabListener);
            
            setTabsEnabled(false);
            
            currentTab = Tab.BACK;
            
            // One sweep plus swipes at 0.1, 0.3, 0.5, 0.7 and 0.9, with two swipes stacked at 0.1.
            // The click is called last but is not delayed.
            audioPlayer.playSoundDelayed("audio/sweeppage1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .1f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .3f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .5f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .7f);
            audioPlayer.playSoundDelayed("audio/swipe1.ogg",
                saveHelper.getSettings().soundVolume / 100f, .9f);
            audioPlayer.playSound("audio/clickbutton.ogg",
                saveHelper.getSettings().soundVolume / 100f);
            audioPlayer.vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
        }
    };
    
    /*
     ************************************************************ 
     * EVENT LISTENERS
     ************************************************************ 
     */

    //Listener for the theme buttons
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener themeChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // While game.isInputLocked() is false, only audioRow and actor are handled here, saving
        // THEME1 with theme 0 or THEME4 with theme 3. The saved theme follows what actors.b()
        // returns, while feedback follows event.c(), so a theme can be saved with no sound
        // playing.
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!game.isInputLocked()) {
                // set appropriate preference
                if (actors.b() == audioRow) {
                    saveHelper.setSetting(SaveKey.THEME1, 0,
                        false);
                    palette.applyTheme(0);
                } else if (actors.b() == actor) {
                    saveHelper.setSetting(SaveKey.THEME4, 0,
                        false);
                    palette.applyTheme(3);
                }
                
                if (event.c() == audioRow || event.c() == actor) {
                    // Play click sound
                    audioPlayer.playSound(
                        "audio/clickbutton.ogg",
                        saveHelper.getSettings().soundVolume / 100f);
                    audioPlayer
                        .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
                        
                }

            }
            
            else {
                // In this branch the four buttons map in order to THEME1 through THEME4 and
                // palette themes 0 through 3. If actors.b() matches none of them, nothing is saved
                // or applied.
                if (actors.b() == controlButtonOne) {
                    saveHelper.setSetting(SaveKey.THEME1, 0,
                        false);
                    palette.applyTheme(0);
                } else if (actors.b() == audioRow) {
                    saveHelper.setSetting(SaveKey.THEME2, 0,
                        false);
                    palette.applyTheme(1);
                } else if (actors.b() == actor) {
                    saveHelper.setSetting(SaveKey.THEME3, 0,
                        false);
                    palette.applyTheme(2);
                } else if (actors.b() == controlButtonFour) {
                    saveHelper.setSetting(SaveKey.THEME4, 0,
                        false);
                    palette.applyTheme(3);
                }
                
                if (event.c() == audioRow) {
                    // When audioRow.A() returns true, the locked-option sound and a LOW vibration
                    // replace the normal click. The theme was already saved and applied above
                    // either way.
                    if (audioRow.A())
                    {
                        audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
                            saveHelper.getSettings().soundVolume / 100f);
                        audioPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibrationStrength);
                    }
                    else
                    {
                        // Play click sound
                        audioPlayer.playSound("audio/clickbutton.ogg",
                            saveHelper.getSettings().soundVolume / 100f);
                        audioPlayer
                            .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
                    }
                        
                }
                
                if (event.c() == actor) {
                    // Same locked-sound choice as for audioRow, based on actor.A().
                    if (actor.A())
                    {
                        audioPlayer.playSound("audio/clickbuttonoptionlocked.ogg",
                            saveHelper.getSettings().soundVolume / 100f);
                        audioPlayer.vibrate(VibrationPattern.LOW, 0f, saveHelper.getSettings().vibrationStrength);
                    }
                    else
                    {
                        // Play click sound
                        audioPlayer.playSound("audio/clickbutton.ogg",
                            saveHelper.getSettings().soundVolume / 100f);
                        audioPlayer
                            .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
                    }
                        
                }
                
                if (event.c() == controlButtonOne || event.c() == controlButtonFour) 
                {
                   // Play click sound
                    audioPlayer.playSound("audio/clickbutton.ogg",
                        saveHelper.getSettings().soundVolume / 100f);
                    audioPlayer
                        .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
                }
            }

        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener antialiasingChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // Saves one of three antialiasing keys and, unlike the other groups, plays no sound or
        // vibration. If antialiasingGroup.b() matches none of the three buttons, nothing is saved.
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (antialiasingGroup.b() == noAntialiasingButton) {
                saveHelper.setSetting(SaveKey.NOANTIALIASING, 0, false);
            } else if (antialiasingGroup.b() == lowAntialiasingButton) {
                saveHelper.setSetting(SaveKey.LOWANTIALIASING, 0, false);
                
            } else if (antialiasingGroup.b() == highAntialiasingButton) {
                saveHelper.setSetting(SaveKey.HIGHANTIALIASING, 0, false);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener controlSchemeChangeListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // The second control scheme key is tied to backgroundImage. Click feedback plays even when
        // buttonGroup.b() matches none of the three buttons and nothing is saved.
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (buttonGroup.b() == controlScheme1Button) {
                saveHelper.setSetting(SaveKey.CONTROLSCHEME1, 0, false);
            } else if (buttonGroup.b() == backgroundImage) {
                saveHelper.setSetting(SaveKey.CONTROLSCHEME2, 0, false);
                
            } else if (buttonGroup.b() == controlScheme3Button) {
                saveHelper.setSetting(SaveKey.CONTROLSCHEME3, 0, false);
            }
            
            
            audioPlayer.playSound("audio/clickbutton.ogg",
                saveHelper.getSettings().soundVolume / 100f);
            audioPlayer
                .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener vibrateToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // Which branch runs depends on what the button's x() returns. Turning on saves true with
        // the normal click and a MED vibration; turning off saves false with the off sound and a
        // HIGH vibration. The show-touch and bloom toggles follow the same pattern.
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (centerButton.x()) {
                saveHelper.setSetting(SaveKey.VIBRATEON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            } else {
                saveHelper.setSetting(SaveKey.VIBRATEON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationStrength);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener showTouchToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (fifthButton.x()) {
                saveHelper.setSetting(SaveKey.SHOWTOUCHON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
            } else {
                saveHelper.setSetting(SaveKey.SHOWTOUCHON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationStrength);
            }
        }
    };
    
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener bloomToggleListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {
        // Besides saving BLOOMON, this passes the same state to game.setPostProcessEnabled, so the
        // saved value and the running game match.
        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {

            // set appropriate preference
            if (bloomToggle.x()) {
                saveHelper.setSetting(SaveKey.BLOOMON, 0, true);
                                
                audioPlayer.playSound("audio/clickbutton.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer
                    .vibrate(VibrationPattern.MED, 0f, saveHelper.getSettings().vibrationStrength);
                game.setPostProcessEnabled(true);
                
            } else {
                saveHelper.setSetting(SaveKey.BLOOMON, 0, false);
                                
                audioPlayer.playSound("audio/clickbuttonoptionoff.ogg",
                    saveHelper.getSettings().soundVolume / 100f);
                audioPlayer.vibrate(VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationStrength);
                game.setPostProcessEnabled(false);
            }
        }
    };
}
