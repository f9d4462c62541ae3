package com.jalnetor.enso.render;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.I18NBundle;
import com.jalnetor.enso.Anchor;
import com.jalnetor.enso.Label;
import com.jalnetor.enso.ThemeColors;

import java.util.Iterator;

/**
 * Renders the per-entry unlock text for the board next to circleAnchor, using strings from keys,
 * descriptions and the i18n bundle.
 */
public class CircleRenderer implements com.badlogic.gdx.Screen {

    Matrix4 matrix;

    com.badlogic.gdx.scenes.scene2d.ui.Button root;

    k touchPoint;
    k position;
    private com.badlogic.gdx.graphics.OrthographicCamera background;

    com.badlogic.gdx.scenes.scene2d.ui.Table board;

    Label circleAnchor;

    l offset;

    /**
     * Holds one title per board entry, read at the entry's index. Reaching index 14 needs at least
     * 15 keys, or the get call goes past the end.
     */
    Array<String> keys;
    /**
     * Holds two strings per board entry, at 2 * index and 2 * index + 1. Reaching index 14 needs
     * at least 30 strings.
     */
    Array<String> descriptions;

    private ThemeColors palette;
    private e assets;
    private com.badlogic.gdx.graphics.g2d.SpriteBatch batch;

    private d font;
    l realPosition;

    Iterator iterator;

    /**
     * Draws one unlock panel per board entry near the visible range. Each panel has a title from
     * keys, a row of labels, a row with the mode title and first description, and a wrapped second
     * description. GL state and batch setup are opened at the top and closed at the bottom in
     * reverse order.
     */
    private void renderUnlockTitles(){
        // Enabled here and disabled again at the end of the method. Later rendering does not
        // inherit this state only if the method reaches its end.
        Gdx.gl20.glEnable(GL20.GL_DEPTH_TEST);

        // Standard alpha blending: source alpha weights the text over what is already drawn.
        Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl20.glEnable(GL20.GL_BLEND);

        realPosition.setZero();
        offset.setZero();

        // A new iterator is taken on every call, so the walk always starts from the first board
        // entry.
        iterator = board.I().iterator();
        // Distance field font shader.
        batch.a(assets.get("shader/distancefont", q.class));
        batch.a(Anchor.tint);

        batch.a();

        // Clip drawing to the panel area next to the anchor.
        touchPoint.set(k.tmp2);
        // The anchor position plus 1000 and 400 defines the panel region used for clipping. Text
        // placed outside it, relative to the anchor, will not show.
        position.set(circleAnchor.getX(), circleAnchor.getY(), 1000f, 400f);
        // touchPoint is reset just above and then passed here with position. It goes to the next
        // call only after this one, so keep the three calls in this order.
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(background, batch.f(), position, touchPoint);
        com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a(touchPoint);

        // index is the entry's position in the board's iteration order. It selects keys.get(index)
        // and descriptions.get(index * 2) and get(index * 2 + 1), so index 3 reads key 3 and
        // descriptions 6 and 7.
        int index = 0;

        // Text is drawn only when both calls return true. Otherwise this frame draws nothing in
        // the panel, but the clip setup above and the teardown below still run.
        if(assets.isLoaded("font/regular_con32_s32-3.fnt") && assets.isLoaded("font/bold_con56_s32-3.fnt")) {
        // Set once before the loop, so every entry below shares these settings for the regular and
        // bold fonts.
        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(palette.textColor);
        assets.get("font/regular_con32_s32-3.fnt", b_2.class).h().a(0.8f);
        assets.get("font/bold_con56_s32-3.fnt", b_2.class).h().a(0.5f);

            while (iterator.hasNext()) {
                com.badlogic.gdx.scenes.scene2d.ui.Cell entry = (com.badlogic.gdx.scenes.scene2d.ui.Cell) iterator.next();
                // The entry's two coordinates pass through offset and then board.b, and the result
                // replaces realPosition. Its d drives the horizontal layout and the visibility
                // test, and its e drives the vertical layout.
                realPosition = board.b(
                        offset.set(entry.a().i(), entry.a().j()));
                // Only draw entries that are near the visible range.
                if (realPosition.x > -310f && realPosition.x < 1190f) {
                    // The fifteen branches below are identical except for the mode title in the
                    // second row: indexes 0 to 4 use main_survivaltitle, 5 to 9 use
                    // main_reversetitle, and 10 to 14 use main_antititle. An entry at index 15 or
                    // later matches no branch, so nothing is drawn for it. To add a mode or entry,
                    // extend these ranges and the keys and descriptions arrays together.
                    if (index == 0) {
                        // Each x offset reads font.b immediately after font.a receives the same
                        // font and string. Keep every measuring call directly before its draw call
                        // and with identical arguments.
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        // All x positions share one column center, anchor x + d + 60. For example,
                        // with anchor x 0 and d 100 the center is 160. The left column then sits
                        // at 65 and the right column at 240, before half of font.b is subtracted.
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        // Header row, 85 above e. The mode label sits 95 left of the column
                        // center, and the unlock label 80 right of it.
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);

                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        // Second row, 41 below the header row (e + 44). The mode title goes under
                        // the mode label and the first description under the unlock label.
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        // Description block: its x starts 170 left of the column center, half of
                        // the 340 passed after the y. Its y is 180 above e, between the second row
                        // and the title at 372.
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);

                    }
                    if (index == 1) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }

                    if (index == 2) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }

                    if (index == 3) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }

                    if (index == 4) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_survivaltitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 5) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 6) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 7) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 8) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 9) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_reversetitle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }

                    if (index == 10) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 11) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 12) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                    if (index == 13) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }

                    if (index == 14) {
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), keys.get(index));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, keys.get(index), circleAnchor.getX() + realPosition.x + 60f - font.b / 2, realPosition.y + 372f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titlemode"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/bold_con56_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"));
                        assets.get("font/bold_con56_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("unlock_titleunlock"), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, assets.get("i18n/MyBundle", I18NBundle.class).format("main_antititle"), circleAnchor.getX() + realPosition.x + 60f - 95f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2), circleAnchor.getX() + realPosition.x + 60f + 80f - font.b / 2, realPosition.y + 85f - 41f);
                        font.a(assets.get("font/regular_con32_s32-3.fnt", b_2.class), descriptions.get(index * 2 + 1));
                        assets.get("font/regular_con32_s32-3.fnt", b_2.class).a(batch, descriptions.get(index * 2 + 1), circleAnchor.getX() + realPosition.x + 60f - 170f, realPosition.y + 180f - 0 * (font.c_3 + 10f), 340f, 1, true);
                    }
                }
                // The increment sits outside the visibility test, so index counts every board
                // entry, including those skipped off screen. Moving it inside would shift every
                // later entry onto the wrong key and description pair.
                index++;

            }
        }

            // These three calls close what the setup opened. They sit outside the font check, so
            // they also run when the fonts are not ready and no text was drawn. This keeps setup
            // and teardown paired on every frame.
            batch.e();
            // This is the no-argument form of the call made with touchPoint before drawing. It
            // comes after batch.e() and before batch.b(), matching the reverse of the setup order.
            com.badlogic.gdx.scenes.scene2d.utils.ScissorStack.a();
            batch.b();

        // The cast selects the same overload that received the distance field shader at setup.
        // Without it the null argument would not pick this method.
        batch.a((q) null);

        // Undoes the two glEnable calls from the top of the method. Both are disabled rather than
        // restored, so any caller that had them on must enable them again.
        Gdx.gl20.glDisable(GL20.GL_DEPTH_TEST);
        Gdx.gl20.glDisable(GL20.GL_BLEND);


 }
}
