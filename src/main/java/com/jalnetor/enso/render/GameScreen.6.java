/*
 * Runs one round of a game played on a grid of four rings by ten columns, in which each segment
 * tile is linked to a cell tile. resetRound must run first, because it rebuilds the grid, the
 * color pool, the labels, the timers and the speeds that every other method reads. Each frame,
 * setAngle or setRotation runs the logic and the draw calls, and the callback fields are attached
 * to tween chains so that they can flip the shared flags paused, active2, powerupActive and
 * powerupActive2. bankRings scores full columns, grants achievements through saveHelper and clears
 * all-white and all-black columns, while animateScale pulls the two speed timers back toward their
 * limits and retimes the running scale tweens.
 */
package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Most state is package-private, so the anonymous callbacks below read and write it directly, as
 * do the per-frame methods.
 */
public class GameScreen implements com.badlogic.gdx.Screen {
    boolean clearing;
    boolean active;
    boolean blockDone;
    boolean dimmed;
    boolean isSwiping;
    boolean canScore;
    boolean hovered;
    int level;
    int powerupType;
    int powerupPhase;
    boolean powerupActive;
    float pendingTargetScale;
    float pendingScoreSpeed;
    boolean powerupActive2;
    Label scoreLabel;
    Label bankLabel;
    Tile activeCell;
    private float blockSpeed;
    private float baseSpeed;
    private float minSpeed;
    private float lastTweenX;
    private float blockSpeedTime;
    private float blockSpeedLimit;
    private float centerOffset;
    private float blockScaleMax;
    private float blockScaleTarget;
    private float battleTime;
    private float elapsedSeconds;
    int blockCount;
    boolean advanceQueued;
    int clearCountdown;
    private float dropX;
    private float dropY;
    boolean hasInput;
    boolean paused;
    boolean active2;
    boolean dirty;
    int comboCount;
    float angle2;
    float dragOffset;
    int dragIndex;
    boolean flag;
    boolean animating;
    boolean animating2;
    boolean isDirty;
    /**
     * These two values are used only as the ratio 520/640 = 0.8125, raised to a power to give ring
     * scales; for example, the power 3 gives about 0.536 and the power 13 gives about 0.067.
     */
    double baseRadius = 640.0;
    double baseHeight = 520.0;
    /**
     * Passed as the third argument to board.updateParticleData when columns are banked.
     */
    float animSpeed = 0.5F;
    boolean advancing = false;

    /**
     * Casts the object taken from the event to Snapshot and forwards its cells and offsets to the
     * board; any other payload type throws ClassCastException.
     */
    aurelienribon.tweenengine.TweenCallback onBlockTween = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int callerId, aurelienribon.tweenengine.BaseTween<?> event) {
            Snapshot snap = (Snapshot) event.h();
            board.updateParticleData(snap.cells, snap.offsetX, snap.offsetY);
        }
    };

    /**
     * Sets paused while holding lock, so that code synchronizing on the same monitor sees the
     * change.
     */
    aurelienribon.tweenengine.TweenCallback lockCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            synchronized (lock) {
                paused = true;
                return;
            }
        }
    };

    /**
     * Attached to the activeSegment chain in animateScale, where it clears active2; while active2
     * is true, setRotation and setSpinSpeed skip updateQuadrant and updateQuadrantMirrored, and
     * drawing skips the border arcs.
     */
    aurelienribon.tweenengine.TweenCallback unlockCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            synchronized (flagLock) {
                active2 = false;
                return;
            }
        }
    };

    /**
     * Attached to the circleBlock chain in animateScale. Gdx.app.postRunnable hands the sound to
     * the render thread, so it plays on a later frame rather than inside the callback.
     */
    aurelienribon.tweenengine.TweenCallback audioCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int playerId, aurelienribon.tweenengine.BaseTween<?> event) {
            powerupActive2 = true;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    soundPlayer.playSoundDelayed("audio/nova1.ogg",
                            saveHelper.getSettings().soundVolume / 100.0F, 0.0F);
                }
            });
        }
    };

    /**
     * Once powerupActive is false, setRotation again applies any pending speed restore and runs
     * the timer decay; a type-2 powerup also drops the bank multiplier powerupPhase back to 1.
     */
    aurelienribon.tweenengine.TweenCallback powerupEndCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int playerId, aurelienribon.tweenengine.BaseTween<?> event) {
            powerupActive = false;
            if (powerupType == 2) {
                powerupPhase = 1;
            }
            Gdx.app.log("MyTag", "ending a mypoweruptimecallback tween...");
        }
    };

    private EnsoGame board;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemeColors theme;
    private SaveHelper saveHelper;
    private AudioManager soundPlayer;
    /**
     * Set from resetRound's endless argument; while it is true, the score and survival
     * achievements are skipped and only the ALLMODEZEN time achievements can fire.
     */
    boolean finalScoreState;
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private aurelienribon.tweenengine.TweenManager altTweens;
    private Tile colorBlock;
    private Tile activeSegment;
    private Tile circleBlock;
    private RingRenderer bonusAnimator;
    /**
     * segments and cells are indexed [ring][column]; bankRings assumes exactly four rings and at
     * most ten columns, because its work arrays are sized 4 by 10.
     */
    float[] angles;
    boolean[] islandFlags;
    /**
     * resetRound clears the first twelve entries, so the array must hold at least twelve;
     * checkAchievementTimes and bankRings write to fixed slots 0, 1, 2, 5, 6, 7, 9, 10 and 11.
     */
    boolean[] achievementGranted;
    Tile[][] segments;
    Tile[][] cells;
    /**
     * Key 0 holds the number of scored groups, and keys 1 to n hold each group's multiplier, as
     * written by bankRings.
     */
    private ArrayMap<Integer, Integer> multiplierMap;
    private Array<Label> labelMap;
    private IntArray indexes;
    Label backgroundLabel;
    private Label finalScoreLabel;

    /**
     * Scores every column whose four rings are all filled and settled, then clears each all-white
     * and each all-black column. The index argument is not read. When no column qualifies, it only
     * plays the locked sound and a LOW vibration; the white and black clearing still runs either
     * way.
     */
    public void bankRings(int index) {
        int[] groupIds = new int[10];
        int[][] flaggedRings = new int[4][10];
        int[][] checkedRings = new int[4][10];
        int[][] bankedGroups = new int[4][10];
        int[][] bankedColors = new int[4][10];
        for (int ring = 0; ring < 4; ring++) {
            for (int col = 9; col > -1; col--) {
                // -1 marks a column that was not banked, and updateParticleData receives these
                // markers along with the colors.
                bankedColors[ring][col] = -1;
            }
        }
        for (int ring = 0; ring < 4; ring++) {
            for (int col = 0; col < 10; col++) {
                flaggedRings[ring][col] = 0;
                checkedRings[ring][col] = 0;
                bankedGroups[ring][col] = 0;
                groupIds[col] = 0;
            }
        }
        int groupCount = 0;
        int bankable = 0;
        // a column counts only when all four rings are filled and settled;
        // neighbouring columns of color 7 share one group id
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isFilled() && segments[0][col].isSettled()
                    && segments[1][col].isFilled() && segments[1][col].isSettled()
                    && segments[2][col].isFilled() && segments[2][col].isSettled()
                    && segments[3][col].isFilled() && segments[3][col].isSettled()) {
                bankable = 1;
                bankedColors[0][col] = segments[0][col].getColor();
                bankedColors[1][col] = segments[1][col].getColor();
                bankedColors[2][col] = segments[2][col].getColor();
                bankedColors[3][col] = segments[3][col].getColor();
                // Worked example: if columns 2 and 3 are both color 7, column 2 raises groupCount
                // to 1 and gets id 1. Column 3 raises it to 2, but because its left neighbour has
                // the same color and is filled and settled, the count drops back to 1 and column 3
                // shares id 1. A later color-7 column with no matching neighbour then starts id 2.
                if (segments[0][col].getColor() == 7) {
                    groupCount++;
                    groupIds[col] = groupCount;
                }
                // Only ring 0 of the left neighbour is checked here, and not whether that column
                // was banked.
                if (col > 0 && groupIds[col] > 0 && segments[0][col - 1].isFilled() && segments[0][col - 1].isSettled()
                        && segments[0][col].getColor() == segments[0][col - 1].getColor()) {
                    groupCount--;
                    groupIds[col] = groupCount;
                }
                if (segments[0][col].getColor() != 7) {
                    groupIds[col] = 0;
                }
            }
        }
        // Counts only the columns in group 1, so nine joined color-7 columns earn the achievement,
        // but the same count split across two groups does not.
        float firstGroupColumns = 0.0F;
        for (int col = 0; col < segments[0].length; col++) {
            Gdx.app.log("checkblackremove21 ", String.valueOf(groupIds[col]));
            if (groupIds[col] == 1) {
                firstGroupColumns += 1.0F;
            }
        }
        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK) && !finalScoreState
                && firstGroupColumns >= 9.0F) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDNINESCORINGRINGSINBANK");
            achievementGranted[5] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }
        // Each group is worth powerupPhase times (columns × 4) squared. For example, 3 columns at
        // phase 1 give 12 tiles, or 144 points, and that same amount goes both into multiplierMap
        // and onto scoreLabel.
        if (bankable == 1) {
            multiplierMap.clear();
            multiplierMap.put(Integer.valueOf(0), Integer.valueOf(groupCount));
            if (groupCount > 0) {
                for (int group = groupCount; group > 0; group--) {
                    multiplierMap.put(Integer.valueOf(group), Integer.valueOf(0));
                }
                for (int group = groupCount; group > 0; group--) {
                    int groupColumns = 0;
                    for (int col = 0; col < 10; col++) {
                        if (groupIds[col] == group) {
                            groupColumns++;
                            bankedGroups[0][col] = group;
                            bankedGroups[1][col] = group;
                            bankedGroups[2][col] = group;
                            bankedGroups[3][col] = group;
                        }
                    }
                    multiplierMap.put(Integer.valueOf(group),
                            Integer.valueOf(powerupPhase * (groupColumns * 4) * (groupColumns * 4)));
                    scoreLabel.setValue(groupColumns * 4 * (powerupPhase * (groupColumns * 4)) + scoreLabel.getValue());
                    // The score thresholds of 4000, 10000 and 25000 are rechecked after each group
                    // is added, so a single bank can cross several of them; isAchieved prevents a
                    // second grant.
                    if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDLOWSCORE) && !finalScoreState
                            && scoreLabel.getValue() >= 4000.0F) {
                        saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDLOWSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDLOWSCORE");
                        achievementGranted[0] = true;
                        saveHelper.save();
                        board.onAchievementUnlocked();
                    }
                    if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDMIDSCORE) && !finalScoreState
                            && scoreLabel.getValue() >= 10000.0F) {
                        saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDMIDSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDMIDSCORE");
                        achievementGranted[1] = true;
                        saveHelper.save();
                        board.onAchievementUnlocked();
                    }
                    if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDHIGHSCORE) && !finalScoreState
                            && scoreLabel.getValue() >= 25000.0F) {
                        saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDHIGHSCORE, 0.0F, true);
                        Gdx.app.log("anti achievement: ", "ROUNDHIGHSCORE");
                        achievementGranted[2] = true;
                        saveHelper.save();
                        board.onAchievementUnlocked();
                    }
                }
                // The sounds and the banked-ring animation run only when at least one color-7
                // group scored; banking columns of other colors still pulses the score and updates
                // the particle data.
                soundPlayer.playSoundDelayed("audio/bank1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.0F);
                if (!finalScoreState) {
                    soundPlayer.playSoundDelayed("audio/scoreadd1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.6F);
                }
                soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().vibration);
                animateBankedRings(groupCount, bankedGroups);
            }
            // pulse the score label, count it up, then fade its color back to white
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(scoreLabel, 3).d(1.4F))
                    .a(aurelienribon.tweenengine.Tween.c(scoreLabel, 9).a(theme.bk.I, theme.bk.J, theme.bk.K, theme.bk.L)).p()
                    .a(aurelienribon.tweenengine.Tween.a(scoreLabel, 4, ThemeColors.scoreDuration).d(scoreLabel.getValue()).a(0.6F))
                    .a(aurelienribon.tweenengine.Tween.a(scoreLabel, 3, ThemeColors.pulseDuration).d(2.0F).a(1, 0.0F).a(0.6F))
                    .a(aurelienribon.tweenengine.Tween.a(scoreLabel, 9, ThemeColors.fadeDuration).a(1.0F, 1.0F, 1.0F, 1.0F).a(0.6F)
                            .a(aurelienribon.tweenengine.TweenEquations.a_5).a(1, 0.0F))
                    .q()
                    .a(tweenManager);
            for (int col = 0; col < segments[0].length; col++) {
                Gdx.app.log("checkblackremove21 colorarray",
                        bankedColors[0][col] + " " + bankedColors[1][col] + " " + bankedColors[2][col] + " "
                                + bankedColors[3][col]);
            }
            board.updateParticleData(bankedColors, colorBlock.getAngle(), animSpeed);
        } else {
            soundPlayer.playSound("audio/clickbuttonoptionlocked.ogg", saveHelper.getSettings().soundVolume / 100.0F);
            soundPlayer.vibrate(AudioManager.VibrationPattern.LOW, 0.0F, saveHelper.getSettings().vibration);
        }
        // All-white columns are those with color 5 in every ring; settledness is not checked.
        // clearFullColumn receives 1 for each match, whatever the matching column is.
        int whiteColumns = 0;
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isFilled() && segments[1][col].isFilled() && segments[2][col].isFilled()
                    && segments[3][col].isFilled() && segments[0][col].getColor() == 5
                    && segments[1][col].getColor() == 5 && segments[2][col].getColor() == 5
                    && segments[3][col].getColor() == 5) {
                whiteColumns++;
                clearFullColumn(1);
            }
        }
        // bank2 plays only when white columns were cleared and no group scored, so that it never
        // doubles with the bank1 sound.
        if (groupCount < 1 && whiteColumns > 0) {
            soundPlayer.playSound("audio/bank2.ogg", saveHelper.getSettings().soundVolume / 100.0F);
            soundPlayer.vibrate(AudioManager.VibrationPattern.EXP, 0.0F, saveHelper.getSettings().vibration);
        }
        int blackColumns = 0;
        // All-black columns need color 7 in all four rings, which is stricter than grouping, where
        // only ring 0 is tested; each match calls clearFullColumn(0).
        for (int col = 0; col < segments[0].length; col++) {
            if (segments[0][col].isFilled() && segments[1][col].isFilled() && segments[2][col].isFilled()
                    && segments[3][col].isFilled() && segments[0][col].getColor() == 7
                    && segments[1][col].getColor() == 7 && segments[2][col].getColor() == 7
                    && segments[3][col].getColor() == 7) {
                blackColumns++;
                clearFullColumn(0);
            }
        }
    }

    /**
     * Rebuilds all state for a new round. selectedPowerupId becomes powerupType, and endless
     * selects which achievement set can fire.
     */
    public void resetRound(int selectedPowerupId, boolean endless) {
        tweenManager.a();
        altTweens.a();

        finalScoreState = endless;

        // Each segment and cell pair is linked both ways. Cell scale shrinks with the column
        // index: column 0 gets 0.8125³ ≈ 0.536, and column 9 gets 0.8125¹² ≈ 0.083.
        for (int i = 0; i < segments.length; i++) {
            for (int j = 0; j < segments[0].length; j++) {
                segments[i][j].reset();
                segments[i][j].setFilled(false);
                cells[i][j].reset();
                cells[i][j].setFilled(false);
                cells[i][j].setScale((float) Math.pow((baseHeight / baseRadius), j + 3));
                cells[i][j].setType(4);
                cells[i][j].link(segments[i][j]);
                segments[i][j].link(cells[i][j]);
            }
        }

        colorBlock.reset();
        activeSegment.reset();
        circleBlock.reset();
        // A starting scale of about 0.067, the same value that animateScale uses as endscale2 when
        // it resets circleBlock and as endscale for activeSegment.
        float curscale = (float) Math.pow((baseHeight / baseRadius), 13);
        circleBlock.setScale(curscale);
        multiplierMap.clear();
        labelMap.clear();
        indexes.clear();

        // four of each color 1-4 plus four of color 7
        for (int i = 4; i > 0; --i) {
            for (int j = 1; j < 5; j++) {
                indexes.add(j);
            }
            indexes.add(7);
        }

        // The pool holds 20 values, four each of colors 1 to 4 and of color 7, in random order for
        // this round.
        indexes.shuffle();

        for (int i = 0; i < 5; i++) {
            islandFlags[i] = false;
        }
        for (int i = 0; i < 12; i++) {
            achievementGranted[i] = false;
        }
        // These four values are the round clock used by checkAchievementTimes: the sub-second
        // remainder, whole seconds, whole minutes in dropX, and hours in dropY.
        battleTime = 0;
        elapsedSeconds = 0;
        dropX = 0;
        dropY = 0;
        clearCountdown = 0;

        // A new Label replaces the old one, so anything that still holds the previous instance no
        // longer sees this round's score.
        scoreLabel = new Label();
        scoreLabel.setScale(1.4f);

        // blockSpeed starts at the ceiling of 20 with a floor of 4, and blockSpeedTime starts at
        // its limit of 5 with a floor of 1; animateScale acts only when a value is below its
        // ceiling.
        baseSpeed = 20f;
        blockSpeed = baseSpeed;
        minSpeed = 4f;
        lastTweenX = 0;
        blockSpeedLimit = 5f;
        blockSpeedTime = blockSpeedLimit;
        centerOffset = 1f;
        blockScaleMax = 1.4f;
        blockScaleTarget = (float) Math.pow((baseHeight / baseRadius), 13);

        bankLabel = new Label();
        // bankLabel starts at blockSpeedTime, which animateScale later tweens from the old time to
        // the new one.
        bankLabel.setMarginTop(blockSpeedTime);
        finalScoreLabel.setScale(1f);

        isSwiping = false;
        canScore = false;
        dragIndex = 0;
        dragOffset = 0f;
        hasInput = true;
        // active2 starts true, which keeps quadrant updates and border arcs off until
        // unlockCallback clears it.
        paused = true;
        active2 = true;
        dirty = true;
        comboCount = 0;
        angle2 = 0f;
        dragOffset = 0f;
        flag = true;
        animating = false;
        animating2 = false;
        isDirty = true;
        clearing = false;
        active = false;
        dimmed = false;
        blockDone = false;
        hovered = false;
        advancing = false;
        level = 3;
        // powerupPhase multiplies every bank score, so 1 means no bonus.
        powerupPhase = 1;
        powerupType = selectedPowerupId;
        powerupActive = false;
        activeCell = new Tile();
        pendingTargetScale = 0;
        pendingScoreSpeed = 0;
        powerupActive2 = true;
        blockCount = 0;
        advanceQueued = false;

        backgroundLabel.setColor(theme.bg.I, theme.bg.J, theme.bg.K, theme.bg.L);
        scoreLabel.setColor(theme.bk.I, theme.bk.J, theme.bk.K, theme.bk.L);
    }

    /**
     * Copies achievementGranted into the caller's array, which must be at least as long or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public void applyFlags(boolean[] byteMatrix) {
        for (int i = 0; i < achievementGranted.length; i++) {
            byteMatrix[i] = achievementGranted[i];
        }
    }

    @Override
    public void resume() {
    }

    /**
     * Picks one frame branch in priority order: a positive clearCountdown skips the frame
     * entirely, then come clearing, isDirty and active, and finally normal play. Only the normal
     * branch runs game logic through setSpinSpeed and reads input; the active branch uses
     * altTweens and bonusAnimator instead and returns early.
     */
    public void setAngle(float delta) {
        if (clearCountdown > 0) {
            return;
        }
        if (clearing) {
            if (tweenManager != null) {
                tweenManager.a(Gdx.graphics.getDeltaTime());
            }
            drawQuadrantRings();
            drawCircleRings();
            drawCircleMask();
            update();
        } else if (isDirty) {
            if (tweenManager != null) {
                tweenManager.a(Gdx.graphics.getDeltaTime());
            }
            drawQuadrantRings();
            drawCircleRings();
            drawCircleMask();
            update();
            drawDistanceText();
        } else if (active) {
            if (altTweens != null) {
                altTweens.a(Gdx.graphics.getDeltaTime());
            }
            drawPlaying();
            bonusAnimator.render(delta);
            return;
        } else {
            // hovered acts as a one-shot request: it is cleared before setAudioButtons runs, so
            // the buttons are refreshed once per request.
            if (hovered) {
                hovered = false;
                setAudioButtons(true, finalScoreState);
            }
            setSpinSpeed(delta);
            drawPlaying();
            update();
            handleInput();
        }
    }

    @Override
    public void hide() {
    }

    /**
     * Works like setSpinSpeed but adds powerup handling. A nonzero pendingTargetScale means that
     * animateScale stored the original timers, so once no powerup is active they are restored
     * through changeBlockSpeed and the marker goes back to 0.
     */
    public void setRotation(float delta) {
        checkAchievementTimes(delta);
        if (!powerupActive) {
            if (pendingTargetScale != 0) {
                changeBlockSpeed(pendingTargetScale, pendingScoreSpeed);
                pendingTargetScale = 0;
            }
            // The timers shrink and the progress decays only while no powerup is active, so an
            // active powerup freezes them.
            shrinkTopRingTimer();
            decayProgress();
        }
        activatePowerup();
        if (tweenManager != null) {
            tweenManager.a(Gdx.graphics.getDeltaTime());
        }
        checkOverlap();
        runBlock();
        if (!active2) {
            if (flag) {
                updateQuadrant();
            } else {
                updateQuadrantMirrored();
            }
        }
        checkRadii();
        checkSameColorRings();
        checkConnections();

        // The flag is consumed once here, after all the checks, so a request raised during this
        // frame turns the top ring white at the end of the tick.
        if (advanceQueued) {
            advanceQueued = false;
            changeTopRingToWhite();
        }
    }

    /**
     * The three swipe sounds are staggered at 0.4, 0.6 and 0.8 seconds, and the intro sound and
     * vibration both start at 0.8 seconds.
     */
    public void playIntroSounds() {
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.4f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.6f);
        soundPlayer.playSoundDelayed("audio/swipe1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8f);
        soundPlayer.playSoundDelayed("audio/intro1.ogg", saveHelper.getSettings().soundVolume / 100.0F, 0.8f);
        soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0.8f, saveHelper.getSettings().vibration);
    }

    /**
     * The per-frame logic order is: clock and achievements, tweens, overlap, block movement,
     * quadrant update (only while active2 is false), then the radius, color and connection checks.
     */
    public void setSpinSpeed(float delta) {
        checkAchievementTimes(delta);

        if (tweenManager != null) {
            tweenManager.a(Gdx.graphics.getDeltaTime());
        }

        checkOverlap();
        runBlock();

        if (!active2) {
            if (flag) {
                updateQuadrant();
            } else {
                updateQuadrantMirrored();
            }
        }

        checkRadii();
        checkSameColorRings();
        checkConnections();
    }

    /**
     * Same draw order as drawPlaying, with the powerup overlay added before the distance text.
     */
    public void drawOverlay() {
        drawQuadrantRings();
        drawCircleRings();
        drawSegments();

        drawSegmentedBorders();

        if (!active2) {
            if (flag) {
                drawBorderArcLeft();
            } else {
                drawBorderArcRight();
            }
        }

        drawCircleMask();

        drawPowerupOverlay();

        drawDistanceText();
    }

    public void playPopSound(float currentLife) {
        // Picks pop1, pop2 or pop3 from com.badlogic.gdx.math.MathUtils.a(1, 3), and any other value falls
        // back to pop1. currentLife is used as the playback delay.
        switch (com.badlogic.gdx.math.MathUtils.random(1, 3)) {
            case 1:
                soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().soundVolume / 100.0F, currentLife);
                break;
            case 2:
                soundPlayer.playSoundDelayed("audio/pop2.ogg", saveHelper.getSettings().soundVolume / 100.0F, currentLife);
                break;
            case 3:
                soundPlayer.playSoundDelayed("audio/pop3.ogg", saveHelper.getSettings().soundVolume / 100.0F, currentLife);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/pop1.ogg", saveHelper.getSettings().soundVolume / 100.0F, currentLife);
                break;
        }
    }

    public void drawPlaying() {
        drawQuadrantRings();
        drawCircleRings();
        drawSegments();
        drawSegmentedBorders();
        if (!active2) {
            if (flag) {
                drawBorderArcLeft();
            } else {
                drawBorderArcRight();
            }
        }
        drawCircleMask();
        drawDistanceText();
    }

    /**
     * Adds delta, then moves at most one whole second per call into the counters. For example,
     * 0.98 plus 0.05 gives 1.03, which keeps 0.03 and adds a second; a delta above 1 leaves its
     * extra for later calls. dropX counts minutes and grows only in whole steps, so its exact
     * comparisons with 5, 10 and 15 are met for a full minute each.
     */
    public void checkAchievementTimes(float delta) {

        battleTime += delta;

        // roll the accumulated time over into seconds, minutes and hours
        if (battleTime >= 1.0) {
            battleTime -= 1f;

            elapsedSeconds += 1f;
            if (elapsedSeconds >= 60.0) {
                elapsedSeconds -= 60f;
                dropX += 1f;
                if (dropX >= 60.0) {
                    dropX -= 60f;
                    dropY += 1f;
                }
            }
        }

        // Normal rounds grant the 5- and 10-minute achievements, and endless rounds grant the 5-,
        // 10- and 15-minute achievements; isAchieved stops repeat grants during that minute.
        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS) && !finalScoreState && dropX == 5f) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDLIVEFIVEMINS");
            achievementGranted[6] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }

        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ROUNDLIVETENMINS) && !finalScoreState && dropX == 10f) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ROUNDLIVETENMINS, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ROUNDLIVETENMINS");
            achievementGranted[7] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }

        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ALLMODEZENBEGINNER) && finalScoreState && dropX == 5f) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ALLMODEZENBEGINNER, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENBEGINNER");
            achievementGranted[9] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }

        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE) && finalScoreState && dropX == 10f) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENINTERMEDIATE");
            achievementGranted[10] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }

        if (!saveHelper.isAchieved(SaveHelper.SaveKey.ALLMODEZENADVANCE) && finalScoreState && dropX == 15f) {
            saveHelper.setAchieved(SaveHelper.SaveKey.ALLMODEZENADVANCE, 0.0F, true);
            Gdx.app.log("anti achievement: ", "ALLMODEZENADVANCE");
            achievementGranted[11] = true;
            saveHelper.save();
            board.onAchievementUnlocked();
        }

    }

    public void beginTurn() {
        drawSpeedMask();
        consumePowerup();

        advanceSwipe();

        drawScoreText();

        // The powerup borders and circles are drawn only when powerupType is nonzero, and the
        // overlay setting separately adds clearTouch and drawPowerupCircles.
        if (powerupType != 0) {
            drawSpeedMask2();
            drawPowerupBorders();
            drawPowerupCircles2();
        }
        if (saveHelper.getSettings().overlayEnabled) {
            clearTouch();
            drawPowerupCircles();
        }

        drawBankRing();
        drawPowerupRing();
    }

    /**
     * Pulls both timers back toward their ceilings, keeping only minS percent of the gap. It first
     * saves the originals so that setRotation can restore them after a powerup. It also retimes
     * the activeSegment and circleBlock scale tweens so that they finish in proportion to the
     * distance they still have to cover.
     */
    public void animateScale(float minS) {
        float temporarytime = blockSpeedTime;
        float previousTarget = pendingTargetScale;

        if (blockSpeedTime < blockSpeedLimit) {
            // The first original blockSpeedTime is stored only once; later calls keep it, so the
            // restore returns to the value from before the first boost.
            if (pendingTargetScale == 0) {
                pendingTargetScale = blockSpeedTime;
            }

            // This reduces to limit − (limit − t) × minS / 100. For example, with limit 5, t = 3
            // and minS = 50, the gap of 2 halves to 1, giving 4; with minS = 0 the division gives
            // 0, so the timer jumps to the limit of 5.
            blockSpeedTime = blockSpeedLimit - (blockSpeedLimit - centerOffset) * ((blockSpeedLimit - blockSpeedTime) / (blockSpeedLimit - centerOffset) / (100f / minS));

            tweenManager.b(bankLabel);
            aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(bankLabel, 4).d(temporarytime))
                    .a(aurelienribon.tweenengine.Tween.a(bankLabel, 4, 0.4f)
                            .d(blockSpeedTime)
                            .a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .a(tweenManager);

            tweenManager.b(backgroundLabel, 9);

            aurelienribon.tweenengine.Tween.c(backgroundLabel, 9)
                    .a(theme.bg.I, theme.bg.J, theme.bg.K, theme.bg.L).a(tweenManager);

            final double endscale = Math.pow((baseHeight / baseRadius), 13.0);

            float cur = activeSegment.getScale();
            if (cur > endscale) {
                // remaining time in proportion to the scale still left to cover
                double newtime = blockSpeedTime * (1.0 - ((blockScaleMax - cur) / (blockScaleMax - endscale)));

                tweenManager.b(activeSegment);
                aurelienribon.tweenengine.Timeline.o()
                        .a(aurelienribon.tweenengine.Tween.c(activeSegment, 1).d(cur))
                        .a(aurelienribon.tweenengine.Tween.a(activeSegment, 1, (float) newtime).d((float) endscale).a(aurelienribon.tweenengine.TweenEquations.a_5))
                        .a(aurelienribon.tweenengine.Tween.c(activeSegment, 1).d(blockScaleTarget))
                        .a(1)
                        .a(unlockCallback)
                        .a(tweenManager);
            }
        }

        if (blockSpeed < baseSpeed) {
            // The saved speed depends on pendingTargetScale at entry, which is the same marker
            // that setRotation checks before restoring both values together.
            if (previousTarget == 0) {
                pendingScoreSpeed = blockSpeed;
            }

            Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime b= " + blockSpeed);
            // Same shape as the time formula. For example, blockSpeed 12 with minS 50 leaves half
            // of the gap of 8 to the ceiling of 20, giving 16.
            blockSpeed = baseSpeed - (baseSpeed - minSpeed) * ((baseSpeed - blockSpeed) / (baseSpeed - minSpeed) / (100f / minS));
            Gdx.app.log("changeBlockSpeed2", "scorecycletotaltime a= " + blockSpeed);

            final double endscale = Math.pow((baseHeight / baseRadius), 3.0);
            final double endscale2 = Math.pow((baseHeight / baseRadius), 13.0);
            float cur = circleBlock.getScale();

            Gdx.app.log("changeBlockSpeed2", "currscale= " + cur + "scalestart= " + endscale2 + "scalefinal= " + endscale);
            // circleBlock grows from about 0.067 toward about 0.536. The remaining time scales
            // with the distance still left: halfway, at about 0.30, it is half of blockSpeed, or 8
            // when blockSpeed is 16. The chain then resets the scale to about 0.067 and fires
            // audioCallback.
            if (cur < endscale) {
                double newtime = blockSpeed * ((endscale - cur) / (endscale - endscale2));
                Gdx.app.log("changeBlockSpeed2", "newtime= " + newtime);

                tweenManager.b(circleBlock);
                aurelienribon.tweenengine.Timeline.o()
                        .a(aurelienribon.tweenengine.Tween.c(circleBlock, 1).d(cur))
                        .a(aurelienribon.tweenengine.Tween.a(circleBlock, 1, (float) newtime).a(0.0F).d((float) endscale).a(aurelienribon.tweenengine.TweenEquations.a_5))
                        .a(aurelienribon.tweenengine.Tween.c(circleBlock, 1).d((float) endscale2).a(0.5f))
                        .a(audioCallback)
                        .a(tweenManager);
            }
        }
    }
}
