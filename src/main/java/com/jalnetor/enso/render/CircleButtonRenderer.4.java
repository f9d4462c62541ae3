package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.KeyInputHandler;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemePalette;

/**
 * Mode selection screen: draws the mode titles and animates the option panels.
 */
public class CircleButtonRenderer implements Screen {

    /**
     * Both title fonts take their size from this value. The regular font gets 1.2 (0.6 × 2) in
     * both axes and the bold font gets 0.6.
     */
    private static final float WM_COPY_STYLE_SCALE = 0.6f;

    /**
     * anchor starts here before each show animation and returns here on every hide, paired with
     * INTRO_STROKE. Show and hide must keep the same pair so a later show begins where a hide
     * ended.
     */
    private static final float INTRO_CIRCLE_START = 1300f;
    /**
     * anchor target at the end of each show animation, paired with INTRO_STROKE and
     * INTRO_FILL_ALPHA.
     */
    private static final float INTRO_CIRCLE_MAIN = 475f;
    private static final float INTRO_STROKE = 180f;
    private static final float INTRO_FILL_ALPHA = 0.2f;
    /**
     * Paired with centerTrack's two positions: 1533 while hidden and 1208 while shown, a 325
     * difference.
     */
    private static final float INTRO_STROKE_WIDTH = 75f;

    private static final String TEXT_SURVIVAL_TITLE = "main_survivaltitle";
    private static final String TEXT_REVERSE_TITLE = "main_reversetitle";
    private static final String TEXT_ANTI_TITLE = "main_antititle";
    private static final String TEXT_MODE_START = "mode_start";
    private static final String TEXT_MAIN_BACK = "main_back";
    private static final String TEXT_MODE_TITLE = "mode_title";

    /**
     * The mode title sits 65 below footerPanel's y, before the half-layout lift.
     */
    private static final float MODE_TITLE_FOOTER_OFFSET_Y = -65f;
    /**
     * Used only in the x position of the start text.
     */
    private static final float ANTI_TITLE_INSET = 15f;

    /**
     * Subtracted from the 580 and 315 column offsets in render, giving anchor + 538 and anchor +
     * 273.
     */
    private static final float MAIN_TITLE_GAP = 42f;
    /**
     * Added to the shared -129 title offset, so the back text lands at backTile x - 15.
     */
    private static final float BACK_BUTTON_PADDING = 114f;

    EnsoGame game;
    private String antiText;
    private String antiDetailText;
    /** Source of back-key presses that trigger the back button. */
    private KeyInputHandler inputHandler;
    boolean hasError;
    /**
     * The back key only clicks the back button while this is true.
     */
    boolean section2Unlocked;
    /**
     * Only matters while modeStartButton.x() is false. The start text then takes its colour from
     * fadeTrack's four channels instead of palette.textColor.
     */
    public boolean animated;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;
    private ThemePalette palette;
    private com.badlogic.gdx.graphics.OrthographicCamera camera;
    private com.badlogic.gdx.scenes.scene2d.Stage stage;
    private com.badlogic.gdx.assets.AssetManager assets;
    private GlyphLayout layout;
    private aurelienribon.tweenengine.TweenManager actionRunner;

    Label backPanel;
    Label leftButtonAnchor;
    Label antiTile;
    Label backTile;
    Label centerTrack;
    private Label fadeTrack;
    private Label footerPanel;
    Label anchor;
    private Label alphaTrack;

    com.badlogic.gdx.scenes.scene2d.ui.Button survivalButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button reverseButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerSelector;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button centerToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiLeftButton2;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiRightButton;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> buttonGroup;
    com.badlogic.gdx.scenes.scene2d.ui.Button reverseModeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button startButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button fifthToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiHeaderButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button topRightToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button debugButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button antiModeButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backToMenuButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backToMenuToggle;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton2;
    com.badlogic.gdx.scenes.scene2d.ui.Button backToggle2;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton3;
    com.badlogic.gdx.scenes.scene2d.ui.Button backToggle3;
    com.badlogic.gdx.scenes.scene2d.ui.Button optionsButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button footerButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button backButton;
    com.badlogic.gdx.scenes.scene2d.ui.Button modeStartButton;

    @Override
    public void resize(int w, int h) {
    }

    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    private void drawTitles() {
        // These three states stay on for the whole method and are switched off at the end. Any
        // early return added in between would leave them on for the next draws.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);
        batch.a(assets.get("shader/distancefont", ShaderProgram.class));
        batch.a(this.camera.f);
        batch.a();
        // If any of the three asset checks fails, no text is drawn this frame. The calls before
        // and after this block still run either way.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")
                && assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).h().a(WM_COPY_STYLE_SCALE * 2f, WM_COPY_STYLE_SCALE * 2f);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(WM_COPY_STYLE_SCALE, WM_COPY_STYLE_SCALE);
            // layout is filled with the same string that is drawn next. The y lift of layout.c_3 /
            // 2 therefore belongs to that string, so setText must stay before each draw.
            this.layout.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase());
            if (survivalButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.highlightColor);
                // All three mode titles use the same -129 x offset from their own tile.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase(), backPanel.getX() - 129f, backPanel.getY() + (this.layout.c_3/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_SURVIVAL_TITLE).toUpperCase(), backPanel.getX() - 129f, backPanel.getY() + (this.layout.c_3/2));
            }

            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase());
            if (reverseModeButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase(), leftButtonAnchor.getX() - 129f, leftButtonAnchor.getY() + (this.layout.c_3/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_REVERSE_TITLE).toUpperCase(), leftButtonAnchor.getX() - 129f, leftButtonAnchor.getY() + (this.layout.c_3/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase());
            if (antiModeButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase(), antiTile.getX() - 129f, antiTile.getY() + (this.layout.c_3/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_ANTI_TITLE).toUpperCase(), antiTile.getX() - 129f, antiTile.getY() + (this.layout.c_3/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START));
            if (modeStartButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.highlightColor);
                // This subtracts the full layout.b, whereas the mode title subtracts half of it. A
                // highlight here wins over the animated fade colour.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.b, centerTrack.getY() + (this.layout.c_3/2));
            } else if (animated) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(fadeTrack.getRed(), fadeTrack.getGreen(), fadeTrack.getBlue(), fadeTrack.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.b, centerTrack.getY() + (this.layout.c_3/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_START), centerTrack.getX() + ANTI_TITLE_INSET - this.layout.b, centerTrack.getY() + (this.layout.c_3/2));
            }
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK));
            if (backButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.highlightColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK), backTile.getX() - 129f + BACK_BUTTON_PADDING, backTile.getY() + (this.layout.c_3/2));
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.textColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MAIN_BACK), backTile.getX() - 129f + BACK_BUTTON_PADDING, backTile.getY() + (this.layout.c_3/2));
            }
            // The mode title is drawn at 1.4, so it must stay the last text in this block.
            // Anything drawn after it would also come out at 1.4.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).h().a(1.4f, 1.4f);
            this.layout.setText(this.assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_TITLE));
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).a(palette.titleColor);
            // For example, with footerPanel at (640, 200), the title is placed at x = 640 -
            // layout.b / 2 and y = 135 + layout.c_3 / 2.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).draw(this.batch, this.assets.get("i18n/MyBundle", I18NBundle.class).format(TEXT_MODE_TITLE), footerPanel.getX() - this.layout.b/2, (footerPanel.getY() + MODE_TITLE_FOOTER_OFFSET_Y) + (this.layout.c_3/2));
        }
        this.batch.b();
        this.batch.a((ShaderProgram) null);
        this.stage.a(Gdx.graphics.getDeltaTime());
        this.stage.a();
        // These pair with the enables at 116 to 118, so that the draw calls later in render start
        // with depth test and blending off.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void render(float delta) {
        if (actionRunner != null) {
            actionRunner.a(Gdx.graphics.getDeltaTime());
        }
        // A back-key press is turned into a click on the back button.
        if (this.inputHandler.consumeBackPressed()
                && this.section2Unlocked && this.survivalButton.h()
                && !actionRunner.a(anchor)) {
            // consumeBackPressed is checked first in the condition above. A press is therefore
            // used up even when the other checks fail and no click is sent. The event object is
            // reused: its type is switched from touchDown to touchUp, and both go to backButton in
            // that order.
            com.badlogic.gdx.scenes.scene2d.InputEvent event = new com.badlogic.gdx.scenes.scene2d.InputEvent();
            event.a(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchDown);
            event.b(0);
            this.backButton.a(event);
            event.a(com.badlogic.gdx.scenes.scene2d.InputEvent.Type.touchUp);
            event.b(0);
            this.backButton.a(event);
        }
        drawRings();
        drawTitles();
        if (reverseButton.h()) {
            drawCircleButtons();
            drawOptions();
        }
        // When optionsButton.h() is true and input is not locked, both this block and the next
        // run. drawSettingsRing and drawModeOverlay are then called twice in one frame.
        if (startButton.h() || optionsButton.h()) {
            if (this.game.isInputLocked()) {
                drawButtons();
                draw();
            } else {
                drawSettingsRing();
                drawModeOverlay();
            }
        }
        if (backToMenuButton.h() || optionsButton.h()) {
            if (this.game.isInputLocked()) {
                drawAntiButtons();
                drawAntiOptions();
            } else {
                drawSettingsRing();
                drawModeOverlay();
            }
        }
        // Buttons are repositioned from anchor's x every frame, so they follow anchor while it is
        // animated. Each option group uses three columns: anchor + 538, anchor + 8 and anchor +
        // 273, with two buttons per column. The footer button goes at anchor + 295 (405 - 30 -
        // 80).
        this.reverseButton.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.centerSelector.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.antiLeftButton.b(this.anchor.getX() + 110f - 102f);
        this.centerToggle.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.antiLeftButton2.b(this.anchor.getX() + 110f - 102f);
        this.antiRightButton.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.startButton.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.fifthToggle.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.antiHeaderButton.b(this.anchor.getX() + 110f - 102f);
        this.topRightToggle.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.antiButton.b(this.anchor.getX() + 110f - 102f);
        this.debugButton.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.backToMenuButton.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.backToMenuToggle.b(this.anchor.getX() + 580f - MAIN_TITLE_GAP);
        this.backButton2.b(this.anchor.getX() + 110f - 102f);
        this.backToggle2.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.backButton3.b(this.anchor.getX() + 110f - 102f);
        this.backToggle3.b(this.anchor.getX() + 315f - MAIN_TITLE_GAP);
        this.footerButton.b(this.anchor.getX() + 405f - 30f - 80f);
    }

    /** Slides the panel out and then runs onComplete. */
    public void hidePanel(aurelienribon.tweenengine.TweenCallback onComplete) {
        // This moves only anchor, not centerTrack, to the 1300/180 pair that every show sequence
        // starts from. onComplete runs after the tween.
        aurelienribon.tweenengine.Timeline.o().p().a(
                ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideOutDuration).a(INTRO_CIRCLE_START, INTRO_STROKE).a(0f)).a(aurelienribon.tweenengine.TweenEquations.k_2))
                .q().a(onComplete).a(actionRunner);
    }

    public void setStartButtonVisible(boolean visible) {
        this.modeStartButton.a(visible);
    }

    public void setError(boolean state, int type) {
        this.hasError = state;
        // hasError is stored even when this check fails. The two texts then keep whatever they
        // held before.
        if (!this.assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            return;
        }
        // Type 1 has no detail text. Any type outside 1 to 4 clears both texts to "".
        switch (type) {
            case 1:
                this.antiText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error1text1");
                this.antiDetailText = "";
                break;
            case 2:
                this.antiText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error2text1");
                this.antiDetailText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error2text2");
                break;
            case 3:
                this.antiText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error3text1");
                this.antiDetailText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error3text2");
                break;
            case 4:
                this.antiText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error4text1");
                this.antiDetailText = this.assets.get("i18n/MyBundle", I18NBundle.class).format("mode_error4text2");
                break;
            default:
                this.antiText = "";
                this.antiDetailText = "";
        }
    }

    /** Fades the text in, or fades it out and then runs onComplete. */
    public void fadeText(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // onComplete is not used when showing; only the fade-out path runs it. The fade goes
            // up to palette.textColor.L.
            aurelienribon.tweenengine.Timeline.o().p().a(
                    ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(alphaTrack, 3, ThemePalette.fadeDuration).d(palette.textColor.L).a(0f)).a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .q().a(actionRunner);
        } else {
            // The fade-out first applies palette.textColor.L to alphaTrack and then tweens it to
            // 0, so it always starts from full text alpha.
            actionRunner.b(alphaTrack, 3);
            aurelienribon.tweenengine.Timeline.o().p().a(
                    aurelienribon.tweenengine.Tween.c(alphaTrack, 3).d(palette.textColor.L))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(alphaTrack, 3, ThemePalette.fadeDuration).d(0f).a(1f)).a(aurelienribon.tweenengine.TweenEquations.a_5))
                    .q().a(onComplete).a(actionRunner);
        }
    }

    /** Hide/show the survival option buttons. */
    public void setSurvivalOptionsVisible(boolean visible) {
        this.reverseButton.a(visible);
        this.centerSelector.a(visible);
        this.antiLeftButton.a(visible);
        this.centerToggle.a(visible);
        this.antiLeftButton2.a(visible);
        this.antiRightButton.a(visible);
    }

    public void animateSurvivalPanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // The survival panel always slides centerTrack in, from 1533 to 1208, right after
            // anchor has reached 475.
            aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(INTRO_CIRCLE_START, INTRO_STROKE))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideInDuration).a(INTRO_CIRCLE_MAIN, INTRO_STROKE).a(INTRO_FILL_ALPHA)).a(aurelienribon.tweenengine.TweenEquations.l))
                    .a(aurelienribon.tweenengine.Tween.c(centerTrack, 2).a(1533f, INTRO_STROKE_WIDTH))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideInDuration).a(1208f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.y))
                    .q().a(onComplete).a(actionRunner);
        } else {
            aurelienribon.tweenengine.Timeline.o().p().a(
                    ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideOutDuration).a(INTRO_CIRCLE_START, INTRO_STROKE).a(0f)).a(aurelienribon.tweenengine.TweenEquations.k_2))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideOutDuration).a(1533f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.w))
                    .q().a(onComplete).a(actionRunner);
        }
    }

    /** Hide/show the reverse option buttons. */
    public void setReverseOptionsVisible(boolean visible) {
        this.startButton.a(visible);
        this.fifthToggle.a(visible);
        this.antiHeaderButton.a(visible);
        this.topRightToggle.a(visible);
        this.antiButton.a(visible);
        this.debugButton.a(visible);
    }

    public void animateReversePanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // Without the input lock, centerTrack is left where it is on show. The hide branch
            // still always sends centerTrack to 1533.
            if (this.game.isInputLocked()) {
                aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(INTRO_CIRCLE_START, INTRO_STROKE))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideInDuration).a(INTRO_CIRCLE_MAIN, INTRO_STROKE).a(INTRO_FILL_ALPHA)).a(aurelienribon.tweenengine.TweenEquations.l))
                        .a(aurelienribon.tweenengine.Tween.c(centerTrack, 2).a(1533f, INTRO_STROKE_WIDTH))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideInDuration).a(1208f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.y))
                        .q().a(onComplete).a(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(INTRO_CIRCLE_START, INTRO_STROKE))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideInDuration).a(INTRO_CIRCLE_MAIN, INTRO_STROKE).a(INTRO_FILL_ALPHA)).a(aurelienribon.tweenengine.TweenEquations.l))
                        .q().a(onComplete).a(actionRunner);
            }
        } else {
            aurelienribon.tweenengine.Timeline.o().p().a(
                    ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideOutDuration).a(INTRO_CIRCLE_START, INTRO_STROKE).a(0f)).a(aurelienribon.tweenengine.TweenEquations.k_2))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideOutDuration).a(1533f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.w))
                    .q().a(onComplete).a(actionRunner);
        }
    }

    /** Hide/show the anti option buttons. */
    public void setAntiOptionsVisible(boolean visible) {
        this.backToMenuButton.a(visible);
        this.backToMenuToggle.a(visible);
        this.backButton2.a(visible);
        this.backToggle2.a(visible);
        this.backButton3.a(visible);
        this.backToggle3.a(visible);
    }

    public void animateAntiPanel(boolean show, aurelienribon.tweenengine.TweenCallback onComplete) {
        if (show) {
            // This mirrors animateReversePanel. centerTrack only slides in when
            // game.isInputLocked() is true.
            if (this.game.isInputLocked()) {
                aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(INTRO_CIRCLE_START, INTRO_STROKE))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideInDuration).a(INTRO_CIRCLE_MAIN, INTRO_STROKE).a(INTRO_FILL_ALPHA)).a(aurelienribon.tweenengine.TweenEquations.l))
                        .a(aurelienribon.tweenengine.Tween.c(centerTrack, 2).a(1533f, INTRO_STROKE_WIDTH))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideInDuration).a(1208f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.y))
                        .q().a(onComplete).a(actionRunner);
            } else {
                aurelienribon.tweenengine.Timeline.o().p().a(aurelienribon.tweenengine.Tween.c(anchor, 2).a(INTRO_CIRCLE_START, INTRO_STROKE))
                        .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideInDuration).a(INTRO_CIRCLE_MAIN, INTRO_STROKE).a(INTRO_FILL_ALPHA)).a(aurelienribon.tweenengine.TweenEquations.l))
                        .q().a(onComplete).a(actionRunner);
            }
        } else {
            aurelienribon.tweenengine.Timeline.o().p().a(
                    ((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(anchor, 2, ThemePalette.slideOutDuration).a(INTRO_CIRCLE_START, INTRO_STROKE).a(0f)).a(aurelienribon.tweenengine.TweenEquations.k_2))
                    .a(((aurelienribon.tweenengine.Tween) aurelienribon.tweenengine.Tween.a(centerTrack, 2, ThemePalette.startSlideOutDuration).a(1533f, INTRO_STROKE_WIDTH).a(0f)).a(aurelienribon.tweenengine.TweenEquations.w))
                    .q().a(onComplete).a(actionRunner);
        }
    }

}
