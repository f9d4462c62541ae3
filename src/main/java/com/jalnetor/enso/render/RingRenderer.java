package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.GestureTracker;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Holds the overlay's labels, the three per-mode scroll panes (overlay for sun, dropSegment for
 * drop, dropSequenceD for round) and the callbacks that drive them. mode decides which pane the
 * pan listener moves.
 */
public class RingRenderer implements com.badlogic.gdx.Screen {
    int pageTotal, pageCount;
    boolean busy, active, fadeFinished, buttonPressed,
            leftButtonPressed, firstSequencePending, dropFinished, pendingTutorialToggle;
    private float bodyX;
    private float bodyY;
    int counter;
    boolean completed;
    float currentSpeed;
    double baseWidth = 640, baseHeight = 520;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280, 720, 0);
    float scrollDelta = 0;
    private float elapsedTime = 0;
    EnsoGame game;
    Board anchor;
    HudRenderer dropData;
    GameScreen controls;
    boolean ready;
    private EnsoGame.GameMode mode;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.assets.AssetManager assets;
    private GestureTracker config;
    private KeyInputHandler assets2;
    private AudioManager audioManager;
    private com.badlogic.gdx.graphics.g2d.GlyphLayout glyphLayout;
    Matrix4 transform2, projection, viewMatrix;
    private aurelienribon.tweenengine.TweenManager actionGroup;

    Label leftOrb;
    Label leftGroup;
    Label rightGroup;
    Label bottomLeftButton;
    Label bottomRightButton;
    Label fader;
    Label bottomGroup;
    Label anchor2;
    Label anchor3;
    Label exitArea;
    Label musicArea;
    private Label arrowAnchor;
    Label closeArea;
    Label cellAnchor;
    Label bottomRightEdgeButton;
    Label box;
    private Label boardOrigin;
    Label hintArea;
    Label center;
    Label cursor;
    Tile handle;
    private Label iconLabel;
    private Label titleLabel;
    Label dialogLabel;

    IntArray dropIds;
    IntArray highlightIndices;
    com.badlogic.gdx.scenes.scene2d.ui.Button firstLayer, dropLabel, audioToggle, exitToggle;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
    com.badlogic.gdx.math.Rectangle labelMatrix, hudMatrix;
    private float[] beatTimes;
    com.badlogic.gdx.scenes.scene2d.ui.Table toolbar;
    private com.badlogic.gdx.scenes.scene2d.ui.Button roundItem1, roundItem2, roundItem3, roundItem4, roundItem5, roundItem6, roundItem7,
            roundItem8, roundItem9, roundItem10, roundItem11, roundItem12, roundItem13, roundItem14;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSequenceD;
    com.badlogic.gdx.scenes.scene2d.ui.Table rootGroup;
    private com.badlogic.gdx.scenes.scene2d.ui.Button dropItem1, dropItem2, dropItem3, dropItem4, dropItem5, dropItem6,
            dropItem7, dropItem8, dropItem9, dropItem10, dropItem11, dropItem12;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane dropSegment;
    com.badlogic.gdx.scenes.scene2d.ui.Table activeTable;
    private com.badlogic.gdx.scenes.scene2d.ui.Button sunItem1, sunItem2, sunItem3, sunItem4, sunItem5, sunItem6,
            sunItem7, sunItem8, sunItem9, sunItem10, sunItem11;
    com.badlogic.gdx.scenes.scene2d.ui.ScrollPane overlay;


    aurelienribon.tweenengine.TweenCallback firstSequenceListener = new aurelienribon.tweenengine.TweenCallback() {

        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Only raises a flag here; nothing in this class clears it.
            firstSequencePending = true;
        }
    };
    aurelienribon.tweenengine.TweenCallback dropDoneListener = new aurelienribon.tweenengine.TweenCallback() {

        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            dropFinished = true;
        }
    };

    // Drags the current mode's scroll pane horizontally and snaps it to a 1000-unit page on release
    com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener panListener = new com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener() {

        // This field is never reset on release, so a touch-up that follows no pan reuses the sign
        // from the previous gesture.
        float lastDeltaX = 0;

        @Override
        public void a(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, float deltaX, float deltaY) {

            Gdx.app.log("pan ", "pan");

            if (mode == EnsoGame.GameMode.sun) {
                Gdx.app.log("pan xpos:", String.valueOf(overlay.I()));

                lastDeltaX = deltaX;
                // Position moves against the finger: a positive deltaX lowers the value read back
                // from I().
                overlay.l(overlay.I() - deltaX);
            } else if (mode == EnsoGame.GameMode.drop) {
                Gdx.app.log("pan xpos:", String.valueOf(dropSegment.I()));

                lastDeltaX = deltaX;
                dropSegment.l(dropSegment.I() - deltaX);

            } else if (mode == EnsoGame.GameMode.round) {
                Gdx.app.log("pan xpos:", String.valueOf(dropSequenceD.I()));

                lastDeltaX = deltaX;
                dropSequenceD.l(dropSequenceD.I() - deltaX);

            }

        }

        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y, int pointer, int button) {

            Gdx.app.log("touchUp ", "touchUp");
            if (mode == EnsoGame.GameMode.sun) {
                // Only the sign of the last pan delta picks the direction. A delta of exactly 0
                // leaves the pane where it is, with no snap.
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    // Left snap to the page below: at position 2300, 2300 % 1000 = 300, so
                    // scrollDelta is -300 and the pane settles at 2000. The same rule is repeated
                    // for the drop and round panes.
                    scrollDelta = -(overlay.I() % 1000);
                    overlay.d(overlay.I() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    // Right snap to the page above: at 2300, scrollDelta = 1000 - 300 = 700,
                    // target 3000. At an exact page edge such as 2000, scrollDelta is 1000, so the
                    // pane still moves a full page.
                    scrollDelta = 1000 - (overlay.I() % 1000);
                    overlay.d(overlay.I() + scrollDelta , 0, 1000, 400);

                }
            } else if (mode == EnsoGame.GameMode.drop) {
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    scrollDelta = -(dropSegment.I() % 1000);
                    dropSegment.d(dropSegment.I() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    scrollDelta = 1000 - (dropSegment.I() % 1000);
                    dropSegment.d(dropSegment.I() + scrollDelta , 0, 1000, 400);

                }
            } else if (mode == EnsoGame.GameMode.round) {
                if (lastDeltaX > 0) {
                    Gdx.app.log("touchUp ", "<");
                    scrollDelta = -(dropSequenceD.I() % 1000);
                    dropSequenceD.d(dropSequenceD.I() + scrollDelta , 0, 1000, 400);

                }
                if (lastDeltaX < 0) {
                    Gdx.app.log("touchUp ", ">");
                    scrollDelta = 1000 - (dropSequenceD.I() % 1000);
                    dropSequenceD.d(dropSequenceD.I() + scrollDelta , 0, 1000, 400);

                }
            }
        }
    };

    aurelienribon.tweenengine.TweenCallback hintListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {

            // Start a repeating tween on the first of tween types 5, 6, 7 not yet running on the hint
            if(!actionGroup.a(hintArea, 5)) {
                aurelienribon.tweenengine.Timeline.o()
                        .p()
                        .a(aurelienribon.tweenengine.Tween.c(hintArea, 5).d(0f).a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(hintArea, 5, 1f).d(5f).a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(actionGroup);

            } else if(!actionGroup.a(hintArea, 6)) {
                aurelienribon.tweenengine.Timeline.o()
                        .p()
                        .a(aurelienribon.tweenengine.Tween.c(hintArea, 6).d(0f).a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(hintArea, 6, 1f).d(5f).a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(actionGroup);

            } else if(!actionGroup.a(hintArea, 7)) {
                aurelienribon.tweenengine.Timeline.o()
                        .p()
                        .a(aurelienribon.tweenengine.Tween.c(hintArea, 7).d(0f).a(0f))
                        .a(aurelienribon.tweenengine.Tween.a(hintArea, 7, 1f).d(5f).a(0f))
                        .q()
                        .a(-1, 0f)
                        .a(actionGroup);

            }
        }
    };
    aurelienribon.tweenengine.TweenCallback resetListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // All three panes are torn down whatever the mode, then the tween group. Only after
            // that are the overlay hidden and unlocked.
            overlay.a();
            dropSegment.a();
            dropSequenceD.a();
            overlay.c();
            dropSegment.c();
            dropSequenceD.c();
            actionGroup.a();
            setVisible(false);
            setLocked(false);
            if (mode == EnsoGame.GameMode.sun) {
                // Each mode's UI is restored with its own current flag passed back unchanged, so
                // only the first argument changes state.
                anchor.setToggles(true, anchor.active);
                anchor.setPaused(false);
            } else if (mode == EnsoGame.GameMode.drop) {
                dropData.setHudVisible(true, dropData.hudVisible);
                dropData.setControlsEnabled(false);
            } else if (mode == EnsoGame.GameMode.round) {
                controls.setAudioButtons(true, controls.finalPhase);
                controls.setActive(false);
            }
            audioManager.stopAll();
        }
    };


    aurelienribon.tweenengine.TweenCallback exitListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            overlay.a();
            dropSegment.a();
            dropSequenceD.a();
            overlay.c();
            dropSegment.c();
            dropSequenceD.c();
            actionGroup.a();
            setVisible(false);
            setLocked(false);
            // Unlike the reset path, no mode UI is restored here. Control passes to the sleep
            // screen, and audio is stopped and cleared rather than just stopped.
            game.showSleepScreen(false);
            audioManager.stopAndClear();
        }
    };
    aurelienribon.tweenengine.TweenCallback onActionDone = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Marks the overlay active before locking it. hideMenuCallback locks without touching
            // active.
            active = true;
            setLocked(true);
        }
    };

    aurelienribon.tweenengine.TweenCallback hideMenuCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            setLocked(true);
        }
    };

    aurelienribon.tweenengine.TweenCallback closeListener = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            setLocked(true);
            // Pairs with the play button: close hides the overlay only when exitToggle.x() is
            // false, and play shows it only when x() is true.
            if(!exitToggle.x()) {
                setVisible(false);
            }
        }
    };

    aurelienribon.tweenengine.TweenCallback onSleepDone = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            // Swaps the current track for the sleep track. resumeMusicCallback does the reverse,
            // so the two must run as a pair to get the current track back.
            audioManager.pauseTrack(audioManager.getCurrentTrack());
            audioManager.resumeTrack("audio/sleep.ogg");
            Gdx.app.log("mypausemusiccallback", "CALLED");
        }
    };

    aurelienribon.tweenengine.TweenCallback resumeMusicCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> source) {
            audioManager.pauseTrack("audio/sleep.ogg");
            audioManager.resumeTrack(audioManager.getCurrentTrack());
            Gdx.app.log("myresumemusiccallback", "CALLED");
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener leftButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            // One-shot guard: only the first press unlocks, until leftButtonPressed is cleared.
            // The play, help and generic button listeners follow the same pattern with their own
            // flags.
            if (!leftButtonPressed) {
                setLocked(false);
                leftButtonPressed = true;
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

    com.badlogic.gdx.scenes.scene2d.utils.ClickListener playButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!pendingTutorialToggle) {
                setLocked(false);
                pendingTutorialToggle = true;
                if (exitToggle.x()) {
                    setVisible(true);
                }
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener helpButtonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!fadeFinished) {
                fadeFinished = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };
    com.badlogic.gdx.scenes.scene2d.utils.ClickListener buttonListener = new com.badlogic.gdx.scenes.scene2d.utils.ClickListener() {

        @Override
        public void b(com.badlogic.gdx.scenes.scene2d.InputEvent event, float x, float y) {
            if (!buttonPressed) {
                buttonPressed = true;
                setLocked(false);
                Gdx.app.log("button listener ", "Pressed button");
            }
        }
    };

}
