package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.EnsoGame;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

// Main menu screen together with its exit and feedback dialogs.
public class CircleBoardScreen implements com.badlogic.gdx.Screen {
    /**
     * Pages of the feedback dialog.
     * <ul>
     *     <li>{@code FIRSTQUESTION} – a question about the game with no and yes answers.</li>
     *     <li>{@code CONTACTUS} – asks the user to get in touch.</li>
     *     <li>{@code RATEUS} – asks the user to rate the game.</li>
     * </ul>
     */
    public enum DialogState {
        /**
         * Draws no feedback page text; see the exiting branch in drawButtonLabels.
         */
        NONE,
        FIRSTQUESTION,
        CONTACTUS,
        RATEUS
    }

    Label backdrop;
    /** The feedback dialog page currently drawn. */
    DialogState currentPage;
    /** Whether the feedback dialog is drawn instead of the exit dialog. */
    boolean exiting;
    /** The button behind the play label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button currentAction;
    /** The button behind the leaderboard label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button header;
    /** The button behind the options label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomLeftButton;
    /** The button behind the unlock label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button bottomRightButton;
    /** The button behind the achievements label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button achieveButton;
    /** The button behind the credits label. */
    com.badlogic.gdx.scenes.scene2d.ui.Button disabledState;
    /** Decides whether the feedback title or the game title is drawn. */
    com.badlogic.gdx.scenes.scene2d.ui.Button fadeLayer;
    com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup<com.badlogic.gdx.scenes.scene2d.ui.Button> actionQueue;
    /** The "yes" button of the exit dialog. */
    com.badlogic.gdx.scenes.scene2d.ui.Button dialogYesButton;
    /** The "no" button of the exit dialog. */
    com.badlogic.gdx.scenes.scene2d.ui.Button contactPanel;
    /** The first answer button of the feedback dialog. */
    com.badlogic.gdx.scenes.scene2d.ui.Button contactUsButton;
    /** The second answer button of the feedback dialog. */
    com.badlogic.gdx.scenes.scene2d.ui.Button errorState;
    /** The "later" button of the rate page. */
    com.badlogic.gdx.scenes.scene2d.ui.Button feedbackLaterButton;
    /** Whether the play label takes its colour from {@link #centerBtn}. */
    public boolean fromMenu;
    private EnsoGame game;
    private AssetManager assets;
    private ThemeColors palette;
    private Stage stage;
    private GlyphLayout batch;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch2;

    /** Position of the play label. */
    private Label cardTopLeft;
    /** Position of the unlock label. */
    private Label cardTopRight;
    /** Position of the options label. */
    private Label cardBottomLeft;
    /** Position of the achievements label. */
    private Label achieveRect;
    /** Position of the leaderboard label. */
    private Label cardMidLeft;
    /** Position of the credits label. */
    private Label cardBottomRight;
    /** Position of the title. */
    private Label boardLayout;
    /** Horizontal position of the dialog texts. */
    private Label anchor;
    /** Colour source of the play label while {@link #fromMenu} is set. */
    private Label centerBtn;

    /**
     * Wraps the stage calls in the same GL enable/disable pairs as drawButtonLabels. Both are
     * switched off again afterwards, so drawing that follows starts without them.
     */
    private void drawStageOverlay() {
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        stage.a(Gdx.graphics.getDeltaTime());
        stage.a();
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }

    /**
     * Draws the six menu labels, then the text of whichever dialog is showing, then the title. All
     * text uses the shared bold font asset, whose scale and colour are changed in place, so every
     * draw first sets the colour and scale it needs.
     */
    private void drawButtonLabels() {
        // Enable depth testing and alpha blending.
        Gdx.gl20.glEnable(2929);
        Gdx.gl20.glBlendFunc(770, 771);
        Gdx.gl20.glEnable(3042);
        batch2.a(game.getCamera().f);
        batch2.a();


        // All text drawing is skipped unless these three checks pass. Otherwise only the GL state,
        // the batch2 calls and the shader reset at the end run.
        if (assets.isLoaded("font/regular_con32_s32-3.fnt") &&
                assets.isLoaded("font/bold_con56_s32-3.fnt") &&
                assets.isLoaded("i18n/MyBundle", I18NBundle.class)) {
            // The bold font is set back to 0.6 every frame because the previous frame can end with
            // it at 1.4 (feedback title branch) or 0.6 (game title branch). Menu labels and dialog
            // text assume 0.6.
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(0.6f, 0.6f);
            assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(1.2f, 1.2f);
            // The distance-field shader is handed to batch2 between these two calls. It is set
            // back to null near the end of the method, after the matching batch2.b().
            batch2.b();
            batch2.a(assets.get("shader/distancefont", ShaderProgram.class));
            batch2.a();

            // The layout is measured before branching because every branch needs its height. The
            // measured string must be the same one drawn, at the same scale, or the offsets drift.
            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"));
            // A true x() on the play button wins over fromMenu, so the active colour shows even
            // while the colour is taken from centerBtn.
            if (currentAction.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.playActiveColor);
                // Left-column labels start 129 left of the card. Drawn text hangs down from y, so
                // adding half the height centres it on getY(). For example, x 300 and y 500 with
                // height 40 give a draw at (171, 520).
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + batch.height / 2f);
            } else if (fromMenu) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(centerBtn.getRed(), centerBtn.getGreen(), centerBtn.getBlue(),
                                centerBtn.getAlpha());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.playColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_play"),
                                (cardTopLeft.getX() - 129),
                                cardTopLeft.getY() + batch.height / 2f);
            }

            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"));
            if (header.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.leaderActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"),
                                (cardMidLeft.getX() - 129),
                                cardMidLeft.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.leaderColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_leader"),
                                (cardMidLeft.getX() - 129),
                                cardMidLeft.getY() + batch.height / 2f);
            }

            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"));
            if (bottomLeftButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.optionActiveColor);
                // Options sits 15 left of its card (-129 + 114), unlike the 129 offset of play and
                // leaderboard.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
                                (cardBottomLeft.getX() - 129 + 114),
                                cardBottomLeft.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.optionColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_option"),
                                (cardBottomLeft.getX() - 129 + 114),
                                cardBottomLeft.getY() + batch.height / 2f);
            }

            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"));
            if (bottomRightButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.unlockActiveColor);
                // Right-column labels are right-aligned so the text ends 129 right of the card.
                // For example, x 600 with width 150 starts at 579.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
                                (cardTopRight.getX() + 129 - batch.width),
                                cardTopRight.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.unlockColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_unlock"),
                                (cardTopRight.getX() + 129 - batch.width),
                                cardTopRight.getY() + batch.height / 2f);
            }

            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"));
            if (achieveButton.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.achieveActiveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"),
                                (achieveRect.getX() + 129 - batch.width),
                                achieveRect.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.achieveColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_achieve"),
                                (achieveRect.getX() + 129 - batch.width),
                                achieveRect.getY() + batch.height / 2f);
            }

            batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"));
            if (disabledState.x()) {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.creditActiveColor);
                // Credits is right-aligned to end 15 right of its card, not 129.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"),
                                (cardBottomRight.getX() + 15 - batch.width),
                                cardBottomRight.getY() + batch.height / 2f);
            } else {
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .setColor(palette.creditColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_credit"),
                                (cardBottomRight.getX() + 15 - batch.width),
                                cardBottomRight.getY() + batch.height / 2f);
            }

            // A set exiting means the feedback pages are drawn; otherwise the exit dialog is
            // drawn. With exiting set and currentPage NONE, no dialog text is drawn at all.
            if(exiting) {
                if (currentPage == DialogState.FIRSTQUESTION) {
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class)
                                    .format("main_feedbackpage1text1",
                                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_title")));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    // Dialog text is centred on anchor.getX() + 375, e.g. anchor x 0 and width 200
                    // start at 275. The y is 418 - 1.5 × height, so height 30 gives 373. The game
                    // title is passed as the format argument, and setText and draw must pass the
                    // same one.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedbackpage1text1",
                                                    assets.get("i18n/MyBundle", I18NBundle.class).format("main_title")),
                                    (anchor.getX() + 375f - batch.width / 2), 418f - batch.height / 2 - batch.height);

                    // Upper-casing is applied to both the measured and the drawn string so their
                    // widths match. It uses the default locale.
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_no")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    // The label is centred on the point (i() + k()/2, j() + l()/2). For example,
                    // i() 100, k() 200 and width 80 give x 160.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_no").toUpperCase(),
                                    (contactUsButton.i() + contactUsButton.k() / 2 - batch.width / 2),
                                    contactUsButton.j() + contactUsButton.l() / 2 + batch.height / 2);

                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes").toUpperCase(),
                                    (errorState.i() + errorState.k() / 2 - batch.width / 2),
                                    errorState.j() + errorState.l() / 2 + batch.height / 2);
                } else if (currentPage == DialogState.CONTACTUS) {
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text1"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text1"),
                                    (anchor.getX() + 375f - batch.width / 2), 418f);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text2"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    // Each line's drop is computed from the height of the text being drawn, not of
                    // the line above. With height 30 the three lines land at 418, 358 (418 - 2h)
                    // and 313 (418 - 3.5h).
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text2"),
                                    (anchor.getX() + 375f - batch.width / 2), 418f - batch.height / 2 - batch.height - batch.height / 2);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text3"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage2text3"),
                                    (anchor.getX() + 375f - batch.width / 2),
                                    418f - batch.height / 2 - batch.height - batch.height / 2
                                            - batch.height - batch.height / 2);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.8f, 0.8f);
                    // Only the 0.4 scale is in effect for the two answer labels. They are measured
                    // after this call, so the layout widths match the smaller text.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.4f, 0.4f);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase(),
                                    (contactUsButton.i() + contactUsButton.k() / 2 - batch.width / 2),
                                    contactUsButton.j() + contactUsButton.l() / 2 + batch.height / 2);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_contact")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_contact").toUpperCase(),
                                    (errorState.i() + errorState.k() / 2 - batch.width / 2),
                                    errorState.j() + errorState.l() / 2 + batch.height / 2);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
                    // Ends with the bold font back at 0.6, the scale the title block expects
                    // before it raises it to 1.4.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.6f, 0.6f);
                } else if (currentPage == DialogState.RATEUS) {
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text1"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text1"),
                                    (anchor.getX() + 375f - batch.width / 2), 418f);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text2"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text2"),
                                    (anchor.getX() + 375f - batch.width / 2),
                                    418f - batch.height / 2 - batch.height - batch.height / 2);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text3"));
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbackpage3text3"),
                                    (anchor.getX() + 375f - batch.width / 2),
                                    418f - batch.height / 2 - batch.height - batch.height / 2
                                            - batch.height - batch.height / 2);
                    // The regular font is set to 0.8 for this page and returned to 1.2 further
                    // down. It is not used for any of the text drawn between these calls.
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class)
                            .getData().setScale(0.8f, 0.8f);
                    // The "no" and "later" labels on the rate page are drawn at 0.4.
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).getData().setScale(0.4f, 0.4f);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_no").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_no")
                                            .toUpperCase(),
                                    (contactUsButton.i() + contactUsButton.k() / 2 - batch.width / 2),
                                    contactUsButton.j() + contactUsButton.l() / 2 + batch.height / 2);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedback_later")
                                    .toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_later")
                                            .toUpperCase(),
                                    ((feedbackLaterButton.i() + feedbackLaterButton.k() / 2 - batch.width / 2)),
                                    (feedbackLaterButton.j()) + feedbackLaterButton.l() / 2 + batch.height / 2);
                    // Both fonts go back to their base scales before the rate label. That label is
                    // therefore drawn at 0.6, larger than the other two answers on this page.
                    assets.get("font/regular_con32_s32-3.fnt", BitmapFont.class).getData().setScale(1.2f, 1.2f);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .getData().setScale(0.6f, 0.6f);
                    batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                            assets.get("i18n/MyBundle", I18NBundle.class)
                                    .format("main_feedback_rate").toUpperCase());
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                    assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                            .draw(batch2,
                                    assets.get("i18n/MyBundle", I18NBundle.class)
                                            .format("main_feedback_rate").toUpperCase(),
                                    ((errorState.i() + errorState.k() / 2 - batch.width / 2)),
                                    (errorState.j()) + errorState.l() / 2 + batch.height / 2);
                }
            } else {
                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_exitpage1text1"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_exitpage1text1"),
                                (anchor.getX() + 375f - batch.width / 2), 418f - batch.height / 2);

                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_no")
                                .toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_no").toUpperCase(),
                                (contactPanel.i() + contactPanel.k() / 2 - batch.width / 2),
                                contactPanel.j() + contactPanel.l() / 2 + batch.height / 2);

                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes")
                                .toUpperCase());
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.dialogTextColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_yes").toUpperCase(),
                                (dialogYesButton.i() + dialogYesButton.k() / 2 - batch.width / 2),
                                dialogYesButton.j() + dialogYesButton.l() / 2 + batch.height / 2);
            }

            // The outline uniforms are set here, after the dialog text and before the title, on
            // the shader fetched from the same asset path given to batch2.
            assets.get("shader/distancefont", ShaderProgram.class)
                    .setUniformf("u_outlineColor", palette.outlineColor);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformi("u_enableOutline", 1);
            assets.get("shader/distancefont", ShaderProgram.class).setUniformf("u_outlineWidth", 0.375f);
            assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                    .getData()
                    .setScale(1.4f, 1.4f);

            // The result of h() on fadeLayer picks the feedback title over the two-line game
            // title.
            if (fadeLayer.h()) {
                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbacktitle"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_feedbacktitle"),
                                (boardLayout.getX() - batch.width / 2), (boardLayout.getY() - 65 + batch.height / 2));
            } else {
                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_title2"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                // The main title line sits 20 above the feedback title position, i.e. at
                // boardLayout.getY() - 45 + half its height.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_title2"),
                                (boardLayout.getX() - batch.width / 2), (boardLayout.getY() - 65 + 20 + batch.height / 2));
                // This scale change must come before the setText below so the second title line is
                // measured at 0.6.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .getData().setScale(0.6f, 0.6f);
                batch.setText(assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class),
                        assets.get("i18n/MyBundle", I18NBundle.class).format("main_title3"));
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class).setColor(palette.titleColor);
                // The second title line is 54 below the first, measured from the shared base, and
                // shifted 1 to the right of centre.
                assets.get("font/bold_con56_s32-3.fnt", BitmapFont.class)
                        .draw(batch2, assets.get("i18n/MyBundle", I18NBundle.class).format("main_title3"),
                                (boardLayout.getX() - batch.width / 2) + 1,
                                (boardLayout.getY() - 65 + 20 - 54 + batch.height / 2));
            }
        }

        batch2.b();
        // The cast picks the ShaderProgram overload of a(...), since a bare null would be
        // ambiguous with other one-argument overloads.
        batch2.a((ShaderProgram) null);
        // Disable depth testing and blending again.
        Gdx.gl20.glDisable(2929);
        Gdx.gl20.glDisable(3042);
    }
    @Override public void show() {}
}
