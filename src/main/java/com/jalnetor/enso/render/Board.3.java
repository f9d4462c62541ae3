package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.ArrayMap;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.BoardState;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;

/**
 * Board keeps the segment grid indexed [comboCount][depth]. comboCount runs 0 to 3 and is picked
 * from the rotation angle in 90 degree bands. Board also drives scoring, achievements, sounds and
 * the tweens on its tiles. checkIslands and checkOverlapBlock do nothing while animating is true
 * and set it on every placement, so only one block is placed each time the flag is cleared.
 */
public class Board implements com.badlogic.gdx.Screen {

    /**
     * Snapshot handed to moveCallback. angle and blockScale are copied when the move is scheduled,
     * so the particle update uses the rotation at that moment, not the one when the callback runs.
     */
    public class BlockState {
        int[][] cells;
        float angle;
        float blockScale;
    }

    /**
     * The ratio baseHeight / baseWidth = 0.8125 is raised to powers to get scales. ^2 ≈ 0.66 is
     * the innermost check, ^4 ≈ 0.44 and ^12 ≈ 0.083 are the targets for depths 1 and 9, and ^13 ≈
     * 0.067 is used for centerCircle. Changing either value moves every threshold.
     */
    double baseWidth = 640.0;
    double baseHeight = 520.0;

    float blockScale = 0.5f;

    // Block size
    float blockSize = 4.0f;

    // Screen info
    private com.badlogic.gdx.math.Vector3 screenSize = new com.badlogic.gdx.math.Vector3(1280.0F, 720.0F, 0.0F);

    // Core
    private EnsoGame blockChecker;
    private ThemeColors config;
    private SaveHelper saveHelper;
    private AudioManager soundPlayer;

    boolean active;

    // Tweening
    private aurelienribon.tweenengine.TweenManager tweenManager;
    private aurelienribon.tweenengine.TweenManager overlayStage;

    // Tiles
    private Tile leftBlock;
    private Tile circleTest;
    private Tile centerCircle;

    Object lock;

    float[] cubicPowers;

    Tile[][] segments;
    Tile[][] blockBuffer;


    private ArrayMap<Integer, Integer> islandSizes;
    boolean[] isColorCleared;

    boolean[] achieved;

    // Matrices
    Matrix4 modelMatrix;
    Matrix4 combinedMatrix;
    Matrix4 projectionMatrix;

    // UI
    private BoardState counter;
    Label getSelectedBlockIndices, topLeftLabel, bottomLeftLabel, bottomRightLabel, bottomBlock;
    private Label zoomScale;
    Label bonusSprite;

    // Buttons
    com.badlogic.gdx.scenes.scene2d.ui.Button buttonLeft, buttonRight;

    // Miscellaneous variables
    float targetAngle;
    int multiplier, anyColorComboCount, pendingAnimations, columnIndex;
    int comboCount;
    private float endScale, maxAngle;
    boolean animating, comboActive, clockwise, bonusActive, isGameWon;

    // Listener for block move animation

    aurelienribon.tweenengine.TweenCallback moveCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            // The object attached to the event must be a BlockState; anything else throws
            // ClassCastException here.
            BlockState state = (BlockState) event.h();
            blockChecker.updateParticleData(state.cells, state.angle, state.blockScale);
        }
    };

    aurelienribon.tweenengine.TweenCallback finishZCallback = new aurelienribon.tweenengine.TweenCallback() {
        @Override
        public void a(int type, aurelienribon.tweenengine.BaseTween<?> event) {
            Board.this.active2 = false;
            Board.this.getFirstBlock = true;
        }
    };

    /**
     * startLevel runs first. The chain then places the right-side labels 300 px beyond
     * screenSize.a and the left-side ones at -300, and slides them in. The right-side labels end
     * 189 and 9 px short of screenSize.a and the left-side ones end at x 189 and 9. The second row
     * sits 75 px below the first.
     */
    public void resetGame(int gameLogicChoice, boolean tutorialMode) {

        startLevel(gameLogicChoice, tutorialMode);

        // Calculate start scale
        float endScale2 = (float) Math.pow(baseHeight / baseWidth, 13);

        // Animate tween
        aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.o()
                .a(aurelienribon.tweenengine.Tween.c(centerCircle, 1).d(endScale2))
                .a(aurelienribon.tweenengine.Tween.c(counter, 2).a(10, 700))
                .a(aurelienribon.tweenengine.Tween.c(getSelectedBlockIndices, 2).a(screenSize.x + 300, screenSize.y - 75))
                .a(aurelienribon.tweenengine.Tween.c(bottomRightLabel, 2).a(screenSize.x + 300, screenSize.y - 75 - 75))
                .a(aurelienribon.tweenengine.Tween.c(topLeftLabel, 2).a(-300, screenSize.y - 75))
                .a(aurelienribon.tweenengine.Tween.c(bottomLeftLabel, 2).a(-300, screenSize.y - 75 - 75))
                .a(aurelienribon.tweenengine.Tween.c(bottomBlock, 0).d(300)).a(aurelienribon.tweenengine.Tween.c(bottomBlock, 1).d(0))
                .p()
                .a(aurelienribon.tweenengine.Tween.a(getSelectedBlockIndices, 2, config.slideDuration)
                        .a(screenSize.x - 189, screenSize.y - 75)
                        .a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(bottomRightLabel, 2, config.slideDuration)
                        .a(screenSize.x - 9, screenSize.y - 75 - 75)
                        .a(.2f).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(topLeftLabel, 2, config.slideDuration)
                        .a(189, screenSize.y - 75)
                        .a(0f).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(bottomLeftLabel, 2, config.slideDuration)
                        .a(9, screenSize.y - 75 - 75)
                        .a(.2f).a(aurelienribon.tweenengine.TweenEquations.y))
                .a(aurelienribon.tweenengine.Tween.a(bottomBlock, 0, config.fadeDuration)
                        .d(-50).a(1f).a(aurelienribon.tweenengine.TweenEquations.x))
                .a(aurelienribon.tweenengine.Tween.a(bottomBlock, 1, config.fadeDuration)
                        .d(1).a(1f).a(aurelienribon.tweenengine.TweenEquations.x))
                .q()
                .a(finishZCallback);

        chain.a(tweenManager);

        Gdx.app.log("Reset Game", "");
    }

    // Count the size of each color island and add the combo score
    public void applyIslandScore(int max, int[][] islandGrid) {
        // Key 0 holds the island count max, and keys 1..max are zeroed before counting. Every
        // non-zero cell in islandGrid must lie in 1..max; otherwise get returns null and unboxing
        // throws NullPointerException.
        islandSizes.clear();
        islandSizes.put(0, max);

        if (max > 0) {
            for (int y = max; y > 0; y--) {
                islandSizes.put(y, 0);
            }

            // Every row is assumed to be as long as islandGrid[0]. An empty islandGrid with max >
            // 0 throws here.
            for (int x = 0; x < islandGrid.length; x++) {
                for (int y = 0; y < islandGrid[0].length; y++) {
                    if (islandGrid[x][y] != 0) {
                        int curvalue = islandGrid[x][y];
                        int curSize = islandSizes.get(curvalue) + 1;
                        islandSizes.put(curvalue, curSize);
                    }
                }
            }
        }

        Gdx.app.log("createnMultiplierArray2 ", "" + islandSizes.toString());


        if (max > 0) {
            for (int x = max; x > 0; x--) {
                // Each island adds multiplier * 10 * size squared. One island of 5 cells at
                // multiplier 2 adds 2 * 10 * 25 = 500, so large islands dominate the score.
                bonusSprite.setMarginLeft((bonusSprite.getMarginLeft() + multiplier
                        * 10 * islandSizes.get(x) * islandSizes.get(x)));

                // Each achievement fires only while active is false, and only once, because the
                // persisted setting is checked before it is set.
                if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO) && !active && (islandSizes.get(x) >= 10)) {
                    saveHelper.setSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO, 0, true);

                    Gdx.app
                            .log("Survive achievement: ", "SURVIVETENSAMECOLORCOMBO");

                    achieved[3] = true;
                    saveHelper.postUnpostedAchievements();
                    blockChecker.startComboPopup();
                }

                // anyColorComboCount sums island cells across calls, and columnIndex below sums
                // island counts.
                anyColorComboCount = anyColorComboCount + islandSizes.get(x);
            }


            columnIndex = columnIndex + max;


            // Score tiers are checked after every island of this call has been added, so one large
            // combo can unlock several tiers at once.
            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELOWSCORE) && !active && bonusSprite.getMarginLeft() >= 10000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVELOWSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVELOWSCORE");

                achieved[0] = true;
                saveHelper.postUnpostedAchievements();
                blockChecker.startComboPopup();
            }

            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE) && !active && bonusSprite.getMarginLeft() >= 25000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVEMIDSCORE");

                achieved[1] = true;
                saveHelper.postUnpostedAchievements();

                blockChecker.startComboPopup();
            }

            if (!saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE) && !active && bonusSprite.getMarginLeft() >= 50000) {
                saveHelper.setSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE, 0, true);

                Gdx.app.log("Survive achievement: ", "SURVIVEHIGHSCORE");
                achieved[2] = true;
                saveHelper.postUnpostedAchievements();
                blockChecker.startComboPopup();
            }
        }

    }

    public void setPaused(boolean context) {
        bonusActive = context;
    }

    // Set toggle button states
    public void setToggles(boolean enabled, boolean tutorialMode) {
        // Right button
        if (tutorialMode) {
            buttonRight.a(enabled);
        } else {
            buttonRight.a(false);
        }

        // Left button
        buttonLeft.a(enabled);

        blockChecker.setRenderPaused(false);
    }

    /**
     * The passed array must be at least isColorCleared.length long. The parameter shadows the
     * field achieved, so the field is left untouched.
     */
    public void copyAchievementFlags(boolean[] achieved) {
        for (int i = 0; i < isColorCleared.length; i++) {
            achieved[i] = isColorCleared[i];
        }
    }

    /**
     * Plays at most one pop per column, for the first cell that is not -1. Each pop is .05 later
     * than the last, and pops stop once the offset reaches .25, so only about five play however
     * many columns are filled. Every row must be at least as long as overlappingIndices[0].
     */
    public void animateBlocks(int[][] overlappingIndices) {
        float startTime = 0;

        // Loop through board two-dimensionally
        for (int x = 0; x < overlappingIndices[0].length; x++) {
            for (int y = 0; y < overlappingIndices.length; y++) {

                // If block exists, play sound
                if (overlappingIndices[y][x] != -1 && startTime < .25f) {
                    playPopSound(startTime);
                    startTime += .05f;
                    break;
                }
            }
        }
    }

    /**
     * Both branches end by spinning leftBlock to 3600 degrees (ten turns), or to -3600 when
     * comboActive is true. targetAngle is set to that end value before the spin is queued.
     */
    public void playIntroAnimation() {

        if (!active) {

            aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.c(bottomBlock, 0).d(-50).a(blockSize))
                    .a(aurelienribon.tweenengine.Tween.c(bottomBlock, 1).d(1))
                    .p()
                    .a(aurelienribon.tweenengine.Tween.a(bottomBlock, 1, config.fadeDuration)
                            .d(0).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
                    .a(aurelienribon.tweenengine.Tween.a(bottomBlock, 0, config.fadeDuration)
                            .d(300).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
                    .q();

            chain.a(tweenManager);

            // The cast applies to soundVolume before the division, so a setting of 75 gives 0.75
            // rather than the integer 0.
            soundPlayer.playSoundDelayed("audio/intro1.ogg",
                    (float) saveHelper.getSettings().soundVolume / 100, blockSize);
            soundPlayer.playSoundDelayed("audio/outro1.ogg",
                    (float) saveHelper.getSettings().soundVolume / 100, 0);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0,
                    saveHelper.getSettings().vibration);

            // The tweenManager call on leftBlock, the rotation read and the new chain all run
            // under lock, so other code synchronized on lock cannot interleave with these steps.
            synchronized (lock) {
                tweenManager.b(leftBlock, 0);

                // The spin is built from the rotation just read. It lasts (blockSize - 1) + 1.5 *
                // fadeDuration, which is 3 + 1.5 * fadeDuration with blockSize 4.
                float angle = leftBlock.getRotation();

                float end = (comboActive == true) ? -3600 : 3600;

                if (end == 360) {
                    end = 0;
                }

                targetAngle = end;

                // Spawn animation: left tile
                aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(leftBlock, 0).d(angle))

                        .a(aurelienribon.tweenengine.Tween.a(leftBlock, 0, (blockSize - 1)
                                + config.fadeDuration * 1.5f).d(end).a(aurelienribon.tweenengine.TweenEquations.u).a(0))

                        .a(aurelienribon.tweenengine.Tween.c(leftBlock, 0).d(end))

                        .a(tweenManager);
            }

        }

        else {
            // Calculate start scale
            float endScale2 = (float) Math.pow(baseHeight / baseWidth, 13);

            // Center tile
            tweenManager.b(centerCircle);

            aurelienribon.tweenengine.Timeline chain = aurelienribon.tweenengine.Timeline.o()
                    .a(aurelienribon.tweenengine.Tween.a(centerCircle, 1, config.fadeDuration)
                            .d(endScale2).a(0f).a(aurelienribon.tweenengine.TweenEquations.w));

            chain.a(tweenManager);

            soundPlayer.playSoundDelayed("audio/outro1.ogg",
                    (float) saveHelper.getSettings().soundVolume / 100, 0);
            soundPlayer.vibrate(AudioManager.VibrationPattern.OUTRO, 0,
                    saveHelper.getSettings().vibration);
            soundPlayer.playSoundDelayed("audio/zenreturn.ogg",
                    (float) saveHelper.getSettings().soundVolume / 100, .4f);

            // Left tile
            synchronized (lock) {
                tweenManager.b(leftBlock, 0);

                float angle = leftBlock.getRotation();

                float end = (comboActive == true) ? -3600 : 3600;

                if (end == 360) {
                    end = 0;
                }

                targetAngle = end;

                aurelienribon.tweenengine.Timeline.o().a(aurelienribon.tweenengine.Tween.c(leftBlock, 0).d(angle))

                        .a(aurelienribon.tweenengine.Tween.a(leftBlock, 0, (blockSize - 1)
                                + config.fadeDuration * 1.5f).d(end).a(aurelienribon.tweenengine.TweenEquations.u).a(0))

                        .a(aurelienribon.tweenengine.Tween.c(leftBlock, 0).d(end))

                        .a(tweenManager);
            }

        }
    }

    public void fadeOutCenter() {

        blockChecker.startPanelFade();

        aurelienribon.tweenengine.Timeline.o()
                .a(aurelienribon.tweenengine.Tween.c(zoomScale, 3).d(1).a(0f))
                .a(aurelienribon.tweenengine.Tween.a(zoomScale, 3, config.fadeDuration)
                        .d(.0001f).a(0f).a(aurelienribon.tweenengine.TweenEquations.w))
                .a(overlayStage);
    }


    /**
     * Once circleTest has shrunk to 0.8125^2 ≈ 0.66 and the current quadrant's depth 0 is filled,
     * the game ends. Otherwise cubicPowers is scanned from the last entry down, and at each
     * threshold circleTest has reached one slot may be filled. That is the last slot if it is
     * empty; a middle slot x if x and x - 1 are empty and x + 1 is filled; or slot 0 if it is
     * empty and slot 1 is filled. At most one slot is filled per call.
     */
    public void checkIslands() {
        if (!animating) {
            double newcheck3 = Math.pow((baseHeight / baseWidth), 2);

            if (circleTest.getSize() <= newcheck3
                    && segments[comboCount][0].isSelected()) {


                gameOver();
            }

            for (int x = cubicPowers.length - 1; x > -1; x--) {

                if (circleTest.getSize() <= cubicPowers[x]) {

                    if (x == cubicPowers.length - 1
                            && segments[comboCount][x].isSelected() == false) {

                        animating = true;

                        segments[comboCount][x].setSelected(true);
                        segments[comboCount][x].setZIndex(circleTest.getZIndex());

                        // segArray marks every slot -1 except the one just filled, which holds its
                        // z-index. Its 4 x 10 size requires comboCount to be 0..3 and depth to be
                        // below 10.
                        int[][] segArray = new int[4][10];

                        // Each color, each depth x quadrant that's not touched yet, is equal to  -1

                        for (int i = 0; i < 4; i++) {
                            for (int j = 9; j > -1; j--) {
                                segArray[i][j] = -1;
                            }
                        }

                        segArray[comboCount][x] = (int) segments[comboCount][x].getZIndex();

                        for (int i = 0; i < segments[0].length; i++) {
                            Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                    + " " + segArray[1][i] + " " + segArray[2][i]
                                    + " " + segArray[3][i]);
                        }

                        blockChecker.updateParticleData(segArray, leftBlock.getRotation(), blockScale);

                        playBlockSound((int) circleTest.getZIndex(), 0);
                        return;
                    } else if (x > 0 && x < cubicPowers.length - 1) {
                        // Outer cell is occupied, but current and inner cells are free.

                        if (segments[comboCount][x].isSelected() == false
                                && segments[comboCount][x - 1].isSelected() == false
                                && segments[comboCount][x + 1].isSelected() == true) {

                            animating = true;

                            segments[comboCount][x].setSelected(true);
                            segments[comboCount][x].setZIndex((int) circleTest.getZIndex());
                            Gdx.app.log("checkradii3:", "lefttweenfinished = true");


                            int[][] segArray = new int[4][10];

                            for (int i = 0; i < 4; i++) {
                                for (int j = 9; j > -1; j--) {
                                    segArray[i][j] = -1;
                                }
                            }

                            segArray[comboCount][x] = (int) segments[comboCount][x].getZIndex();

                            for (int i = 0; i < segments[0].length; i++) {
                                Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                        + " " + segArray[1][i] + " " + segArray[2][i]
                                        + " " + segArray[3][i]);
                            }

                            blockChecker.updateParticleData(segArray, leftBlock.getRotation(), blockScale);

                            playBlockSound((int) circleTest.getZIndex(), 0);
                            return;
                        }

                    } else if (x == 0
                            && circleTest.getSize() <= cubicPowers[0]
                            && segments[comboCount][0].isSelected() == false
                            && segments[comboCount][1].isSelected() == true) {

                        animating = true;

                        segments[comboCount][0].setSelected(true);
                        segments[comboCount][0].setZIndex((int) circleTest.getZIndex());

                        int[][] segArray = new int[4][10];

                        for (int i = 0; i < 4; i++) {
                            for (int j = 9; j > -1; j--) {
                                segArray[i][j] = -1;
                            }
                        }
                        segArray[comboCount][0] = (int) segments[comboCount][0].getZIndex();

                        for (int i = 0; i < segments[0].length; i++) {
                            Gdx.app.log("checkIslands2 colorarray", "" + segArray[0][i]
                                    + " " + segArray[1][i] + " " + segArray[2][i]
                                    + " " + segArray[3][i]);
                        }

                        blockChecker.updateParticleData(segArray, leftBlock.getRotation(), blockScale);

                        playBlockSound((int) circleTest.getZIndex(), 0);
                        return;
                    }
                }
            }
        }
    }

    public void updateQuadrant() {
        // For example, targetAngle 45 gives 135, which is quadrant 2. Values outside (-180, 180]
        // leave comboCount unchanged.
        float updateRotation = 180 - targetAngle;

        if (updateRotation <= 180 && updateRotation > 90) {
            comboCount = 2;
        } else if (updateRotation <= 90 && updateRotation > 0) {
            comboCount = 3;
        } else if (updateRotation <= 0 && updateRotation > -90) {
            comboCount = 0;
        } else if (updateRotation <= -90 && updateRotation > -180) {
            comboCount = 1;
        }
    }

    /**
     * Same bands as updateQuadrant, but each quadrant is offset by two, so 135 gives 0 here
     * instead of 2.
     */
    public void updateQuadrantReversed() {

        float updateRotation = 180 - targetAngle;

        if (updateRotation <= 180 && updateRotation > 90)
            comboCount = 0;
        else if (updateRotation <= 90 && updateRotation > 0)
            comboCount = 1;
        else if (updateRotation <= 0 && updateRotation > -90)
            comboCount = 2;
        else if (updateRotation <= -90 && updateRotation > -180)
            comboCount = 3;
    }

    /**
     * Runs once each time isGameWon is set, and only while not animating; the flag is cleared
     * first.
     */
    public void checkOverlapBlock() {
        if (!animating && isGameWon) {
            Gdx.app.log("checkOverlapBlock1", "" + " " + isGameWon);

            isGameWon = false;

            int newxIndex;

            // newxIndex is the neighbouring quadrant, wrapping 3 to 0 and 0 to 3.
            if (!clockwise) {
                if (comboCount == 3) {
                    newxIndex = 0;
                } else {
                    newxIndex = comboCount + 1;
                }
                // Counter-clockwise
            } else if (comboCount == 0) {
                newxIndex = 3;
            } else {
                newxIndex = comboCount - 1;

            }

            double newcheck2 = Math.pow(baseHeight / baseWidth, 2);

            // This applies when circleTest is inside 0.66 and the neighbour's innermost slot is
            // filled. The game ends if the own innermost slot is filled too. Otherwise the block
            // drops into the outermost y whose slot and the one below are both empty. y stops at
            // 1, so slot 0 is never chosen here.
            if (circleTest.getSize() < newcheck2
                    && segments[newxIndex][0].isSelected()) {


                if (segments[comboCount][0].isSelected()) {
                    Gdx.app.log("checkOverlapBlock4",
                            "segArray2d[leftglobalarrayindex][0].getDisplay() == true");

                    gameOver();
                    return;

                } else {


                    for (int y = (segments[0].length - 1); y > 0; y--) {



                        if (segments[comboCount][y].isSelected() == false && segments[comboCount][y-1].isSelected() == false) {
                            Gdx.app.log("checkOverlapBlock4",
                                    "segArray2d[leftglobalarrayindex][y].getDisplay() == true && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");

                            segments[comboCount][y].setSelected(true);
                            segments[comboCount][y].setZIndex((int) circleTest.getZIndex());

                            tweenManager.b(circleTest);

                            animating = true;

                            // Mark parent and segment as animating
                            segments[comboCount][y].getParent().setAnimating(true);
                            segments[comboCount][y].setAnimating(true);

                            double startScale = circleTest.getSize();

                            // The target scale for depth y is 0.8125^(y+3): y = 9 gives ≈ 0.083,
                            // and y = 1 gives ≈ 0.44.
                            double nextScale = Math.pow(baseHeight / baseWidth, y + 3);

                            segments[comboCount][y].getParent().setDelay((float) nextScale);

                            // Duration grows with the distance still to shrink. It is clamped at 0
                            // when circleTest is already inside nextScale.
                            float r = (float) ((startScale - nextScale) / (endScale - maxAngle) * 0.5);
                            if (r <= 0) {
                                r = 0;
                            }

                            aurelienribon.tweenengine.Timeline.o()
                                    .a(aurelienribon.tweenengine.Tween.c(segments[comboCount][y].getParent(), 1).d((float) startScale))
                                    .a(aurelienribon.tweenengine.Tween.a(segments[comboCount][y].getParent(), 1, r)
                                            .a(0f).d((float) nextScale).a(aurelienribon.tweenengine.TweenEquations.a_5))
                                    .a(segments[comboCount][y].getParent().scaleCallback)
                                    .a(tweenManager);

                            int[][] segArray = new int[4][10];

                            for (int i = 0; i < 4; i++) {
                                for (int j = 9; j > -1; j--) {
                                    segArray[i][j] = -1;
                                }
                            }
                            segArray[comboCount][y] = (int) segments[comboCount][y].getZIndex();

                            for (int i = 0; i < segments[0].length; i++) {
                                Gdx.app.log("checkIslands2 colorarray",
                                        "" + segArray[0][y] + " "
                                                + segArray[1][y] + " "
                                                + segArray[2][y] + " "
                                                + segArray[3][y]);
                            }

                            // The particle update receives r, the same value as the scale tween's
                            // duration.
                            BlockState state = new BlockState();
                            state.cells = segArray;
                            state.angle = leftBlock.getRotation();
                            state.blockScale = blockScale;

                            aurelienribon.tweenengine.Tween.b(moveCallback).a(state)
                                    .a(r + 0f)
                                    .a(tweenManager);
                            playBlockSound((int) circleTest.getZIndex(), 0);

                            return;
                        }
                    }
                }
            }

            // Starts at length - 2 so that x + 1 stays inside the row. A block is placed when
            // circleTest is inside cubicPowers[x] and the neighbour's slot x + 1 is filled, using
            // the same drop rule and timing as above.
            for (int x = cubicPowers.length - 2; x > -1; x--) {
                if (circleTest.getSize() < cubicPowers[x]) {
                    Gdx.app
                            .log("checkOverlapBlock2",
                                    "circleSegTest2.getScale() <= radiusCheckArrayNEW[x]");

                    Gdx.app.log("checkOverlapBlock2", "leftglobalarrayindex="
                            + comboCount + ", newxIndex=" + newxIndex);

                    if (segments[newxIndex][x + 1].isSelected() == true) {
                        Gdx.app.log("checkOverlapBlock3",
                                "segArray2d[newxIndex][x].getDisplay() == true");

                        for (int y = (segments[0].length - 1); y > 0; y--) {

                            if (segments[comboCount][y].isSelected() == false && segments[comboCount][y-1].isSelected() == false) {
                                Gdx.app.log("checkOverlapBlock4",
                                        "segArray2d[leftglobalarrayindex][y].getDisplay() == true && segArray2d[leftglobalarrayindex][y + 1].getDisplay() == false");

                                segments[comboCount][y].setSelected(true);
                                segments[comboCount][y].setZIndex((int) circleTest.getZIndex());

                                tweenManager.b(circleTest);

                                animating = true;

                                // Mark parent and segment as animating
                                segments[comboCount][y].getParent().setAnimating(true);
                                segments[comboCount][y].setAnimating(true);

                                double startScale = circleTest.getSize();

                                double nextScale = Math.pow(baseHeight / baseWidth, y + 3);

                                segments[comboCount][y].getParent().setDelay((float) nextScale);

                                float r = (float) ((startScale - nextScale) / (endScale - maxAngle) * 0.5);
                                if (r <= 0) {
                                    r = 0;
                                }

                                aurelienribon.tweenengine.Timeline.o()
                                        .a(aurelienribon.tweenengine.Tween.c(segments[comboCount][y].getParent(), 1).d((float) startScale))
                                        .a(aurelienribon.tweenengine.Tween.a(segments[comboCount][y].getParent(), 1, r)
                                                .a(0f).d((float) nextScale).a(aurelienribon.tweenengine.TweenEquations.a_5))
                                        .a(segments[comboCount][y].getParent().scaleCallback)
                                        .a(tweenManager);

                                int[][] segArray = new int[4][10];

                                for (int i = 0; i < 4; i++) {
                                    for (int j = 9; j > -1; j--) {
                                        segArray[i][j] = -1;
                                    }
                                }
                                segArray[comboCount][y] = (int) segments[comboCount][y].getZIndex();

                                for (int i = 0; i < segments[0].length; i++) {
                                    Gdx.app.log("checkIslands2 colorarray",
                                            "" + segArray[0][y] + " "
                                                    + segArray[1][y] + " "
                                                    + segArray[2][y] + " "
                                                    + segArray[3][y]);
                                }

                                BlockState state = new BlockState();
                                state.cells = segArray;
                                state.angle = leftBlock.getRotation();
                                state.blockScale = blockScale;

                                aurelienribon.tweenengine.Tween.b(moveCallback)
                                        .a(state)
                                        .a(r + 0f)
                                        .a(tweenManager);
                                playBlockSound((int) circleTest.getZIndex(), 0);

                                return;
                            }
                        }
                    }
                }
            }
        }
    }
}
