package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import java.util.Iterator;
import util.tween.ActionBuilder;
import util.tween.ActionListener;
import util.tween.BaseTween;
import util.tween.Ease;
import util.tween.Transition;
import util.tween.Tween;

/**
 * Game screen for the board. render() picks the update path from the active flag. The draw methods
 * enable depth test and alpha blending on entry and disable both on exit, so callers get GL back
 * with those two off.
 */
public class Board implements Screen {

    private float blockSpeed, maxSpeed, fastestBlockSpeed, maxAngle, endScale, elapsedOffset, elapsedSeconds, elapsedMinutes, elapsedHours;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private AudioManager soundPlayer;
    private SaveHelper saveHelper;
    private Transition tweenManager;
    private Tile leftBlock, circleTest;
    private GlyphLayout font;
    private ButtonRenderer boardRenderer;
    private IntArray blockIndices;
    private Label zoomScale;

    boolean active, isGameWon, checkedIslands, bonusActive, flingEnabled, clockwise, getFirstBlock, inputLocked;
    int getCurrentScore, powerupType, multiplier, getComboCount, anyColorComboCount, pendingAnimations;
    float getSecondBlock, blockSize = 4f;
    boolean dragging = false, animating;
    Tile cursor, segments[][], blockBuffer[][];
    Label bonusSprite, isBonusActive, scoreLabel, topLabel, bottomLeftLabel, bottomRightLabel, bottomBlock;
    /**
     * Runs when a setScore tween sequence fires its callback. It takes resumeLock because it runs
     * from the tween manager, so code reading animating should hold the same lock.
     */
    ActionListener clearAnimatingCallback = new ActionListener() {
        @Override
        public void onEvent(int type, BaseTween<?> source) {
            synchronized (Board.this.resumeLock) {
                Board.this.animating = false;
            }
        }
    };
    private Array<Label> labels;
    /**
     * Labels are placed relative to the centre of this size, (640, 360), not the live window size.
     */
    private Vector3 screenSize = new Vector3(1280, 720, 0);
    Matrix4 modelMatrix, combinedMatrix, projectionMatrix;
    com.badlogic.gdx.scenes.scene2d.ui.Button leftButtonClick, rightButtonClick;
    /**
     * Only their ratio is used, in setScore: (520 / 640)^13, which is about 0.067.
     */
    double baseWidth = 640, baseHeight = 520;
    private EnsoGame blockChecker;
    private ThemeColors config;
    private AssetManager assets;

    public void drawLabels() {
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // First pass draws only visible, unfinished labels. Finished ones are removed in a second
        // pass, so the draw loop never removes through its own iterator.
        Iterator<Label> it = labels.iterator();
        Matrix4 tempPM = batch.f().a();

        while (it.hasNext()) {
            if (it != null) {
                Label temp = it.next();
                if (temp.isVisible() && !temp.isFinished()) {

                    modelMatrix.set(projectionMatrix);
                    combinedMatrix.set(projectionMatrix);

                    // Nothing is drawn for a label while the check on this font path fails, but
                    // the label is still kept or removed as usual.
                    if (assets.isLoaded("font/regular_con32_s32-3.fnt")) {

                        font.setText(assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class), temp.getText());

                        modelMatrix.set(projectionMatrix);

                        // The text is laid out first so its width and height can be used here. For
                        // a label at (0, 0) with scale 1 and text 100 wide, the x argument is 640
                        // + (0 - 100 * 0.5) = 590. The half-width uses only the label's scale,
                        // while the other factor also includes zoomScale.
                        modelMatrix.idt().scale(1f * temp.getScale() * zoomScale.getScale(), 1f * temp.getScale() * zoomScale.getScale(), 1).trn(screenSize.x / 2 + (temp.getX() - font.width * (temp.getScale() / 2)), screenSize.y / 2 + (temp.getY() + font.height * (temp.getScale() / 2)), 0);
                        batch.a(assets.get("shader/distancefont", ShaderProgram.class));
                        batch.b(modelMatrix);
                        batch.a();
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).setColor(temp.getRed(), temp.getGreen(), temp.getBlue(), temp.getAlpha());
                        assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).draw(batch, temp.getText(), 0, 0);
                        batch.b();
                        batch.a((ShaderProgram) null);
                    }
                }
            }
        }

        batch.b(tempPM);
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);

        // Every finished label is removed here, including invisible ones that were never drawn.
        it = labels.iterator();
        while (it.hasNext()) {
            if (it != null) {
                if (it.next().isFinished()) {
                    it.remove();
                }
            }
        }
    }

    public void drawScoreBorders() {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        // These locals shadow the fields of the same name, so drawing borders leaves the matrices
        // used by drawLabels unchanged.
        Matrix4 modelMatrix = new Matrix4();
        Matrix4 combinedMatrix = new Matrix4();

        modelMatrix.idt().scale(1f, 1f, 1f).trn(scoreLabel.getX(), scoreLabel.getY(), 0f);
        Matrix4 temp = camera.f.cpy();

        temp.mul(modelMatrix);

        // If the shader or the texture check fails, no border piece is drawn for this frame. Each
        // mesh is also checked on its own, so a missing mesh only skips that piece.
        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", ShaderProgram.class));

            batch.a();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
            if (assets.isLoaded("scoremainborder"))
                assets.get("scoremainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // Each piece rebuilds its model matrix from scratch and uploads a new u_projTrans,
            // because every mesh is rendered directly with the shader. Reusing the previous upload
            // would draw at the last piece's position. This end sits 189 to the left of the score
            // label.
            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(scoreLabel.getX()-189, scoreLabel.getY(), 0f);
   
			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, -90).trn(scoreLabel.getX()+154, scoreLabel.getY(), 0f);

            temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            // Two speedcircleborder pieces share x + 154, one turned -90 and one +90 degrees. The
            // two corner pieces below sit 5 on either side of that point.
            modelMatrix.idt().scale(1f, 1f, 1f).rotate(0, 0, 1, 90f).trn(scoreLabel.getX()+154, scoreLabel.getY(), 0f);

            temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);


            modelMatrix.idt().scale(2, 9, 1).trn(scoreLabel.getX()+154-5, scoreLabel.getY(), 0f);

            temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            modelMatrix.idt().scale(2, 9, 1).trn(scoreLabel.getX()+154+5, scoreLabel.getY(), 0f);

            temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.leftColor.red, config.leftColor.green, config.leftColor.blue, config.leftColor.alpha);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.e();
            batch.b();
            batch.a((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    /**
     * Mirrors drawScoreBorders around topLabel: the far end is at +189 and the paired pieces are
     * at -154. It uses rightColor instead of leftColor.
     */
    public void drawSpeedBorders() {

        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        Matrix4 modelMatrix = new Matrix4();
        Matrix4 combinedMatrix = new Matrix4();

        modelMatrix.idt().scale(1, 1, 1).trn(topLabel.getX(), topLabel.getY(), 0);
        Matrix4 temp = camera.f.cpy();

        temp.mul(modelMatrix);

        if (assets.isLoaded("shader/circleseg", ShaderProgram.class) && assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {

            batch.a(assets.get("shader/circleseg", ShaderProgram.class));

            batch.a();

            assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);
            assets.get("shader/circleseg", ShaderProgram.class).setUniformi("u_texture", 0);
            assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
            if (assets.isLoaded("speedmainborder")) {
                assets.get("speedmainborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
            }
			
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(topLabel.getX()+189, topLabel.getY(), 0);

			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			
			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);
	
			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, 90).trn(topLabel.getX()-154, topLabel.getY(), 0);

			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			modelMatrix.idt().scale(1, 1, 1).rotate(0, 0, 1, -90).trn(topLabel.getX()-154, topLabel.getY(), 0);

			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
			if (assets.isLoaded("speedcircleborder"))
				assets.get("speedcircleborder", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			modelMatrix.idt().scale(2, 9, 1).trn(topLabel.getX()-154, topLabel.getY()+7, 0);
			
			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

			// Unlike the other pieces, this one is rotated 45 degrees before it is scaled.
			modelMatrix.idt().rotate(0, 0, 1, 45).scale(2.2f, 7, 1).trn(topLabel.getX()-154+5, topLabel.getY()-5, 0);

			temp = camera.f.cpy();
			temp.mul(modelMatrix);
			assets.get("shader/circleseg", ShaderProgram.class).setUniformMatrix("u_projTrans", temp);

			assets.get("shader/circleseg", ShaderProgram.class).a("u_color", config.rightColor.red, config.rightColor.green, config.rightColor.blue, config.rightColor.alpha);
			if (assets.isLoaded("cornermesh"))
				assets.get("cornermesh", Mesh.class).render(assets.get("shader/circleseg", ShaderProgram.class), GL20.GL_TRIANGLES);

            batch.e();
            batch.b();
            batch.a((ShaderProgram)null);
        }

        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);

        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    public Label getBonusSprite() {
        return bonusSprite;
    }

    public Label getTopLabel() {
        return topLabel;
    }

    public float getBlockSpeed() {
        return blockSpeed;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public float getFastestBlockSpeed() {
        return fastestBlockSpeed;
    }

    public int getPowerupType() {
        return powerupType;
    }

    public Label getBonusLabel() {
        return isBonusActive;
    }

    public Label getBottomLeftLabel() {
        return bottomLeftLabel;
    }

    public boolean isBonusLabelActive() {
        // True while any tween in tweenManager still targets the bonus label.
        return tweenManager.containsTarget(isBonusActive);
    }

    public Tile getCursor() {
        return cursor;
    }

    /**
     * Precondition: blockIndices holds at least three entries, or get() throws. Returns a new
     * array with the last three, oldest first.
     */
    public IntArray getSelectedBlockIndices() {
        IntArray temp = new IntArray();
        temp.clear();

        temp.add(blockIndices.get(blockIndices.size - 3));
        temp.add(blockIndices.get(blockIndices.size - 2));
        temp.add(blockIndices.get(blockIndices.size - 1));
        Gdx.app.log("selectBlock", "temparray=" + temp.toString());

        return temp;
    }

    public int getLevelCount() {
        return getCurrentScore;
    }

    public boolean hasBonus() {
        return bonusActive;
    }

    public int getPendingAnimations() {
        return pendingAnimations;
    }

    /**
     * Counts one more pending animation, then clears the first toggle, then loads, resets and
     * plays sounds on the renderer in that order.
     */
    public void advancePendingAnimations() {
        pendingAnimations++;
        setToggles(false, active);
        boardRenderer.loadLevel();
        boardRenderer.reset();
        boardRenderer.playSwipeSounds();

    }

    public boolean isActive() {
        return active;
    }

    public float getElapsedHours() {
        return elapsedHours;
    }

    public float getElapsedMinutes() {
        return elapsedMinutes;
    }

    public float getElapsedSeconds() {
        return elapsedSeconds;
    }

    /**
     * colorArray is fixed at 4 x 10, so segments must be no larger than 4 rows by 10 columns or
     * the copy throws.
     */
    public void checkIslandsOnGrid() {

        checkedIslands = true;
        // -1 marks a cell without a selected segment
        int[][] colorArray = new int[4][10];
        for (int i = 0; i < 4; i++) {
            for (int j = 9; j > -1; j--) {
                colorArray[i][j] = -1;
            }
        }

        for (int i = 0; i < segments.length; i++) {
            for (int j = 0; j < segments[0].length; j++) {
                if (segments[i][j].isSelected()) {
                    colorArray[i][j] = segments[i][j].getZIndex();
                }
            }
        }

        for (int k = 0; k < segments[0].length; k++) {
            Gdx.app.log("checkIslands2 colorarray", colorArray[0][k] + " " + colorArray[1][k] + " " + colorArray[2][k] + " " + colorArray[3][k]);
        }

        // The game-over call is scheduled after findIslands, with a delay of blockSize + 1.5 *
        // gap. With the default blockSize of 4, that is 4 plus one and a half gaps.
        blockChecker.findIslands(colorArray, leftBlock.getOpacity(), blockSize);

        ((Tween) Tween.call(gameOverCallback).delay(blockSize + 1.5f * ThemeColors.gap)).start(tweenManager);
        animateBlocks(colorArray);
        setToggles(false, active);
        playIntroAnimation();
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // When active is true, the paused update runs. The normal update runs only when active is
        // false.
        if (!active) {
            update(delta);

        } else {
            updatePaused(delta);
        }

    }

    public void setScore(float speed, boolean fingerlifted) {

        float tempSpeed = blockSpeed;           // store old value, not used here
        // Once blockSpeed is above maxSpeed, every later call does nothing, including the
        // circleTest animation.
        if (blockSpeed <= maxSpeed) { // check if block should be accelerated

            blockSpeed = speed;
            tweenManager.killTarget(isBonusActive);

            // Killing earlier tweens on the bonus label first keeps an older sequence from
            // overwriting the new speed.
            ActionBuilder.createSequence().push(Tween.set(isBonusActive, 4).target(blockSpeed)).start(tweenManager);

            if (!fingerlifted) {
                float endspeed;

                double threshold = Math.pow(baseHeight / baseWidth, 13);
                float rotate = circleTest.getSize();

                // When the size is at or below the threshold, no tween starts and animating is
                // left as it is. Above it, endspeed = blockSpeed * (rotate - threshold) /
                // (maxAngle - threshold). For example, rotate = maxAngle gives the full
                // blockSpeed, and a rotate halfway between threshold and maxAngle gives half of
                // it.
                if (rotate > threshold) {
                    endspeed = (float) (blockSpeed * (1 - ((maxAngle - rotate) / (maxAngle - threshold))));
                    tweenManager.killTarget(circleTest);
                    ((ActionBuilder) ((ActionBuilder) ActionBuilder.createSequence().push(Tween.set(circleTest, 1).target(rotate))
                            .push(Tween.to(circleTest, 1, endspeed).target((float) threshold).ease(Ease.smooth))
                            .push(Tween.set(circleTest, 1).target(endScale)).setCallbackTriggers(1)).setCallback(clearAnimatingCallback)).start(tweenManager);

                }
            }
        }
    }

    /**
     * Types other than 0, 1 and 2 play nothing. Volume is the settings percentage scaled to 0..1,
     * so 75 becomes 0.75.
     */
    public void playEffect(int type) {

        if (type == 0) {

            playPopSound(elapsedOffset);
            // Each type-0 pop starts one step later than the previous one, so a run of pops is
            // staggered.
            elapsedOffset += ThemeColors.step;
        } else if (type == 1) {
            soundPlayer.playSoundDelayed("audio/pop4.ogg", saveHelper.getSettings().volumePercent / 100f, 0.0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibrationOn);
        } else if (type == 2) {
            soundPlayer.playSoundDelayed("audio/pop5.ogg", saveHelper.getSettings().volumePercent / 100f,  0.0f);
            soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, 0, saveHelper.getSettings().vibrationOn);
        }
    }

    /**
     * zIndex 6 and 7 have their own sounds, and every other value uses blockland1. The vibration
     * uses the same offset, so it lines up with the sound.
     */
    public void playBlockSound(int zIndex, float offset) {

        switch (zIndex) {

            case 6:
                soundPlayer.playSoundDelayed("audio/blockland2.ogg", saveHelper.getSettings().volumePercent / 100f, offset);
                break;
            case 7:
                soundPlayer.playSoundDelayed("audio/blockland3.ogg", saveHelper.getSettings().volumePercent / 100f, offset);
                break;
            default:
                soundPlayer.playSoundDelayed("audio/blockland1.ogg", saveHelper.getSettings().volumePercent / 100f, offset);
        }

        soundPlayer.vibrate(AudioManager.VibrationPattern.HIGH, offset, saveHelper.getSettings().vibrationOn);
    }

    @Override
    public void resize(int width, int height) {

    }


    /**
     * Fills array with newColor across locked segments whose zIndex equals targetFillColor or is
     * 7, so 7 joins any colour's region. Rows wrap around as a ring (0 and 3 are neighbours), but
     * columns stop at the edges. A cell already holding newColor counts as visited, so newColor
     * must differ from the values already in array. row must be 0..3 on entry, since only col is
     * range-checked.
     */
    public void floodFill(int row, int col, int newColor, int targetFillColor, int[][] array) {

        if (row == 0) {  // If row is 0
            int[] r = {row + 1, row, 3, row};
            int[] c = {col, col + 1, col, col - 1};
            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getZIndex() == targetFillColor || segments[row][col].getZIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
            // If row = 3
        } else if (row == 3) {
            int[] r = {0, row, row - 1, row};
            int[] c = {col, col + 1, col, col - 1};
            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getZIndex() == targetFillColor || segments[row][col].getZIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
        } else {
            // Rows 1 and 2 have both row neighbours inside 0..3, so no wrap is needed.
            int[] r = {row + 1, row, row - 1, row};
            int[] c = {col, col + 1, col, col - 1};

            if (col < segments[0].length && col >= 0 && array[row][col] != newColor && segments[row][col].isLocked() && (segments[row][col].getZIndex() == targetFillColor || segments[row][col].getZIndex() == 7)) {
                array[row][col] = newColor;

                for (int ctr = 0; ctr < 4; ctr++) {
                    floodFill(r[ctr], c[ctr], newColor, targetFillColor, array);
                }
            }
        }

    }

}
