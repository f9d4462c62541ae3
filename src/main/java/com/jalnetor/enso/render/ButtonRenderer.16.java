package com.jalnetor.enso.render;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.IntArray;
import com.jalnetor.enso.AudioManager;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.SaveHelper;
import com.jalnetor.enso.ThemeColors;
import com.jalnetor.enso.Tile;
import com.jalnetor.enso.UsernameInputListener;
import util.tween.ActionBuilder;
import util.tween.Ease;
import util.tween.Transition;
import util.tween.Tween;

/**
 * Results screen state. loadLevel() copies a finished game's values from board, hud or gameScreen,
 * picked by mode, and reset() rebuilds the display from those values and the saved settings.
 */
public class ButtonRenderer extends Object implements com.badlogic.gdx.Screen {
    private SaveHelper saveHelper;
    private ThemeColors theme;
    private AudioManager soundPlayer;
    EnsoGame game;
    public com.badlogic.gdx.assets.AssetManager assets;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private float alphaA;
    private float alphaB;
    private float alphaC;
    Matrix4 transform;
    Matrix4 baseTransform;
    Matrix4 combined;
    private EnsoGame.GameMode mode;
    boolean active;
    boolean active2;
    Board board;
    GameScreen gameScreen;
    HudRenderer hud;
    Label centerB;
    Label achieveTitle;
    Tile cornerIndicator;
    Label bottomTile;
    Label achieveRow;
    float bestScore;
    private float baseX;
    private float baseY;
    int level;
    String label;
    IntArray colorIndices;
    IntArray dropIds;
    Label bounds;
    Label labelAnchor;
    Label highlight;
    Label modeIcon;
    Label bottomPanel;
    Label bannerImage;
    boolean hasPlayed;
    int extraCircleCount;
    int counter;
    Tab currentPanel;
    boolean[] achievedFlags;
    int rank;
    b_2<a_2> itemGroup;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    boolean[] firstFlags;
    boolean[] activeSlots;
    boolean flagOne;
    boolean bottomShown;
    boolean[] disabled;
    a_2 cardSlot1;
    a_2 cardSlot2;
    a_2 cardSlot3;
    a_2 cardSlot4;
    a_2 cardSlot5;
    a_2 cardSlot6;
    a_2 cardSlot7;
    a_2 cardSlot8;
    a_2 cardSlot9;
    a_2 cardSlot10;
    a_2 cardSlot11;
    a_2 cardSlot12;
    a_2 cardSlot13;
    a_2 cardSlot14;
    a_2 cardSlot15;
    a_2 cardSlot16;
    a_2 cardSlot17;
    a_2 cardSlot18;
    a_2 cardSlot19;
    a_2 optionToggle;
    boolean hasSave;
    boolean inputEnabled;
    boolean achieveReady;
    b_2<a_2> achieveGroup;
    b_2<a_2> contactUsList;
    boolean contactRequested;
    boolean buttonPressed;
    boolean finished;
    CircleBoardScreen.DialogState flowStep;
    a_2 continueButton;
    a_2 laterButton;
    a_2 levelIcon1;
    a_2 contactLink;
    b_2<a_2> optionButtons;
    a_2 backButton2;
    f actor;
    private Transition transition;
    float timer = .0f;
    boolean introDone;
    boolean musicMuted;
    boolean fadeDone;

    public enum Tab {
        SCORE,
        ACHIEVE,
        UNLOCK
    }
    @Override
    public void hide() {

    }


    public void setMarkerVisible(boolean show) {
        this.continueButton.a(show);
    }


    public SaveHelper getSaveHelper() {
        return saveHelper;
    }


    public Label getScoreCounter() {
        return this.bottomTile;
    }

    public void setToggleChecked(boolean checked) {
        this.optionToggle.d(checked);
    }

    // Collects the results of the finished game and records the score for the current mode.
    public void loadLevel() {
        // Each branch reads a different source. If mode matches none of the three, no game values
        // are copied, the fields keep the previous game's values, and only the posting and
        // visibility steps below run.
        if (mode == EnsoGame.GameMode.sun) {
            this.alphaA = board.getZoom();
            this.alphaB = board.getYOffset();
            this.alphaC = board.getXOffset();
            this.board.copyAchievementFlags(this.firstFlags);
            this.board.getUnlockedAchievements(this.activeSlots);
            int i = 0;
            // Each scan stops at the first true entry. bottomShown and flagOne are only ever set
            // to true, and neither this method nor reset() clears them, so once set they stay true
            // for later games.
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = board.getLeftTarget();
            this.achieveRow = board.getRightTarget();
            this.bestScore = board.getBaseY();
            this.baseX = board.getGlowAlpha();
            this.baseY = board.getFadeAlpha();
            this.cornerIndicator = board.getWheel();
            this.level = board.getMultiplier();
            this.centerB = board.getCurrentNote();
            this.active = board.isActive();
            this.achieveTitle = board.getTopNote();
            this.active2 = board.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(board.getSelectionA());
            // The cast truncates the score toward zero, so 1234.7 becomes "1234". The same int
            // value is recorded below.
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = board.getLineCount();
            // The rank returned here is kept for reset(), where only a rank of 1 leads to the rm
            // state checks.
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getSurvivalScores(), "survivalleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        } else if (mode == EnsoGame.GameMode.drop) {
            this.alphaA = hud.getZoom();
            this.alphaB = hud.getYOffset();
            this.alphaC = hud.getXOffset();
            this.hud.copySavedStates(this.firstFlags);
            this.hud.copyAchievements(activeSlots);
            int i = 0;
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = hud.getLeftTarget();
            this.achieveRow = hud.getRightTarget();
            this.bestScore = hud.getBaseY();
            this.baseX = hud.getGlowAlpha();
            this.baseY = hud.getFadeAlpha();
            this.cornerIndicator = hud.getWheel();
            this.level = hud.getMultiplier();
            this.centerB = hud.getCurrentNote();
            this.active = hud.isActive();
            // counter, bounds and dropIds are filled only in drop mode, so in the other modes they
            // keep whatever an earlier drop game left.
            this.counter = hud.getColumnCount();
            this.bounds = hud.getLastNote();
            this.achieveTitle = hud.getTopNote();
            this.active2 = hud.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(this.hud.getSelectionA());
            this.dropIds.clear();
            this.dropIds.addAll(this.hud.getSelectionB());
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = hud.getLineCount();
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getDropScores(), "dropleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        } else if (mode == EnsoGame.GameMode.round) {
            this.alphaA = gameScreen.getDropY();
            this.alphaB = gameScreen.getYOffset();
            this.alphaC = gameScreen.getSpinAngle();
            this.gameScreen.copyIslandFlags(this.firstFlags);
            this.gameScreen.applyFlags(activeSlots);
            int i = 0;
            while (i < this.firstFlags.length) {
                if (this.firstFlags[i]) {
                    this.bottomShown = true;
                    break;
                }
                ++i;
            }
            i = 0;
            while (i < this.activeSlots.length) {
                if (this.activeSlots[i]) {
                    this.flagOne = true;
                    break;
                }
                ++i;
            }
            this.bottomTile = gameScreen.getScoreBlock();
            this.achieveRow = gameScreen.getSpeedBlock();
            this.bestScore = gameScreen.getLeftOffset();
            this.baseX = gameScreen.getRightOffset();
            this.baseY = gameScreen.getCenterOffset();
            this.cornerIndicator = gameScreen.getActiveCell();
            this.level = gameScreen.getComboCount();
            this.centerB = gameScreen.getActiveBlock();
            this.active = gameScreen.hasValidActiveBlock();
            this.achieveTitle = gameScreen.getNextBlock();
            // hasPlayed and bannerImage are set only in round mode.
            this.hasPlayed = gameScreen.getPowerupActive();
            this.bannerImage = gameScreen.getPowerBlock();
            this.active2 = gameScreen.getFinished();
            this.colorIndices.clear();
            this.colorIndices.addAll(gameScreen.selectBlock());
            this.label = String.valueOf((int) bottomTile.getValue());
            this.extraCircleCount = gameScreen.getLevel();
            rank = saveHelper.recordScore((int) bottomTile.getValue(), false, callback, saveHelper.getRoundScores(), "roundleaderboard");
            Gdx.app.log("startcallback ranking: ",  "Ranking is: " + this.rank);
        }
        // These run after every branch, including when no mode matched.
        saveHelper.submitUnpostedLeaderboardScores();
        saveHelper.postUnpostedAchievements();
        // The snapshot is loaded on every platform except desktop.
        if (Gdx.app.getType()!= Application.ApplicationType.Desktop){
            game.loadSnapshot();
        }
        setVisible(true);

    }

    b_2<a_2> rankingGroup;
    UsernameInputListener callback = new UsernameInputListener(this);

    public void setPanelVisible(boolean visible) {
        this.cardSlot14.a(visible);
        this.cardSlot15.a(visible);
        this.cardSlot16.a(visible);
        this.cardSlot17.a(visible);
        this.cardSlot18.a(visible);
    }
    public void setTopVisible(boolean visible) {
        this.levelIcon1.a(visible);
        this.contactLink.a(visible);
        this.laterButton.a(visible);
    }

    public void setHudVisible(boolean visible) {
        this.cardSlot1.a(visible);
        this.cardSlot2.a(visible);
        this.cardSlot3.a(visible);
        this.cardSlot4.a(visible);
        this.cardSlot5.a(visible);
        this.cardSlot6.a(visible);
        this.cardSlot7.a(visible);
        this.cardSlot8.a(visible);
        this.cardSlot9.a(visible);
        this.cardSlot10.a(visible);
        this.cardSlot11.a(visible);
        this.cardSlot12.a(visible);
    }

    public void playSwipeSounds() {
        if (mode == EnsoGame.GameMode.sun) {
            // soundVolume is scaled to 0..1, so a setting of 80 plays at 0.8. The calls are not in
            // delay order: sweeppage1 at 1.0 is queued last but falls before the 1.4 swipes. The
            // two 1.4 swipes play together, one on top of the other.
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.f);

        } else if (mode == EnsoGame.GameMode.drop) {
            // Drop and round queue one more swipe, at 0.6, than sun does.
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .6f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.f);
        } else if (mode == EnsoGame.GameMode.round) {
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .2f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, .6f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/swipe1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.4f);
            this.soundPlayer.playSoundDelayed("audio/sweeppage1.ogg", (float) this.saveHelper.getSettings().soundVolume / 100.0f, 1.f);

        }
    }

    public void setExtraVisible(boolean visible) {
        this.cardSlot19.a(visible);
    }

    public void setHintVisible(boolean visible) {
        this.cardSlot13.a(visible);
    }
    public void reset() {
        // Kill all running tweens first. animateIntro() repeats forever, and this is the only
        // place its pulse is stopped, so each reset without it would stack another endless pulse
        // on highlight.
        this.transition.killAll();
        this.saveHelper.applyLastUsername(this.callback);
        this.contactRequested = false;
        this.achieveReady = false;
        this.buttonPressed = false;
        this.inputEnabled = false;
        this.timer = 0.f;
        this.introDone = false;
        this.musicMuted = false;
        this.fadeDone = false;
        this.optionButtons.a();
        this.contactUsList.a();
        this.achieveGroup.a();
        this.itemGroup.a();
        this.backButton2.d(true);
        // The screen always reopens on the score tab.
        this.currentPanel = Tab.SCORE;
        setHudVisible(false);
        setHintVisible(false);
        this.modeIcon.setAlpha(1.f);
        // Each mode starts modeIcon at its own angle: 0, 18 or 36. Any other mode keeps the
        // previous rotation.
        if (mode == EnsoGame.GameMode.sun) {
            this.modeIcon.setRotation(0.0f);
        }
        else if (mode == EnsoGame.GameMode.drop) {
            this.modeIcon.setRotation(18.0f);
        }
        else if (mode == EnsoGame.GameMode.round) {
            this.modeIcon.setRotation(36.0f);
        }
        this.modeIcon.setX(-320.f);
        this.modeIcon.setY(300.f);
        this.modeIcon.setProgress(0.f);

        setPanelVisible(false);
        setExtraVisible(false);
        this.bottomPanel.setAlpha(1.f);
        this.bottomPanel.setRotation(0.0f);
        this.bottomPanel.setX(-200.f);
        this.bottomPanel.setY(250.f);
        this.bottomPanel.setProgress(0.f);


        // hasSave is cleared on every reset and set again only when the rank from the last
        // loadLevel() is exactly 1.
        this.hasSave = false;
        // The survival check wins when both would pass. State 1 also stores the total play count
        // across the three modes (e.g. 10 + 5 + 3 = 18) and the app start count, while state 3
        // stores nothing extra.
        if (rank == 1) {
            if (this.saveHelper.checkRmStateForSurvival()) {
                this.hasSave = true;
                this.saveHelper.setRmTotalPlayCount(this.saveHelper.getSettings().survivePlayCount + this.saveHelper.getSettings().dropPlayCount + this.saveHelper.getSettings().roundPlayCount);
                this.saveHelper.setRmStateAppCount(this.saveHelper.getSettings().appStartCount);
                this.saveHelper.setRmState(1);
            } else if (this.saveHelper.checkRmStateForOverSecond()) {
                this.hasSave = true;
                this.saveHelper.setRmState(3);
            }
        }
        this.flowStep = CircleBoardScreen.DialogState.NONE;
        this.finished = false;
        this.rankingGroup.a();
        this.actor.F();
        this.actor.l(750.f);
        this.actor.K();
        // Both arrays are cleared before refilling. Only indices 0–29 of achievedFlags and 0–14 of
        // disabled are refilled below, so those arrays need at least 30 and 15 entries, and any
        // extra entries stay false.
        int i = 0;
        while (i < this.achievedFlags.length) {
            this.achievedFlags[i] = false;
            ++i;
        }
        i = 0;
        while (i < this.disabled.length) {
            this.disabled[i] = false;
            ++i;
        }
        // Layout of the flags: 0–8 survive, 9–17 reverse, 18–26 round, 27–29 all-mode.
        this.achievedFlags[0]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELOWSCORE);
        this.achievedFlags[1]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEMIDSCORE);
        this.achievedFlags[2]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEHIGHSCORE);
        this.achievedFlags[3]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETENSAMECOLORCOMBO);
        this.achievedFlags[4]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVETWENTYANYCOLORCOMBO);
        this.achievedFlags[5]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVESIXSEPERATECOMBO);
        this.achievedFlags[6]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVEFIVEMINS);
        this.achievedFlags[7]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVELIVETENMINS);
        this.achievedFlags[8]=saveHelper.getSetting(SaveHelper.SaveKey.SURVIVEPLAY50TIMES);

        this.achievedFlags[9]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELOWSCORE);
        this.achievedFlags[10]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEMIDSCORE);
        this.achievedFlags[11]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEHIGHSCORE);
        this.achievedFlags[12]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEONEMINCHAINCOMBO);
        this.achievedFlags[13]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSETHREEMINCHAINCOMBO);
        this.achievedFlags[14]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEFIVEMINCHAINCOMBO);
        this.achievedFlags[15]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVEFIVEMINS);
        this.achievedFlags[16]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSELIVETENMINS);
        this.achievedFlags[17]=saveHelper.getSetting(SaveHelper.SaveKey.REVERSEPLAY50TIMES);

        this.achievedFlags[18]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLOWSCORE);
        this.achievedFlags[19]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDMIDSCORE);
        this.achievedFlags[20]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDHIGHSCORE);
        this.achievedFlags[21]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDFIVESAMECOLORRINGSINGAME);
        this.achievedFlags[22]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESAMECOLORRINGSINGAME);
        this.achievedFlags[23]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDNINESCORINGRINGSINBANK);
        this.achievedFlags[24]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVEFIVEMINS);
        this.achievedFlags[25]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDLIVETENMINS);
        this.achievedFlags[26]=saveHelper.getSetting(SaveHelper.SaveKey.ROUNDPLAY50TIMES);

        this.achievedFlags[27]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENBEGINNER);
        this.achievedFlags[28]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENINTERMEDIATE);
        this.achievedFlags[29]=saveHelper.getSetting(SaveHelper.SaveKey.ALLMODEZENADVANCE);
        // disabled[i] takes the value of itemUnlocked i as it stands.
        this.disabled[0]=saveHelper.getSettings().itemUnlocked0;
        this.disabled[1]=saveHelper.getSettings().itemUnlocked1;
        this.disabled[2]=saveHelper.getSettings().itemUnlocked2;
        this.disabled[3]=saveHelper.getSettings().itemUnlocked3;
        this.disabled[4]=saveHelper.getSettings().itemUnlocked4;
        this.disabled[5]=saveHelper.getSettings().itemUnlocked5;

        this.disabled[6]=saveHelper.getSettings().itemUnlocked6;
        this.disabled[7]=saveHelper.getSettings().itemUnlocked7;
        this.disabled[8]=saveHelper.getSettings().itemUnlocked8;

        this.disabled[9]=saveHelper.getSettings().itemUnlocked9;
        this.disabled[10]=saveHelper.getSettings().itemUnlocked10;
        this.disabled[11]=saveHelper.getSettings().itemUnlocked11;
        this.disabled[12]=saveHelper.getSettings().itemUnlocked12;
        this.disabled[13]=saveHelper.getSettings().itemUnlocked13;
        this.disabled[14]=saveHelper.getSettings().itemUnlocked14;

        // Three calls spaced a third of a second apart, at 0, about 0.333 and about 0.667 seconds.
        Tween.call(background).delay(0f).start(transition);
        Tween.call(background).delay(1f / 3f).start(transition);
        Tween.call(background).delay(2f / 3f).start(transition);
        // Layout is reset before the pulse starts, and both run after every field above has been
        // refilled.
        resetLayout();
        animateIntro();
    }

    // Endless pulse of the highlight colour between the theme's accent and main colours.
    public void animateIntro() {
        // repeat(-1) loops with no end. Each cycle snaps highlight back to the accent colour and
        // then eases to the main colour over 0.5 s.
        ActionBuilder.createSequence().push(Tween.set(this.highlight, 9).target(theme.accentColor.I, theme.accentColor.J, theme.accentColor.K, theme.accentColor.L))
                .push(Tween.to(this.highlight, 9, 0.5f).target(theme.mainColor.I, theme.mainColor.J, theme.mainColor.K, theme.mainColor.L).delay(0.f).ease(Ease.SMOOTH))
        .repeat(-1, 0f).start(this.transition);
    }

    public EnsoGame.GameMode getMode() {
        return this.mode;
    }

    public void drawSpeedMask(){
        // Depth test and blending are switched on here and off at the end whether or not anything
        // is drawn. If either asset is not loaded, only these state changes happen.
        Gdx.gl20.glEnable(2929); // depth test
        Gdx.gl20.glBlendFunc(770, 771); // source alpha, one minus source alpha
        Gdx.gl20.glEnable(3042); // blending
        transform.set(baseTransform);

        combined.set(baseTransform);
        // Edge of the speed circle, scaled by the indicator size and projected to screen space
        float circleX = this.cornerIndicator.getSize() / 100.0f * 228.f + (this.achieveTitle.getX() - 9.f);
        com.badlogic.gdx.graphics.Color circleColor = this.achieveTitle.getColor();
        com.badlogic.gdx.math.Vector3 circlePos = new com.badlogic.gdx.math.Vector3();
        circlePos = this.camera.b(new com.badlogic.gdx.math.Vector3(circleX, 1.f, 1.f));
        // Drawing happens only once both the shader and the texture are loaded.
        if (this.assets.isLoaded("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class)&&assets.isLoaded("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class)) {
            this.batch.a(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class));
            this.batch.a();
            transform.idt().scale(1.f, 1.f, 1.0f);

            transform.trn(this.achieveTitle.getX(), this.achieveTitle.getY(), 0.0f);
            combined =camera.f.cpy();
            combined.mul(transform);
            // The same uniforms are set again for the border below, so its colour always matches
            // the main body.
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", combined);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", circleColor.I, circleColor.J, circleColor.K, circleColor.L);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_texture", 0);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_circleposrad", circlePos);

            this.assets.get("data/mytexture.png", com.badlogic.gdx.graphics.Texture.class).e();
            // A mesh that is not loaded is skipped without notice, while the uniforms for it are
            // still set.
            if (this.assets.isLoaded("speedmainbody")) {
                this.assets.get("speedmainbody", com.badlogic.gdx.graphics.Mesh.class).a(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            }

            transform.idt().scale(1.f, 1.f, 1.0f);
            transform.rotate(0.f,0.f,1.f,-90.f);
            // The border sits 189 units to the right of achieveTitle's x, at the same y.
            transform.trn(this.achieveTitle.getX()+189.f, this.achieveTitle.getY(), 0.0f);
            combined = camera.f.cpy();
            combined.mul(transform);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_projTrans", combined);
            this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class).a("u_color", circleColor.I, circleColor.J, circleColor.K, circleColor.L);
            if (this.assets.isLoaded("buttoncircleborder")) {
                this.assets.get("buttoncircleborder", com.badlogic.gdx.graphics.Mesh.class).a(this.assets.get("shader/speedmask", com.badlogic.gdx.graphics.glutils.ShaderProgram.class), 4);
            }
            this.batch.e();
            this.batch.b();

            this.batch.a((com.badlogic.gdx.graphics.glutils.ShaderProgram) null);

        }
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

}
