/*
 * Drives the play screen's round flow: it retimes the block-speed animations, plays pops, landing
 * sounds and vibrations, slides the HUD labels in on reset, floats multiplier labels out of board
 * islands and spins the board between rounds. Most methods build a chain that starts at c.o() and
 * hand it to tweenManager, and the anonymous f callbacks passed into those chains set shared
 * flags. checkIslands is the end-of-round entry: it builds the island mapping, passes it to board,
 * schedules onRoundEnd, then calls animateIslandReveal, setAudioButtons and playTransition in that
 * order. Volume always comes from the saved sfxVolume divided by 100, and vibration follows the
 * saved vibrationEnabled setting.
 */
package com.jalnetor.enso.render;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

public class GameScreen implements com.badlogic.gdx.Screen {
    boolean clearing;
    boolean active;
    Label resultLabel;
    Label label2;
    private float blockSpeed;
    private float baseSpeed;
    private float lastTweenX;
    private float blockSpeedTime;
    private float blockSpeedMax;
    private float blockScaleStart;
    private float blockScaleEnd;
    int blockCount;
    boolean advanceQueued;
    int clearCountdown;
    float angle;
    boolean flag;
    /**
     * boardHeight / boardRadius is 520 / 640 = 0.8125, and powers of this ratio give every scale
     * target below: the 3rd power is about 0.536, the 13th about 0.0673 and the 14th about 0.0546.
     */
    double boardRadius = 640.0;
    double boardHeight = 520.0;
    /**
     * With 4 segments each one spans 360 / 4 = 90 degrees in runMultipliers.
     */
    float segmentCount = 4.0f;
    /**
     * Also serves as the delay for the intro sound and the onRoundEnd schedule, and it sets the
     * length of the board spin in playTransition.
     */
    float introDelay = 4.0f;
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0f, 720.0f, 0.0f);

    /**
     * Passed as the last step of the pulseBlock chains in both speed methods; it sets active2 to
     * false while holding flagLock, so it is serialized with other code that locks on flagLock.
     */
    f unlockCallback = new f() {
        @Override
        public void a(int type, a_2<?> source) {
            synchronized (flagLock) {
                active2 = false;
            }
        }
    };

    /**
     * Its body can run outside the render thread, so the sound is posted with
     * Gdx.app.postRunnable, while powerupActive2 is set at once.
     */
    f audioCallback = new f() {
        @Override
        public void a(int eventType, a_2<?> source) {
            powerupActive2 = true;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    soundPlayer.playSoundDelayed("audio/nova1.ogg", saveHelper.getSettings().sfxVolume / 100f, 0f);
                }
            });
        }
    };

    /**
     * Attached at the end of the resetGame chain; it clears isDirty and sets hovered.
     */
    f endListener = new f() {
        @Override
        public void a(int type, a_2<?> source) {
            isDirty = false;
            hovered = true;
        }
    };

    private EnsoGame board;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private AudioManager soundPlayer;
    boolean finalPhase;
    private i tweenManager;
    private i altTweens;
    private Tile colorBlock;
    private Tile pulseBlock;
    private Tile circleBlock;
    private ButtonRenderer buttonHandler;
    /**
     * Guards the colorBlock spin in playTransition, so angle and the spin chain change together
     * for any other code that synchronizes on this object.
     */
    Object lock;
    /**
     * Indexed by column (ring) in runMultipliers; it must have at least 10 entries, because column
     * 9 is read directly.
     */
    float[] radii;
    boolean[] islandFlags;
    Tile[][] segments;
    Tile[][] tileGrid;
    private ArrayMap<Integer, Integer> multiplierMap;
    private Array<Label> animatedValues;
    Matrix4 modelMatrix;
    Matrix4 viewMatrix;
    Matrix4 projectionMatrix;
    private BoardState boardState;
    Label backdrop2;
    Label backdrop;
    Label middleLeftLabel;
    Label heldBlock;
    Label lowerRightLabel;
    Label fadeLabel;
    private Label finalLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Button leftLabel;
    com.badlogic.gdx.scenes.scene2d.ui.Button rightLabel;

    /**
     * Both guards test the old values before they are overwritten, so once blockSpeedTime has
     * reached blockSpeedMax, or blockSpeed has reached baseSpeed, that half stops updating for
     * good.
     */
    public void changeBlockSpeed(float newTime, float newSpeed) {
        // Kept so the label2 chain starts from the previous time and ends at the new one.
        float oldTime = blockSpeedTime;
        if (blockSpeedTime < blockSpeedMax) {
            blockSpeedTime = newTime;
            tweenManager.b(label2);
            c.o()
                    .a(d.c(label2, 4).d(oldTime))
                    .a(d.a(label2, 4, 0.4f).d(blockSpeedTime).a(h.a_5))
                    .a(tweenManager);
            // Target is 0.8125^13, about 0.0673; pulseBlock is retimed only while it is still
            // larger than this.
            double newscale = Math.pow(boardHeight / boardRadius, 13);
            float finalscale = pulseBlock.getSize();
            if (finalscale > newscale) {
                // Scales the new time by the share of travel still left. Example: blockScaleStart
                // 1, current size 0.5, blockSpeedTime 10 gives 1 - 0.5 / 0.9327 = 0.464, so about
                // 4.64.
                final double newtime = blockSpeedTime * (1 - (blockScaleStart - finalscale) / (blockScaleStart - newscale));
                tweenManager.b(pulseBlock);
                c.o()
                        .a(d.c(pulseBlock, 1).d(finalscale))
                        .a(d.a(pulseBlock, 1, (float) newtime).d((float) newscale).a(h.a_5))
                        .a(d.c(pulseBlock, 1).d(blockScaleEnd))
                        .a(1)
                        .a(unlockCallback)
                        .a(tweenManager);
            }
        }
        // Circle half: it grows circleBlock toward 0.8125^3 (about 0.536) and then sets it back to
        // 0.8125^13, with audioCallback placed after that reset.
        if (blockSpeed < baseSpeed) {
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + blockSpeed);
            blockSpeed = newSpeed;
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + blockSpeed);
            double newscale = Math.pow(boardHeight / boardRadius, 3);
            double finalscale = Math.pow(boardHeight / boardRadius, 13);
            float circlescale = circleBlock.getSize();
            Gdx.app.log("changeBlockSpeed2", "currscale= " + circlescale + "scalestart= " + finalscale + "scalefinal= " + newscale);

            if (circlescale < newscale) {
                // Time is blockSpeed scaled by the share of the range still to grow. Example:
                // circlescale 0.3, blockSpeed 8 gives (0.536 - 0.3) / (0.536 - 0.0673) = 0.504, so
                // about 4.03.
                double newtime = blockSpeed * ((newscale - circlescale) / (newscale - finalscale));
                Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + newtime);
                tweenManager.b(circleBlock);
                c.o()
                        .a(d.c(circleBlock, 1).d(circlescale))
                        .a(d.a(circleBlock, 1, (float) newtime).a(0.0f).d((float) newscale)
                                .a(h.a_5))
                        .a(d.c(circleBlock, 1).d((float) finalscale).a(0.5f))
                        .a(audioCallback)
                        .a(tweenManager);
            }
        }
    }

    /**
     * Unlike changeBlockSpeed, the guards use <= and label2 and circleBlock get their values with
     * no timed segment; quiet skips both scale animations but still stores the new time and speed.
     */
    public void changeBlockSpeedQuiet(float newTime, float newSpeed, boolean quiet) {
        if (blockSpeedTime <= blockSpeedMax) {
            blockSpeedTime = newTime;
            tweenManager.b(label2);
            c.o()
                    .a(d.c(label2, 4).d(blockSpeedTime))
                    .a(tweenManager);
            double newscale = Math.pow(boardHeight / boardRadius, 13);
            tweenManager.b(circleBlock);
            c.o()
                    .a(d.c(circleBlock, 1).d((float) newscale))
                    .a(tweenManager);
            if (!quiet) {
                float finalscale = pulseBlock.getSize();
                if (finalscale > newscale) {
                    final double newtime = blockSpeedTime * (1 - (blockScaleStart - finalscale) / (blockScaleStart - newscale));
                    tweenManager.b(pulseBlock);
                    c.o()
                            .a(d.c(pulseBlock, 1).d(finalscale))
                            .a(d.a(pulseBlock, 1, (float) newtime).d((float) newscale).a(h.a_5))
                            .a(d.c(pulseBlock, 1).d(blockScaleEnd))
                            .a(1)
                            .a(unlockCallback)
                            .a(tweenManager);
                }
            }
        }
        if (blockSpeed <= baseSpeed) {
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime b= " + blockSpeed);
            blockSpeed = newSpeed;
            Gdx.app.log("changeBlockSpeedDirect2", "scorecycletotaltime a= " + blockSpeed);
            if (!quiet) {
                double newscale = Math.pow(boardHeight / boardRadius, 3);
                double finalscale = Math.pow(boardHeight / boardRadius, 13);
                float circlescale = circleBlock.getSize();
                Gdx.app.log("changeBlockSpeed2", "currscale= " + circlescale + "scalestart= " + finalscale + "scalefinal= " + newscale);

                if (circlescale < newscale) {
                    double newtime = blockSpeed * ((newscale - circlescale) / (newscale - finalscale));
                    Gdx.app.log("changeBlockSpeedDirect2", "newtime= " + newtime);
                    tweenManager.b(circleBlock);
                    c.o()
                            .a(d.c(circleBlock, 1).d(circlescale))
                            .a(d.a(circleBlock, 1, (float) newtime).a(0.0f).d((float) newscale)
                                    .a(h.a_5))
                            .a(d.c(circleBlock, 1).d((float) finalscale).a(0.5f))
                            .a(audioCallback)
                            .a(tweenManager);
                }
            }
        }
    }

    /**
     * Only indexes 0, 1 and 2 do anything. Index 0 uses lastTweenX as the pop delay and then moves
     * it on by STEP_WIDTH, so repeated calls space their pops further apart.
     */
    public void advanceStep(int index) {
        if (index == 0) {
            playPopSound(lastTweenX);
            lastTweenX += ThemeColors.STEP_WIDTH;
        } else if (index == 1) {
            soundPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().sfxVolume / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
        } else if (index == 2) {
            soundPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().sfxVolume / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0f, saveHelper.getSettings().vibrationEnabled);
        }
    }

    /**
     * Example: index 6 plays blockland2, index 7 plays blockland3 and any other index plays
     * blockland1. The vibration uses the same delay as the sound, so the two stay in step.
     */
    public void playBlockSound(int index, float delay) {
        switch (index) {
            case 6:
                soundPlayer.playSoundDelayed("audio/blockland2.ogg", saveHelper.getSettings().sfxVolume / 100f, delay);
                break;
            case 7:
                soundPlayer.playSoundDelayed("audio/blockland3.ogg", saveHelper.getSettings().sfxVolume / 100f, delay);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/blockland1.ogg", saveHelper.getSettings().sfxVolume / 100f, delay);
                break;
        }
        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, delay, saveHelper.getSettings().vibrationEnabled);
    }

    /**
     * Left empty, so size changes do nothing on this screen.
     */
    @Override
    public void resize(int width, int height) {
    }

    /**
     * resetRound runs first, so the chain below starts from a freshly reset round.
     */
    public void resetGame(int resetType, boolean fullReset) {
        resetRound(resetType, fullReset);
        float finalscale = (float) Math.pow(boardHeight / boardRadius, 13);
        // The right labels start 300 past screenSize.a and the left ones at -300, in rows 75 apart
        // from screenSize.b - 75. The slides use the values 0, 0.2 and 0.4 so each row trails the
        // one above, and endListener is attached at the end.
        c.o()
                .a(d.c(circleBlock, 1).d(finalscale))
                .a(d.c(boardState, 2).a(10f, 700f))
                .a(d.c(backdrop2, 2).a(screenSize.x + 300f, screenSize.y - 75f))
                .a(d.c(heldBlock, 2).a(screenSize.x + 300f, screenSize.y - 75f - 75f))
                .a(d.c(lowerRightLabel, 2).a(screenSize.x + 300f, screenSize.y - 75f - 75f - 75f))
                .a(d.c(backdrop, 2).a(-300f, screenSize.y - 75f))
                .a(d.c(middleLeftLabel, 2).a(-300f, screenSize.y - 75f - 75f))
                .a(d.c(fadeLabel, 0).d(300f))
                .a(d.c(fadeLabel, 1).d(0f))
                .p()
                .a(d.a(backdrop2, 2, ThemeColors.SLIDE_TARGET).a(screenSize.x - 189f, screenSize.y - 75f).a(0f).a(h.y))
                .a(d.a(heldBlock, 2, ThemeColors.SLIDE_TARGET).a(screenSize.x - 9f, screenSize.y - 75f - 75f).a(0.2f).a(h.y))
                .a(d.a(lowerRightLabel, 2, ThemeColors.SLIDE_TARGET).a(screenSize.x - 9f + 120f, screenSize.y - 75f - 75f - 75f).a(0.4f).a(h.y))
                .a(d.a(backdrop, 2, ThemeColors.SLIDE_TARGET).a(189f, screenSize.y - 75f).a(0f).a(h.y))
                .a(d.a(middleLeftLabel, 2, ThemeColors.SLIDE_TARGET).a(9f, screenSize.y - 75f - 75f).a(0.2f).a(h.y))
                .a(d.a(fadeLabel, 0, ThemeColors.FADE_TARGET).d(-50f).a(1f).a(h.x))
                .a(d.a(fadeLabel, 1, ThemeColors.FADE_TARGET).d(1f).a(1f).a(h.x))
                .q().a(endListener)
                .a(tweenManager);
        // lowerRightLabel starts at the theme background color and moves toward white; the (-1,
        // 0f) pair is passed on that chain, unlike the single passes elsewhere.
        d.c(lowerRightLabel, 9).a(theme.bgColor.I, theme.bgColor.J, theme.bgColor.K, theme.bgColor.L).a(tweenManager);
        d.a(lowerRightLabel, 9, ThemeColors.COLOR_TARGET_B).a(0.6f).a(1f, 1f, 1f, 1f).a(h.a_5).a(-1, 0f).a(tweenManager);
        Gdx.app.log("Reset Game", "");
    }

    /**
     * Island numbers run from 1 to max, and each number v must have an entry in multiplierMap, or
     * intValue on the null result throws. The resultLabel chain at the end runs even when max is 0
     * or less.
     */
    public void runMultipliers(int max, int[][] mapping) {
        if (max > 0) {
            Gdx.app.log("runMultipliers3 ", "islandno=" + max);
            // Not reset between islands, so an island whose cells all have z-index 7 takes the
            // color left by the previous island, or blockColors[7] for the first one.
            com.badlogic.gdx.graphics.Color largestcolor = theme.blockColors[7];
            int v = 1;
            while (max > 0) {
                int max2 = 0;
                Array<com.badlogic.gdx.math.Vector2> positions2 = new Array<>();
                for (int i = 0; i < mapping.length; i++) {
                    for (int j = 0; j < mapping[0].length; j++) {
                        if (mapping[i][j] == v) {
                            positions2.add(new com.badlogic.gdx.math.Vector2(i, j));
                            max2++;
                            if (segments[i][j].getZIndex() != 7) {
                                largestcolor = theme.blockColors[segments[i][j].getZIndex()];
                            }
                        }
                    }
                }
                // Example: an island of 5 cells pops 2, so peek returns the 3rd cell in scan
                // order. A single-cell island gives 0 and gets no label.
                int points = max2 / 2;
                Gdx.app.log("runMultipliers3 ", "index=" + points);
                if (points > 0) {
                    // drop half of the island's cells so the label starts from its middle cell
                    while (points > 0) {
                        positions2.pop();
                        points--;
                    }

                    com.badlogic.gdx.math.Vector2 pos2 = positions2.peek();
                    Gdx.app.log("runMultipliers3 ", "segmentPos=" + pos2.x + "," + pos2.y);
                    final Label label = new Label();
                    label.setText(String.valueOf(multiplierMap.get(Integer.valueOf(v)).intValue()));
                    label.setVisible(true);
                    label.setColor(largestcolor.I, largestcolor.J, largestcolor.K, largestcolor.L);
                    animatedValues.add(label);
                    // pos2.d is the segment index, so with 4 segments each step moves the angle by
                    // 90 degrees from the current value of colorBlock.getOpacity().
                    float angle = colorBlock.getOpacity() - pos2.x * (360f / segmentCount) - 360f / segmentCount / 2f + 360f / segmentCount / 2f;
                    float tx = 640f * com.badlogic.gdx.math.MathUtils.cosDeg(angle);
                    float ty = com.badlogic.gdx.math.MathUtils.sinDeg(angle) * 640f;
                    double endScale = Math.pow(boardHeight / boardRadius, 14);
                    float dist;
                    // Column 9 has no next ring, so the 14th power, about 0.0546, stands in for
                    // the next radius. Other columns use radii[e + 1], so e must stay below
                    // radii.length - 1.
                    if (pos2.y == 9f) {
                        float val = (float) ((radii[(int) pos2.y] - endScale) / 2.0);
                        dist = radii[(int) pos2.y] + val;
                    } else {
                        float val = (radii[(int) pos2.y] - radii[(int) pos2.y + 1]) / 2f;
                        dist = radii[(int) pos2.y] + val;
                    }
                    // The label starts at the ring position and then moves toward 50 in from
                    // screenSize.a and screenSize.b. label.onFinished is attached at the end of
                    // its chain.
                    com.badlogic.gdx.math.Vector2 target3 = new com.badlogic.gdx.math.Vector2(tx * dist, dist * ty);

                    c.o()
                            .a(d.c(label, 2).a(target3.x, target3.y))
                            .a(d.c(label, 3).d(0f))
                            .p()
                            .a(d.a(label, 3, ThemeColors.SCALE_TARGET).d(4f).a(1, 0f))
                            .a(d.a(label, 2, ThemeColors.POS_TARGET).a(screenSize.x - 50f, screenSize.y - 50f).a(0.2f))
                            .q().a(label.onFinished)
                            .a(tweenManager);
                }
                max--;
                v++;
            }
        }
        c.o()
                .a(d.c(resultLabel, 3).d(1.4f))
                .a(d.c(resultLabel, 9)
                        .a(theme.highlightColor.I, theme.highlightColor.J,
                                theme.highlightColor.K, theme.highlightColor.L))
                .p()
                .a(d.a(resultLabel, 4, ThemeColors.SPIN_TARGET)
                        .d(resultLabel.getValue()).a(0.6f))
                .a(d.a(resultLabel, 3, ThemeColors.SCALE_TARGET_B).d(2f).a(1, 0f).a(0.6f))
                .a(d.a(resultLabel, 9, ThemeColors.COLOR_TARGET_A)
                        .a(1f, 1f, 1f, 1f).a(0.6f).a(h.a_5).a(1, 0f))
                .q().a(tweenManager);
    }

    /**
     * getActive reads the same flag.
     */
    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * rightLabel is switched on only when lastBlock is true, while leftLabel always follows
     * toggle; render pausing is always cleared.
     */
    public void setAudioButtons(boolean toggle, boolean lastBlock) {
        if (lastBlock) {
            rightLabel.a(toggle);
        } else {
            rightLabel.a(false);
        }
        leftLabel.a(toggle);
        board.setRenderPaused(false);
    }

    /**
     * The caller's array must be at least islandFlags.length long, or the copy throws
     * ArrayIndexOutOfBoundsException.
     */
    public void copyIslandFlags(boolean[] islandfilled) {
        for (int j = 0; j < islandFlags.length; j++) {
            islandfilled[j] = islandFlags[j];
        }
    }

    /**
     * Walks column by column and plays one pop for the first filled row of each column. Pops are
     * spaced 0.05 apart and stop once timer reaches 0.25. mapping must have at least one row.
     */
    public void animateIslandReveal(int[][] mapping) {
        float timer = 0;
        for (int i = 0; i < mapping[0].length; i++) {
            for (int j = 0; j < mapping.length; j++) {
                if (mapping[j][i] != -1 && timer < 0.25f) {
                    playPopSound(timer);
                    timer += 0.05f;
                    break;
                }
            }
        }
    }

    public boolean getActive() {
        return active;
    }

    /**
     * Counts calls to nextRound.
     */
    public int getRoundCount() {
        return clearCountdown;
    }

    /**
     * loadLevel runs before reset, and the buttons are switched off first.
     */
    public void nextRound() {
        clearCountdown++;
        setAudioButtons(false, finalPhase);
        buttonHandler.loadLevel();
        buttonHandler.reset();
    }

    /**
     * The mapping is fixed at 4 by 10, so segments must not exceed those sizes. Unselected cells
     * stay -1, which animateIslandReveal treats as empty.
     */
    public void checkIslands() {
        clearing = true;
        int[][] mapping = new int[4][10];
        for (int j = 0; j < 4; j++) {
            for (int k = 10 - 1; k > -1; k--) {
                mapping[j][k] = -1;
            }
        }
        for (int j = 0; j < segments.length; j++) {
            for (int k = 0; k < segments[0].length; k++) {
                if (segments[j][k].isSelected()) {
                    mapping[j][k] = segments[j][k].getZIndex();
                }
            }
        }
        for (int j2 = 0; j2 < segments[0].length; j2++) {
            Gdx.app.log("checkIslands2 colorarray", mapping[0][j2] + " " + mapping[1][j2] + " " + mapping[2][j2] + " " + mapping[3][j2]);
        }
        board.updateParticleData(mapping, colorBlock.getOpacity(), introDelay);
        // onRoundEnd fires after the intro delay plus 1.5 fade lengths, for example 4 + 1.5 *
        // FADE_TARGET with the default introDelay.
        d.b(onRoundEnd).a(introDelay + ThemeColors.FADE_TARGET * 1.5f).a(tweenManager);
        animateIslandReveal(mapping);
        setAudioButtons(false, finalPhase);
        playTransition();
    }

    /**
     * Both branches end with the same colorBlock spin. Only the normal branch plays the fadeLabel
     * chain and the intro sound after introDelay; the final phase instead shrinks circleBlock and
     * plays zenreturn 0.4 later.
     */
    public void playTransition() {
        float endAngle = 0f;
        if (!finalPhase) {
            c.o()
                    .a(d.c(fadeLabel, 0).d(-50f).a(introDelay))
                    .a(d.c(fadeLabel, 1).d(1f))
                    .p()
                    .a(d.a(fadeLabel, 1, ThemeColors.FADE_TARGET).d(0f).a(0f).a(h.w))
                    .a(d.a(fadeLabel, 0, ThemeColors.FADE_TARGET).d(300f).a(0f).a(h.w))
                    .q().a(tweenManager);

            soundPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().sfxVolume / 100f, introDelay);
            soundPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().sfxVolume / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0f, saveHelper.getSettings().vibrationEnabled);
            synchronized (lock) {
                tweenManager.b(colorBlock, 0);
                float val = colorBlock.getOpacity();
                // ten full turns, reversed when the spin direction is flipped
                float target2 = 360f * 10;
                if (flag) {
                    target2 = target2 * -1;
                }
                if (target2 != 360) {
                    endAngle = target2;
                }
                // angle keeps the spin's end value, -3600 or 3600, for other code to read.
                angle = endAngle;
                c.o()
                        .a(d.c(colorBlock, 0).d(val))
                        .a(d.a(colorBlock, 0, (introDelay - 1f) + ThemeColors.FADE_TARGET * 1.5f).d(target2).a(h.u).a(0f))
                        .a(d.c(colorBlock, 0).d(endAngle))
                        .a(tweenManager);
            }
        } else {
            // Same 0.8125^13 size, about 0.0673, that resetGame gives circleBlock.
            float newscale = (float) Math.pow(boardHeight / boardRadius, 13);
            tweenManager.b(circleBlock);
            c.o()
                    .a(d.a(circleBlock, 1, ThemeColors.FADE_TARGET).d(newscale).a(0f).a(h.w))
                    .a(tweenManager);
            soundPlayer.playSoundDelayed("audio/outro1.ogg", saveHelper.getSettings().sfxVolume / 100f, 0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0f, saveHelper.getSettings().vibrationEnabled);
            soundPlayer.playSoundDelayed("audio/zenreturn.ogg", saveHelper.getSettings().sfxVolume / 100f, 0.4f);
            synchronized (lock) {
                tweenManager.b(colorBlock, 0);
                float val = colorBlock.getOpacity();
                float target2 = 360f * 10;
                if (flag) {
                    target2 = target2 * -1;
                }
                if (target2 != 360) {
                    endAngle = target2;
                }
                angle = endAngle;
                c.o()
                        .a(d.c(colorBlock, 0).d(val))
                        .a(d.a(colorBlock, 0, (introDelay - 1f) + ThemeColors.FADE_TARGET * 1.5f).d(target2).a(h.u).a(0f))
                        .a(d.c(colorBlock, 0).d(endAngle))
                        .a(tweenManager);
            }
        }
    }

    /**
     * Runs on altTweens instead of tweenManager, so it is kept apart from the chains the other
     * methods place on tweenManager. finalLabel starts at 1 and moves to 0.0001, not to zero.
     */
    public void hideFinalLabel() {
        board.transitionIn();
        c.o()
                .a(d.c(finalLabel, 3).d(1f).a(0f))
                .a(d.a(finalLabel, 3, ThemeColors.FADE_TARGET).d(0.0001f).a(0f).a(h.w))
                .a(altTweens);
    }
}
